/*
 * Drives the vote, score, comment and menu controls for one opened post or submission. Every click
 * goes to a ControlsActionListener together with the item type given at construction. bind must
 * run before any click, because the handlers read the post it stores. Vote clicks change that
 * local post copy and the score text at once, then report the change. Users who are not logged in
 * get a login action instead, and no local state changes.
 */
package com.norsavia.android.ui.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.widget.VoteButton;
import com.norsavia.android.utils.Strings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binds the vote, score, comment and menu controls of an opened post. Every click reports to the
 * listener with the item type (an ItemType) fixed at construction.
 */
public class ActionControlsHolder {

  @BindView(R.id.post_open_list_upvote)
  VoteButton upvoteButton;
  @BindView(R.id.post_open_list_downvote)
  VoteButton downvoteButton;
  @BindView(R.id.post_open_list_vote_score)
  TextView voteScore;
  @BindView(R.id.post_open_list_comment_button)
  TextView commentButton;
  @BindView(R.id.post_action_menu_button)
  View menuButton;

  public final UserSession session;
  public final VoteService voteService;
  public final ControlsActionListener listener;
  public final Context context;
  /**
   * One of the ItemType constants below, passed unchanged to comment clicks, vote callbacks and
   * login actions so the listener can tell item kinds apart.
   */
  public final int itemType;

  /**
   * Replaced through withScore on every vote, so after a click it can differ from the object given
   * to bind; the listener receives the updated copy.
   */
  public Post post;

  public ActionControlsHolder(View itemView, ControlsActionListener actionListener, UserSession session,
      VoteService voteService, int itemType) {
    this.listener = actionListener;
    this.session = session;
    this.voteService = voteService;
    context = itemView.getContext();
    this.itemType = itemType;
    ButterKnife.bind(this, itemView);
  }

  /**
   * The saved vote from VoteService sets the button states: 1 lights upvote, -1 lights downvote,
   * and any other value leaves both off. Without vote buttons, the score goes through the
   * post_open_list_points string instead of appearing as a bare number.
   */
  public void bind(Post post, boolean withVoteButtons) {
    this.post = post;
    if (!post.hideComments()) {
      commentButton.setVisibility(View.VISIBLE);
      commentButton.setText(Strings.formatSuffix(post.getCommentCount()));
    } else {
      commentButton.setVisibility(View.GONE);
    }

    if (withVoteButtons) {
      int postVotingState = voteService.getVote(0, post.getId());
      upvoteButton.setActive(postVotingState == 1);
      downvoteButton.setActive(postVotingState == -1);

      upvoteButton.setVisibility(View.VISIBLE);
      downvoteButton.setVisibility(View.VISIBLE);

      voteScore.setText(Strings.formatSuffix(post.getScore()));
    } else {
      upvoteButton.setVisibility(View.GONE);
      downvoteButton.setVisibility(View.GONE);
      voteScore.setText(context.getString(R.string.post_open_list_points, Strings.formatSuffix(post.getScore())));
    }
  }

  @OnClick(R.id.post_open_list_upvote)
  public void onUpVoteClick() {
    applyUpvote();
  }

  @OnClick(R.id.post_open_list_downvote)
  public void onDownVoteClick() {
    applyDownvote();
  }

  @OnClick(R.id.post_open_list_comment_button)
  public void onCommentButtonClick() {
    listener.onCommentsClick(post.getId(), itemType);
  }

  @OnClick(R.id.post_action_menu_button)
  public void onPostActionMenuButtonClick() {
    listener.onPostMenuActionClick(post.getId(), menuButton);
  }

  /**
   * Clicking an active upvote withdraws it: score 10 becomes 9 and action 2 is sent. Otherwise the
   * step is 2 if a downvote was lit, since it is replaced: score 10 becomes 12, downvote goes off,
   * upvote lights and action 0 is sent.
   */
  public final void applyUpvote() {
    if (session.isLoggedIn()) {
      if (upvoteButton.isActive()) {
        post = post.withScore(post.getScore() - 1);
        upvoteButton.setActive(false);
        listener.onVoteClick(2, post, itemType);
      } else {
        // The downvote state is read here, before that button is cleared below, so the extra point
        // is counted.
        post = post.withScore(post.getScore() + (downvoteButton.isActive() ? 2 : 1));
        if (downvoteButton.isActive()) {
          downvoteButton.setActive(false);
        }
        upvoteButton.setActive(true);
        listener.onVoteClick(0, post, itemType);
      }

      voteScore.setText(Strings.formatSuffix(post.getScore()));
    } else {
      listener.onLoginActionCalled(
          PostLoginAction.Companion.create(PostLoginActionName.UPVOTE, post.getId(), itemType));
    }
  }

  /**
   * Mirror of applyUpvote. An active downvote is withdrawn with score plus 1 and action 3.
   * Otherwise a lit upvote costs 2 (10 becomes 8) and is switched off, then downvote lights and
   * action 1 is sent.
   */
  public final void applyDownvote() {
    if (session.isLoggedIn()) {
      if (downvoteButton.isActive()) {
        post = post.withScore(post.getScore() + 1);
        downvoteButton.setActive(false);
        listener.onVoteClick(3, post, itemType);
      } else {
        post = post.withScore(post.getScore() - (upvoteButton.isActive() ? 2 : 1));
        if (upvoteButton.isActive()) {
          upvoteButton.setActive(false);
        }
        downvoteButton.setActive(true);
        listener.onVoteClick(1, post, itemType);
      }

      voteScore.setText(Strings.formatSuffix(post.getScore()));
    } else {
      listener.onLoginActionCalled(
          PostLoginAction.Companion.create(PostLoginActionName.DOWNVOTE, post.getId(), itemType));
    }
  }

  public interface ControlsActionListener {

    // voteAction: 0 upvote, 1 downvote, 2 upvote cancelled, 3 downvote cancelled
    void onVoteClick(int voteAction, Post post, int itemType);

    void onCommentsClick(int postId, int itemType);

    void onLoginActionCalled(PostLoginAction action);

    void onPostMenuActionClick(int postId, View anchorView);
  }

  /**
   * With source retention these constants serve only compile-time checks; at run time the item
   * type is a plain int.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ItemType{
    int NONE = 0;
    int POST = 1;
    int SUBMISSION = 2;
  }
}
