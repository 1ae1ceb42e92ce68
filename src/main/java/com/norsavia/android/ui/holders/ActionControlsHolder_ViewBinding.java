/*
 * Wires an ActionControlsHolder to its layout. The constructor looks up each required view, casts
 * it into the holder's fields and attaches click listeners that call the holder's click methods.
 * It also keeps its own reference to every clickable view. unbind undoes this exactly once,
 * clearing the holder fields and the listeners so the views stop referring to the holder.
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

public class ActionControlsHolder_ViewBinding implements Unbinder {
  public ActionControlsHolder holder;

  public View upvoteView;
  public View downvoteView;
  public View commentView;
  public View menuView;

  @UiThread
  public ActionControlsHolder_ViewBinding(ActionControlsHolder holder, View itemView) {
    this.holder = holder;

    View view;
    // The description string names the field and method for the error reported when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(itemView, R.id.post_open_list_upvote, "field 'upvoteButton' and method 'onUpVoteClick'");
    holder.upvoteButton = Utils.castView(view, R.id.post_open_list_upvote, "field 'upvoteButton'", VoteButton.class);
    upvoteView = view;
    // The debouncing listener drops clicks that come too quickly after the previous one, so a
    // burst of taps does not toggle the vote several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onUpVoteClick();
      }
    });
    view = Utils.findRequiredView(itemView, R.id.post_open_list_downvote, "field 'downvoteButton' and method 'onDownVoteClick'");
    holder.downvoteButton = Utils.castView(view, R.id.post_open_list_downvote, "field 'downvoteButton'", VoteButton.class);
    downvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onDownVoteClick();
      }
    });
    // The score text takes no clicks, so no separate reference to it is kept here.
    holder.voteScore = Utils.findRequiredViewAsType(itemView, R.id.post_open_list_vote_score, "field 'voteScore'", TextView.class);

    view = Utils.findRequiredView(itemView, R.id.post_open_list_comment_button, "field 'commentButton' and method 'onCommentButtonClick'");
    holder.commentButton = Utils.castView(view, R.id.post_open_list_comment_button, "field 'commentButton'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onCommentButtonClick();
      }
    });
    view = Utils.findRequiredView(itemView, R.id.post_action_menu_button, "field 'menuButton' and method 'onPostActionMenuButtonClick'");
    holder.menuButton = view;
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onPostActionMenuButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the holder already null and throws, so callers must unbind only once.
    ActionControlsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.upvoteButton = null;
    holder.downvoteButton = null;
    holder.voteScore = null;
    holder.commentButton = null;
    holder.menuButton = null;

    // The views are kept in this object's own fields because the holder's fields were just nulled.
    // Removing the listeners releases the anonymous classes, which capture the holder.
    upvoteView.setOnClickListener(null);
    upvoteView = null;
    downvoteView.setOnClickListener(null);
    downvoteView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
