/*
 * Binds the vote-and-comments layout into its parent instead of into a root of its own. inflate
 * adds the layout's views to the given parent and then binds against that parent, so getRoot
 * returns the container passed in. bind looks up five child views by id under whatever view it
 * receives and throws on the first one missing. There is no inflate overload without a parent.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.VoteButton;

public final class LayoutVoteAndCommentsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given; after inflate, it is the
   * parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton postActionMenuButton;

  @NonNull
  public final TextView postOpenListCommentButton;

  @NonNull
  public final VoteButton postOpenListDownvote;

  @NonNull
  public final VoteButton postOpenListUpvote;

  @NonNull
  public final TextView postOpenListVoteScore;

  public LayoutVoteAndCommentsBinding(@NonNull View rootView,
      @NonNull ImageButton postActionMenuButton, @NonNull TextView postOpenListCommentButton,
      @NonNull VoteButton postOpenListDownvote, @NonNull VoteButton postOpenListUpvote,
      @NonNull TextView postOpenListVoteScore) {
    this.rootView = rootView;
    this.postActionMenuButton = postActionMenuButton;
    this.postOpenListCommentButton = postOpenListCommentButton;
    this.postOpenListDownvote = postOpenListDownvote;
    this.postOpenListUpvote = postOpenListUpvote;
    this.postOpenListVoteScore = postOpenListVoteScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteAndCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, so
    // after this call they are descendants of parent and can be found from it.
    inflater.inflate(R.layout.layout_vote_and_comments, parent);
    // Binding parent instead of the inflate result means every lookup searches all of parent's
    // descendants, including views that were already there.
    return bind(parent);
  }

  @NonNull
  public static LayoutVoteAndCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated first so a break leaves it naming the
      // missing view.
      id = R.id.post_action_menu_button;
      ImageButton postActionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (postActionMenuButton == null) {
        break missingId;
      }

      id = R.id.post_open_list_comment_button;
      TextView postOpenListCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListCommentButton == null) {
        break missingId;
      }

      id = R.id.post_open_list_downvote;
      VoteButton postOpenListDownvote = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListDownvote == null) {
        break missingId;
      }

      id = R.id.post_open_list_upvote;
      VoteButton postOpenListUpvote = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListUpvote == null) {
        break missingId;
      }

      id = R.id.post_open_list_vote_score;
      TextView postOpenListVoteScore = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListVoteScore == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View whose descendants hold all five ids can be
      // bound, not only one made by inflate.
      return new LayoutVoteAndCommentsBinding(rootView, postActionMenuButton,
          postOpenListCommentButton, postOpenListDownvote, postOpenListUpvote,
          postOpenListVoteScore);
    }
    // For example, if both vote buttons are found but the score text is not, id is
    // R.id.post_open_list_vote_score and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
