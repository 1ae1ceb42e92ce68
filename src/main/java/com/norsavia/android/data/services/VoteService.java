/*
 * Caches the signed-in user's post and comment votes as JSON maps from item id to score in two
 * string preferences. It wraps vote API calls so the cache changes optimistically when a request
 * is subscribed and changes back when the request fails. getVotes parses a map, the write methods
 * change it and store it back, and getVoteRequest and getUserVotesRequest tie those writes to
 * Observables. The constructor registers the service for session events, and logout wipes both
 * maps.
 */
package com.norsavia.android.data.services;

import android.content.SharedPreferences;

import com.norsavia.android.data.api.Api;
import com.norsavia.android.data.models.VoteScore;
import com.norsavia.android.data.models.request.VoteRequest;
import com.norsavia.android.data.models.response.VoteResponse;
import com.norsavia.android.utils.prefs.StringPreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * {@link VoteService} serves in part as cache for the recently voted posts and comments for a user.
 *
 * The service is optimistic in that once a post or comment is voted on it locally updates the
 * cache that is backed by Shared Preferences.
 */
public class VoteService implements UserSessionListener {

  /**
   * These are the stored scores per id; addVote removes an id instead of storing NONE, so a
   * missing id reads back as NONE.
   */
  public static final int UPVOTED = 1;
  public static final int DOWNVOTED = -1;
  public static final int NONE = 0;

  @Retention(RetentionPolicy.SOURCE)
  public @interface VoteType {
    /**
     * Any value other than POST_VOTES selects the comment map in the methods below.
     */
    int POST_VOTES = 0;
    int COMMENT_VOTES = 1;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface VoteRequestType {
    int UPVOTE = 0;
    int DOWNVOTE = 1;
    int REMOVE_UPVOTE = 2;
    int REMOVE_DOWNVOTE = 3;
  }

  public final UserSession userSession;
  public final Api api;
  public final StringPreference postVotesPref;
  public final StringPreference commentVotesPref;
  public final Gson gson;

  public VoteService(SharedPreferences sharedPreferences, Gson gson, Api api, UserSession userSession) {
    this.gson = gson;
    // Both keys default to an empty string, which Gson parses as null, so getVotes starts from an
    // empty map.
    this.postVotesPref = new StringPreference(sharedPreferences, "voteServicePostVoteServicePref", "");
    this.commentVotesPref = new StringPreference(sharedPreferences, "voteServiceCommentVoteServicePref", "");
    this.api = api;
    this.userSession = userSession;
    this.userSession.addListener(this);
  }

  private void clearVotes() {
    postVotesPref.remove();
    commentVotesPref.remove();
  }

  public void addVote(@VoteType int voteType, VoteScore voteVal) {
    HashMap<Integer, Integer> map = getVotes(voteType);

    if (voteVal.score() == NONE) {
      map.remove(voteVal.id());
    } else {
      map.put(voteVal.id(), voteVal.score());
    }

    if (voteType == VoteType.POST_VOTES) {
      postVotesPref.set(gson.toJson(map));
    } else {
      commentVotesPref.set(gson.toJson(map));
    }
  }

  /**
   * Reports NONE while logged out, whatever is still stored.
   */
  public int getVote(@VoteType int voteType, int id) {
    if (!userSession.isLoggedIn()) {
      return NONE;
    }
    HashMap<Integer, Integer> map = getVotes(voteType);
    Integer vote = map.get(id);

    return vote == null ? NONE : vote;
  }

  public HashMap<Integer, Integer> getVotes(@VoteType int voteType) {
    String voteString = voteType == VoteType.POST_VOTES ? postVotesPref.get() : commentVotesPref.get();
    // Gson writes Integer keys as JSON strings and the TypeToken turns them back into Integers;
    // for example, {"12":1,"40":-1} gives ids 12 and 40 with scores 1 and -1.
    HashMap<Integer, Integer> map = gson.fromJson(voteString, new TypeToken<HashMap<Integer, Integer>>(){}.getType());

    if (map == null) {
      map = new HashMap<>();
    }

    return map;
  }

  /**
   * Runs inside flatMap: it stores the response's votes as the full new set, then returns src, so
   * the items subscribers see come from src.
   */
  public final <T> Observable<T> cacheVotesResponse(@VoteType int voteType, Observable<T> src, VoteResponse response) {
    replaceVotes(voteType, response.getData());
    return src;
  }

  /***
   * Replaces the whole set of votes with the given list.
   */
  public final void replaceVotes(@VoteType int voteType, List<VoteScore> updatedData) {
    HashMap<Integer, Integer> votesMap = new HashMap<>();

    // A later entry with the same id overwrites an earlier one, and scores are stored as given,
    // including NONE.
    for (VoteScore e : updatedData) {
      votesMap.put(e.id(), e.score());
    }

    if (voteType == VoteType.POST_VOTES) {
      postVotesPref.set(gson.toJson(votesMap));
    } else {
      commentVotesPref.set(gson.toJson(votesMap));
    }
  }

  public final void optimisticUpvote(int type, int id) {
    addVote(type, VoteScore.create(UPVOTED, id));
  }

  public final void rollbackUpvote(int type, int id, int priorVote, Throwable throwable) {
    restoreVote(type, id, priorVote);
  }

  public final void optimisticDownvote(int type, int id) {
    addVote(type, VoteScore.create(DOWNVOTED, id));
  }

  public final void rollbackDownvote(int type, int id, int priorVote, Throwable throwable) {
    restoreVote(type, id, priorVote);
  }

  /**
   * Puts back the score seen before the request: NONE removes the id, and any other value is
   * written again.
   */
  private void restoreVote(int type, int id, int priorVote) {
    if (priorVote == NONE) {
      removeVote(type, id);
    } else {
      addVote(type, VoteScore.create(priorVote, id));
    }
  }

  public final void optimisticRemoveUpvote(int type, int id) {
    removeVote(type, id);
  }

  public final void rollbackRemoveUpvote(int type, int id, Throwable throwable) {
    addVote(type, VoteScore.create(UPVOTED, id));
  }

  public final void optimisticRemoveDownvote(int type, int id) {
    removeVote(type, id);
  }

  public final void rollbackRemoveDownvote(int type, int id, Throwable throwable) {
    addVote(type, VoteScore.create(DOWNVOTED, id));
  }

  public final void removeVote(int type, int id) {
    HashMap<Integer, Integer> map = getVotes(type);
    // Rewrites the stored JSON even when the id was not present.
    map.remove(id);

    if (type == VoteType.POST_VOTES) {
      postVotesPref.set(gson.toJson(map));
    } else {
      commentVotesPref.set(gson.toJson(map));
    }
  }

  public Observable<Void> getVoteRequest(@VoteType int voteType, int id, @VoteRequestType int requestType) {
    VoteRequest voteRequest = new VoteRequest(id);
    // An upvote or downvote can replace the opposite vote, which a failed request restores.
    int priorVote = getVote(voteType, id);

    // The prior vote is read when this method is called, not at subscription, and the optimistic
    // write runs in doOnSubscribe, so it repeats on every subscription. For example, if comment 7
    // is stored as -1 and UPVOTE is subscribed, 7 becomes 1, and an error makes rollbackUpvote
    // restore -1. Had the prior vote been NONE, the rollback would remove 7 instead.
    switch (requestType) {
      case VoteRequestType.UPVOTE:
        return (
                voteType == VoteType.POST_VOTES ? api.upvote(voteRequest) : api.upvoteComment(voteRequest)
        ).doOnSubscribe(() -> optimisticUpvote(voteType, id))
                .doOnError(throwable -> rollbackUpvote(voteType, id, priorVote, throwable));

      case VoteRequestType.DOWNVOTE:
        return (
                voteType == VoteType.POST_VOTES ? api.downvote(voteRequest) : api.downvoteComment(voteRequest)
        ).doOnSubscribe(() -> optimisticDownvote(voteType, id))
                .doOnError(throwable -> rollbackDownvote(voteType, id, priorVote, throwable));

      // A failed removal puts back a fixed UPVOTED or DOWNVOTED rather than a prior vote read
      // beforehand.
      case VoteRequestType.REMOVE_UPVOTE:
        return (
                voteType == VoteType.POST_VOTES ? api.removeUpvote(voteRequest) : api.removeCommentUpvote(voteRequest)
        ).doOnSubscribe(() -> optimisticRemoveUpvote(voteType, id))
                .doOnError(throwable -> rollbackRemoveUpvote(voteType, id, throwable));

      case VoteRequestType.REMOVE_DOWNVOTE:
        return (
                voteType == VoteType.POST_VOTES ? api.removeDownvote(voteRequest) : api.removeCommentDownvote(voteRequest)
        ).doOnSubscribe(() -> optimisticRemoveDownvote(voteType, id))
                .doOnError(throwable -> rollbackRemoveDownvote(voteType, id, throwable));
    }

    // Reached only for a request type outside the four cases.
    throw new RuntimeException("unknown VoteRequestType: " + requestType);
  }

  /**
   * When logged out, src is returned untouched. Otherwise the user's votes are fetched first and
   * the cache is replaced, and src is subscribed inside flatMap after each response, so src runs
   * only after the vote fetch succeeds, and a fetch error reaches the subscriber without src
   * running.
   */
  public <T> Observable<T> getUserVotesRequest(@VoteType int voteType, Observable<T> src) {
    if (!userSession.isLoggedIn()) {
      return src;
    }

    int userId = userSession.getUser().id();

    Observable<VoteResponse> req = voteType == VoteType.POST_VOTES ? api.votes(userId) : api.commentVotes(userId);

    return req.flatMap(response -> cacheVotesResponse(voteType, src, response));
  }

  @Override
  public void onUserLogout() {
    clearVotes();
  }
}
