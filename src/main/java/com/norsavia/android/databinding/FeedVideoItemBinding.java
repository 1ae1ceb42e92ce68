/*
 * Binds the feed_video_item layout, a LinearLayout root with title and excerpt text, upvote and
 * downvote buttons, a vote score, and comment and share controls. bind finds eight children under
 * the root in order and throws NullPointerException naming the first missing id; feedItem is the
 * root itself. inflate always goes through bind, so inflated trees get the same checks.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.VoteButton;

public final class FeedVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlsContainer;

  /**
   * Plain android.widget.TextView, as are feedExcerpt, feedTitle and feedVoteScore; only
   * feedShareButton uses the app's own TextView class.
   */
  @NonNull
  public final TextView feedCommentButton;

  @NonNull
  public final VoteButton feedDownvotePost;

  @NonNull
  public final TextView feedExcerpt;

  @NonNull
  public final LinearLayout feedItem;

  /**
   * Written with the full class name because the simple name TextView is already taken by the
   * android.widget import.
   */
  @NonNull
  public final com.norsavia.android.ui.widget.TextView feedShareButton;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final VoteButton feedUpvotePost;

  @NonNull
  public final TextView feedVoteScore;

  /**
   * Public, so callers can build an instance from views they already hold, skipping the checks in
   * bind.
   */
  public FeedVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlsContainer, @NonNull TextView feedCommentButton,
      @NonNull VoteButton feedDownvotePost, @NonNull TextView feedExcerpt,
      @NonNull LinearLayout feedItem, @NonNull com.norsavia.android.ui.widget.TextView feedShareButton,
      @NonNull TextView feedTitle, @NonNull VoteButton feedUpvotePost,
      @NonNull TextView feedVoteScore) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.feedCommentButton = feedCommentButton;
    this.feedDownvotePost = feedDownvotePost;
    this.feedExcerpt = feedExcerpt;
    this.feedItem = feedItem;
    this.feedShareButton = feedShareButton;
    this.feedTitle = feedTitle;
    this.feedUpvotePost = feedUpvotePost;
    this.feedVoteScore = feedVoteScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent set the layout params. Attachment follows
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.feed_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, R.id.controls_container);
      if (controlsContainer == null) {
        id = R.id.controls_container;
        break missingId;
      }

      TextView feedCommentButton = ViewBindings.findChildViewById(rootView, R.id.feed_comment_button);
      if (feedCommentButton == null) {
        id = R.id.feed_comment_button;
        break missingId;
      }

      VoteButton feedDownvotePost = ViewBindings.findChildViewById(rootView, R.id.feed_downvote_post);
      if (feedDownvotePost == null) {
        id = R.id.feed_downvote_post;
        break missingId;
      }

      // Checked before the cast to feedItem, so a missing excerpt is reported even when the root
      // has the wrong type.
      TextView feedExcerpt = ViewBindings.findChildViewById(rootView, R.id.feed_excerpt);
      if (feedExcerpt == null) {
        id = R.id.feed_excerpt;
        break missingId;
      }

      // Uses the root with a cast because findChildViewById looks only at descendants. A root of
      // another type throws ClassCastException here, after the first four lookups pass.
      LinearLayout feedItem = (LinearLayout) rootView;

      // A view with this id of a different class throws ClassCastException during assignment
      // instead of reaching the null check.
      com.norsavia.android.ui.widget.TextView feedShareButton = ViewBindings.findChildViewById(rootView, R.id.feed_share_button);
      if (feedShareButton == null) {
        id = R.id.feed_share_button;
        break missingId;
      }

      TextView feedTitle = ViewBindings.findChildViewById(rootView, R.id.feed_title);
      if (feedTitle == null) {
        id = R.id.feed_title;
        break missingId;
      }

      VoteButton feedUpvotePost = ViewBindings.findChildViewById(rootView, R.id.feed_upvote_post);
      if (feedUpvotePost == null) {
        id = R.id.feed_upvote_post;
        break missingId;
      }

      TextView feedVoteScore = ViewBindings.findChildViewById(rootView, R.id.feed_vote_score);
      if (feedVoteScore == null) {
        id = R.id.feed_vote_score;
        break missingId;
      }

      return new FeedVideoItemBinding((LinearLayout) rootView, controlsContainer, feedCommentButton,
          feedDownvotePost, feedExcerpt, feedItem, feedShareButton, feedTitle, feedUpvotePost,
          feedVoteScore);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
