/*
 * Connects a ControlsHolder to its layout. Required views are looked up and cast into the holder's
 * fields. The comment, upvote, downvote and share buttons get click listeners that call the
 * matching holder methods. Each clickable view is also kept here, so unbind can remove its
 * listener after the holder's fields are nulled; unbind works once and throws on a second call.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.VoteButton;

public class ControlsHolder_ViewBinding implements Unbinder {
  public ControlsHolder holder;

  public View commentView;
  public View upvoteView;
  public View downvoteView;
  public View shareView;

  @UiThread
  public ControlsHolder_ViewBinding(ControlsHolder holder, View itemView) {
    this.holder = holder;

    // The score text and the container take no clicks, so they are only assigned to the holder.
    holder.voteScore = Utils.findRequiredViewAsType(itemView, R.id.feed_vote_score, "field 'voteScore'", TextView.class);
    View view;
    view = Utils.findRequiredView(itemView, R.id.feed_comment_button, "field 'commentButton' and method 'onCommentButtonClick'");
    holder.commentButton = Utils.castView(view, R.id.feed_comment_button, "field 'commentButton'", TextView.class);
    commentView = view;
    // The debouncing listener drops clicks that come too quickly after the previous one, so a
    // burst of taps is handled as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onCommentButtonClick();
      }
    });
    view = Utils.findRequiredView(itemView, R.id.feed_upvote_post, "field 'upvoteButton' and method 'onUpVoteClick'");
    holder.upvoteButton = Utils.castView(view, R.id.feed_upvote_post, "field 'upvoteButton'", VoteButton.class);
    upvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onUpVoteClick();
      }
    });
    view = Utils.findRequiredView(itemView, R.id.feed_downvote_post, "field 'downvoteButton' and method 'onDownVoteClick'");
    holder.downvoteButton = Utils.castView(view, R.id.feed_downvote_post, "field 'downvoteButton'", VoteButton.class);
    downvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onDownVoteClick();
      }
    });
    holder.container = Utils.findRequiredView(itemView, R.id.controls_container, "field 'container'");
    // The share button has no field in the holder, so this reference is the only handle unbind has
    // for clearing its listener.
    shareView = view = Utils.findRequiredView(itemView, R.id.feed_share_button, "method 'onShareButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onShareButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder reference first makes any later unbind throw instead of running twice.
    this.holder = null;

    holder.voteScore = null;
    holder.commentButton = null;
    holder.upvoteButton = null;
    holder.downvoteButton = null;
    holder.container = null;

    commentView.setOnClickListener(null);
    commentView = null;
    upvoteView.setOnClickListener(null);
    upvoteView = null;
    downvoteView.setOnClickListener(null);
    downvoteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
