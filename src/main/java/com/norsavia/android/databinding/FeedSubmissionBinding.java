/*
 * Binds the feed_submission layout, a RelativeLayout root holding cover image parts, title and
 * description text, vote, comment, share and extra-settings controls, and a horizontal progress
 * bar. inflate creates the tree and hands it to bind. bind finds fourteen children under the root
 * in a fixed order and stops at the first absent one, throwing NullPointerException with its
 * resource name. On success every field refers to a view inside that one tree, and
 * feedSubmissionItem is the root itself.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;
import com.norsavia.android.ui.widget.VoteButton;

public final class FeedSubmissionBinding implements ViewBinding {
  /**
   * This is the same object as feedSubmissionItem; bind sets both from the view passed to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final View coverGradient;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout coverImageContainer;

  /**
   * This and the other TextView fields use the app's own TextView class from the ui.widget
   * package, not android.widget.TextView. A view of the platform type under one of these ids would
   * throw ClassCastException during assignment in bind.
   */
  @NonNull
  public final TextView feedCommentButton;

  /**
   * Typed as the app's VoteButton; feedUpvotePost below uses the same type.
   */
  @NonNull
  public final VoteButton feedDownvotePost;

  @NonNull
  public final ImageView feedShareButton;

  @NonNull
  public final TextView feedSubmissionDescription;

  @NonNull
  public final ImageView feedSubmissionExtraSettings;

  @NonNull
  public final RelativeLayout feedSubmissionItem;

  @NonNull
  public final TextView feedSubmissionTitle;

  @NonNull
  public final VoteButton feedUpvotePost;

  @NonNull
  public final TextView feedVoteScore;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Looked up last, so its absence is reported only when every other view is found.
   */
  @NonNull
  public final ProgressBar progressBarHorizontal;

  /**
   * Stores the given views without checks. bind is the path that guarantees they are non-null and
   * come from the same tree.
   */
  public FeedSubmissionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout controlsContainer, @NonNull View coverGradient,
      @NonNull ImageView coverImage, @NonNull FrameLayout coverImageContainer,
      @NonNull TextView feedCommentButton, @NonNull VoteButton feedDownvotePost,
      @NonNull ImageView feedShareButton, @NonNull TextView feedSubmissionDescription,
      @NonNull ImageView feedSubmissionExtraSettings, @NonNull RelativeLayout feedSubmissionItem,
      @NonNull TextView feedSubmissionTitle, @NonNull VoteButton feedUpvotePost,
      @NonNull TextView feedVoteScore, @NonNull LinearLayout infoContainer,
      @NonNull ProgressBar progressBarHorizontal) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.coverGradient = coverGradient;
    this.coverImage = coverImage;
    this.coverImageContainer = coverImageContainer;
    this.feedCommentButton = feedCommentButton;
    this.feedDownvotePost = feedDownvotePost;
    this.feedShareButton = feedShareButton;
    this.feedSubmissionDescription = feedSubmissionDescription;
    this.feedSubmissionExtraSettings = feedSubmissionExtraSettings;
    this.feedSubmissionItem = feedSubmissionItem;
    this.feedSubmissionTitle = feedSubmissionTitle;
    this.feedUpvotePost = feedUpvotePost;
    this.feedVoteScore = feedVoteScore;
    this.infoContainer = infoContainer;
    this.progressBarHorizontal = progressBarHorizontal;
  }

  /**
   * Returns the RelativeLayout type, narrower than View, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the layout params. The view is attached only in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSubmissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest missing one. For example,
      // with controls_container present and both cover_image and feed_vote_score absent, the
      // message names cover_image and no later view is looked up.
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, R.id.controls_container);
      if (controlsContainer == null) {
        id = R.id.controls_container;
        break missingId;
      }

      View coverGradient = ViewBindings.findChildViewById(rootView, R.id.cover_gradient);
      if (coverGradient == null) {
        id = R.id.cover_gradient;
        break missingId;
      }

      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover_image);
      if (coverImage == null) {
        id = R.id.cover_image;
        break missingId;
      }

      FrameLayout coverImageContainer = ViewBindings.findChildViewById(rootView, R.id.cover_image_container);
      if (coverImageContainer == null) {
        id = R.id.cover_image_container;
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

      ImageView feedShareButton = ViewBindings.findChildViewById(rootView, R.id.feed_share_button);
      if (feedShareButton == null) {
        id = R.id.feed_share_button;
        break missingId;
      }

      TextView feedSubmissionDescription = ViewBindings.findChildViewById(rootView, R.id.feed_submission_description);
      if (feedSubmissionDescription == null) {
        id = R.id.feed_submission_description;
        break missingId;
      }

      ImageView feedSubmissionExtraSettings = ViewBindings.findChildViewById(rootView, R.id.feed_submission_extra_settings);
      if (feedSubmissionExtraSettings == null) {
        id = R.id.feed_submission_extra_settings;
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, since findChildViewById searches
      // only below the root. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout feedSubmissionItem = (RelativeLayout) rootView;

      TextView feedSubmissionTitle = ViewBindings.findChildViewById(rootView, R.id.feed_submission_title);
      if (feedSubmissionTitle == null) {
        id = R.id.feed_submission_title;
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

      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, R.id.info_container);
      if (infoContainer == null) {
        id = R.id.info_container;
        break missingId;
      }

      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, R.id.progress_bar_horizontal);
      if (progressBarHorizontal == null) {
        id = R.id.progress_bar_horizontal;
        break missingId;
      }

      // Every argument is non-null at this point, because each lookup above either succeeded or
      // left the block.
      return new FeedSubmissionBinding((RelativeLayout) rootView, controlsContainer, coverGradient,
          coverImage, coverImageContainer, feedCommentButton, feedDownvotePost, feedShareButton,
          feedSubmissionDescription, feedSubmissionExtraSettings, feedSubmissionItem,
          feedSubmissionTitle, feedUpvotePost, feedVoteScore, infoContainer, progressBarHorizontal);
    }
    // Reached only through a break, so id always holds the constant of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
