/*
 * Gives typed access to the views of the feed item content layout: the title, excerpt, image
 * holder, vote controls, score and the comment and share buttons. inflate adds the layout's views
 * into a given parent and then binds against that parent, so the parent becomes the binding's
 * root. bind can also be called on its own, on any hierarchy that already holds these views. bind
 * looks up each of the nine required child views by ID and throws, naming the first one it cannot
 * find, so a binding is only returned with every field set.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.VoteButton;

public final class ViewFeedItemContentBinding implements ViewBinding {
  /**
   * The view handed to bind; when the binding comes from inflate this is the parent container, not
   * a view created by the inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final TextView feedCommentButton;

  @NonNull
  public final VoteButton feedDownvotePost;

  @NonNull
  public final TextView feedExcerpt;

  @NonNull
  public final FrameLayout feedImageHolder;

  /**
   * Unlike the other text fields, this one is typed as the app's own TextView widget class, so if
   * the view under this ID is of another type, bind fails with a ClassCastException.
   */
  @NonNull
  public final com.norsavia.android.ui.widget.TextView feedShareButton;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final VoteButton feedUpvotePost;

  @NonNull
  public final TextView feedVoteScore;

  public ViewFeedItemContentBinding(@NonNull View rootView, @NonNull LinearLayout controlsContainer,
      @NonNull TextView feedCommentButton, @NonNull VoteButton feedDownvotePost,
      @NonNull TextView feedExcerpt, @NonNull FrameLayout feedImageHolder,
      @NonNull com.norsavia.android.ui.widget.TextView feedShareButton, @NonNull TextView feedTitle,
      @NonNull VoteButton feedUpvotePost, @NonNull TextView feedVoteScore) {
    // Stores the references without checking them; bind checks that none is null before it calls
    // this.
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.feedCommentButton = feedCommentButton;
    this.feedDownvotePost = feedDownvotePost;
    this.feedExcerpt = feedExcerpt;
    this.feedImageHolder = feedImageHolder;
    this.feedShareButton = feedShareButton;
    this.feedTitle = feedTitle;
    this.feedUpvotePost = feedUpvotePost;
    this.feedVoteScore = feedVoteScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the explicit check throws a NullPointerException with the message
   * "parent" before anything is inflated, because the views must be attached to a container for
   * bind to find them.
   */
  @NonNull
  public static ViewFeedItemContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull

  ViewGroup parent) {if(parent == null)throw new NullPointerException("parent");
    // The two-argument inflate attaches the inflated views to parent straight away, so no addView
    // call is needed and the bind call below can find them.
    inflater.inflate(R.layout.view_feed_item_content, parent);
    // Binds against parent rather than an inflated root, so every lookup searches the parent's
    // children.
    return bind(parent);
  }

  @NonNull

  public static ViewFeedItemContentBinding bind(@NonNull View rootView) {

    // Declared outside the labeled block so the error path after it can still read which ID was
    // being looked up when the break happened.
    int id;
    // Each lookup sets id first and breaks out on null, which skips the return and falls through
    // to the error code; because the lookups run in this fixed order, only the first absent view
    // is reported.
    missingId: {
      id = R.id.controls_container;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.feed_comment_button;
      TextView feedCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentButton == null) {
        break missingId;
      }

      id = R.id.feed_downvote_post;
      VoteButton feedDownvotePost = ViewBindings.findChildViewById(rootView, id);
      if (feedDownvotePost == null) {
        break missingId;
      }

      id = R.id.feed_excerpt;
      TextView feedExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (feedExcerpt == null) {
        break missingId;
      }

      id = R.id.feed_image_holder;
      FrameLayout feedImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (feedImageHolder == null) {
        break missingId;
      }

      id = R.id.feed_share_button;
      com.norsavia.android.ui.widget.TextView feedShareButton = ViewBindings.findChildViewById(rootView, id);
      if (feedShareButton == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.feed_upvote_post;
      VoteButton feedUpvotePost = ViewBindings.findChildViewById(rootView, id);
      if (feedUpvotePost == null) {
        break missingId;
      }

      id = R.id.feed_vote_score;
      TextView feedVoteScore = ViewBindings.findChildViewById(rootView, id);
      if (feedVoteScore == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ViewFeedItemContentBinding(rootView, controlsContainer, feedCommentButton,
          feedDownvotePost, feedExcerpt, feedImageHolder, feedShareButton, feedTitle,
          feedUpvotePost, feedVoteScore);
    }
    // Turns the numeric ID into its resource name, the package followed by a type/entry part such
    // as id/feed_title, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, exposes a layout that lacks a required view at once, rather than
    // as a null dereference later in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
