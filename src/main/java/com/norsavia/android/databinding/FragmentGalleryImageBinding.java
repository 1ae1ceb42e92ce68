/*
 * Maps the fragment_gallery_image layout onto ten typed child fields plus its RelativeLayout root:
 * vote buttons, a score label, comment, share and settings controls, a zoomable image, a GIF view,
 * a description and a progress bar. inflate creates the tree and hands it to bind. bind looks up
 * each child id in a set order and either returns a full binding or throws a NullPointerException
 * naming the first missing id. Each lookup result is cast to the declared field type, so a view of
 * another class under one of these ids fails with ClassCastException instead of being skipped.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;
import com.norsavia.android.ui.widget.VoteButton;

import ooo.oxo.library.widget.TouchImageView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentGalleryImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView galleryCommentButton;

  @NonNull
  public final VoteButton galleryDownvotePost;

  @NonNull
  public final ImageView galleryExtraSettings;

  /**
   * Required alongside galleryImage, so the layout must contain both the GIF view and the zoomable
   * image view.
   */
  @NonNull
  public final GifImageView galleryGifImage;

  @NonNull
  public final TouchImageView galleryImage;

  /**
   * This is the platform TextView, unlike the other text fields, which use the project's own
   * TextView class; the layout has to declare the matching class under each id.
   */
  @NonNull
  public final android.widget.TextView galleryImageDescription;

  @NonNull
  public final ProgressBar galleryProgress;

  @NonNull
  public final ImageView galleryShareButton;

  @NonNull
  public final VoteButton galleryUpvotePost;

  @NonNull
  public final TextView galleryVoteScore;

  /**
   * Assigns the views without any null or type checks; only bind ensures they were all found.
   */
  public FragmentGalleryImageBinding(@NonNull RelativeLayout root,
      @NonNull TextView galleryCommentButton, @NonNull VoteButton galleryDownvotePost,
      @NonNull ImageView galleryExtraSettings, @NonNull GifImageView galleryGifImage,
      @NonNull TouchImageView galleryImage, @NonNull android.widget.TextView galleryImageDescription,
      @NonNull ProgressBar galleryProgress, @NonNull ImageView galleryShareButton,
      @NonNull VoteButton galleryUpvotePost, @NonNull TextView galleryVoteScore) {
    this.root = root;
    this.galleryCommentButton = galleryCommentButton;
    this.galleryDownvotePost = galleryDownvotePost;
    this.galleryExtraSettings = galleryExtraSettings;
    this.galleryGifImage = galleryGifImage;
    this.galleryImage = galleryImage;
    this.galleryImageDescription = galleryImageDescription;
    this.galleryProgress = galleryProgress;
    this.galleryShareButton = galleryShareButton;
    this.galleryUpvotePost = galleryUpvotePost;
    this.galleryVoteScore = galleryVoteScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done by hand below, so attachToParent
    // true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from gallery_comment_button down to gallery_vote_score; if, say,
    // gallery_progress is missing, id stays at that value, and the share, upvote and score views
    // are never searched.
    missingId: {
      id = R.id.gallery_comment_button;
      TextView galleryCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryCommentButton == null) {
        break missingId;
      }

      id = R.id.gallery_downvote_post;
      VoteButton galleryDownvotePost = ViewBindings.findChildViewById(rootView, id);
      if (galleryDownvotePost == null) {
        break missingId;
      }

      id = R.id.gallery_extra_settings;
      ImageView galleryExtraSettings = ViewBindings.findChildViewById(rootView, id);
      if (galleryExtraSettings == null) {
        break missingId;
      }

      id = R.id.gallery_gif_image;
      GifImageView galleryGifImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryGifImage == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      TouchImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.gallery_image_description;
      android.widget.TextView galleryImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageDescription == null) {
        break missingId;
      }

      id = R.id.gallery_progress;
      ProgressBar galleryProgress = ViewBindings.findChildViewById(rootView, id);
      if (galleryProgress == null) {
        break missingId;
      }

      id = R.id.gallery_share_button;
      ImageView galleryShareButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryShareButton == null) {
        break missingId;
      }

      id = R.id.gallery_upvote_post;
      VoteButton galleryUpvotePost = ViewBindings.findChildViewById(rootView, id);
      if (galleryUpvotePost == null) {
        break missingId;
      }

      id = R.id.gallery_vote_score;
      TextView galleryVoteScore = ViewBindings.findChildViewById(rootView, id);
      if (galleryVoteScore == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentGalleryImageBinding((RelativeLayout) rootView, galleryCommentButton,
          galleryDownvotePost, galleryExtraSettings, galleryGifImage, galleryImage,
          galleryImageDescription, galleryProgress, galleryShareButton, galleryUpvotePost,
          galleryVoteScore);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
