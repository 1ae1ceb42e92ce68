/*
 * Binds the post image layout: a FrameLayout root holding a GifImageView and a horizontal
 * ProgressBar. inflate expands R.layout.post_content_image and passes the root to bind, which
 * finds the two children by id and builds the binding. postContentImageHolder is not a separate
 * child but the root itself, so it and rootView refer to one FrameLayout.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class PostContentImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GifImageView postContentImage;

  @NonNull
  public final FrameLayout postContentImageHolder;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  public PostContentImageBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView postContentImage, @NonNull FrameLayout postContentImageHolder,
      @NonNull ProgressBar progressBarHorizontal) {
    this.rootView = rootView;
    this.postContentImage = postContentImage;
    this.postContentImageHolder = postContentImageHolder;
    this.progressBarHorizontal = progressBarHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new view rather than the parent. A true
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.post_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // The image is looked up first, then the progress bar. If both are missing, the exception
    // names only post_content_image, because the first break skips the rest.
    missingId: {
      id = R.id.post_content_image;
      GifImageView postContentImage = ViewBindings.findChildViewById(rootView, id);
      if (postContentImage == null) {
        break missingId;
      }

      // The holder is the root, so it needs no lookup and cannot be missing. The cast fails if the
      // root is not a FrameLayout.
      FrameLayout postContentImageHolder = (FrameLayout) rootView;

      id = R.id.progress_bar_horizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      return new PostContentImageBinding((FrameLayout) rootView, postContentImage,
          postContentImageHolder, progressBarHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
