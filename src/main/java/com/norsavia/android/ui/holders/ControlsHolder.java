/*
 * Runs the vote, score, comment and share controls shown with a post in the feed. It reports to a
 * ControlsActionListener by post id, with no item type. bind sets the score, comment count and
 * saved vote state; the click handlers read the post it stored, so it must run first. Votes update
 * the local post copy and the score text at once. When the user is not logged in, a login action
 * is sent instead.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.SharableUrls;
import com.norsavia.android.data.models.internal.PostLoginAction;
import com.norsavia.android.data.models.internal.PostLoginActionName;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.widget.VoteButton;
import com.norsavia.android.utils.Strings;

public class ControlsHolder {

  @BindView(R.id.controls_container)
  View container;
  @BindView(R.id.feed_vote_score)
  TextView voteScore;
  @BindView(R.id.feed_comment_button)
  TextView commentButton;
  @BindView(R.id.feed_upvote_post)
  VoteButton upvoteButton;
  @BindView(R.id.feed_downvote_post)
  VoteButton downvoteButton;
  public final UserSession session;
  public final VoteService voteService;
  public final ControlsActionListener listener;

  /**
   * Replaced through withScore on each vote click, and that updated copy is what the listener
   * receives.
   */
  public Post post;

  public ControlsHolder(View itemView, UserSession session, VoteService voteService,
      ControlsActionListener listener) {
    this.session = session;
    this.voteService = voteService;
    this.listener = listener;

    ButterKnife.bind(this, itemView);
  }

  public void bind(Post post) {
    this.post = post;

    voteScore.setText(Strings.formatSuffix(post.getScore()));
    commentButton.setText(Strings.formatSuffix(post.getCommentCount()));

    // VoteService gives 1 for an upvote and -1 for a downvote; any other value leaves both buttons
    // off.
    int postVotingState = voteService.getVote(0, post.getId());
    upvoteButton.setActive(postVotingState == 1);
    downvoteButton.setActive(postVotingState == -1);
    if (!post.hideComments()) {
      commentButton.setVisibility(View.VISIBLE);
    } else {
      commentButton.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.feed_upvote_post)
  public void onUpVoteClick() {
    applyUpvote();
  }

  @OnClick(R.id.feed_downvote_post)
  public void onDownVoteClick() {
    applyDownvote();
  }

  @OnClick(R.id.feed_comment_button)
  public void onCommentButtonClick() {
    listener.onCommentsClick(post.getId());
  }

  @OnClick(R.id.feed_share_button)
  public void onShareButtonClick() {
    listener.onShareButtonClicked(post.getSharableUrls());
  }

  /**
   * The new score is computed first and the button toggled afterwards, and the action code is read
   * from the toggled state. Score 7 with upvote lit becomes 6 and sends 2. Score 7 with downvote
   * lit becomes 9, clears the downvote, lights upvote and sends 0.
   */
  public final void applyUpvote() {
    if (session.isLoggedIn()) {
      if (upvoteButton.isActive()) {
        post = post.withScore(post.getScore() - 1);
      } else {
        post = post.withScore(post.getScore() + (downvoteButton.isActive() ? 2 : 1));
        if (downvoteButton.isActive()) {
          downvoteButton.setActive(false);
        }
      }

      upvoteButton.setActive(!upvoteButton.isActive());
      listener.onVoteClick(upvoteButton.isActive() ? 0 : 2, post);
      voteScore.setText(Strings.formatSuffix(post.getScore()));
    } else {
      listener.onLoginActionCalled(PostLoginAction.Companion.create(PostLoginActionName.UPVOTE, post.getId()));
    }
  }

  /**
   * The same scheme reversed. A lit downvote is withdrawn with score plus 1 and code 3. Otherwise
   * the score drops by 2 if upvote was lit or by 1 if not, and code 1 is sent.
   */
  public final void applyDownvote() {
    if (session.isLoggedIn()) {
      if (downvoteButton.isActive()) {
        post = post.withScore(post.getScore() + 1);
      } else {
        post = post.withScore(post.getScore() - (upvoteButton.isActive() ? 2 : 1));
        if (upvoteButton.isActive()) {
          upvoteButton.setActive(false);
        }
      }
      downvoteButton.setActive(!downvoteButton.isActive());
      listener.onVoteClick(downvoteButton.isActive() ? 1 : 3, post);
      voteScore.setText(Strings.formatSuffix(post.getScore()));
    } else {
      listener.onLoginActionCalled(PostLoginAction.Companion.create(PostLoginActionName.DOWNVOTE, post.getId()));
    }
  }

  /**
   * Hides the whole controls row; nothing in this class shows it again.
   */
  public void hide(){
    container.setVisibility(View.GONE);
  }

  public interface ControlsActionListener {

    // voteAction: 0 upvote, 1 downvote, 2 upvote cancelled, 3 downvote cancelled
    void onVoteClick(int voteAction, Post post);

    void onCommentsClick(int postId);

    void onShareButtonClicked(SharableUrls urls);

    void onLoginActionCalled(PostLoginAction action);
  }
}
