/*
 * Binds the post video layout: a FrameLayout root with a video ImageView, a play ImageView, a
 * play-cover View and a WebView, all found by id. inflate expands R.layout.post_content_video and
 * passes the root to bind. bind requires all four children and otherwise throws naming the first
 * one missing. The binding only stores these references and configures none of the views,
 * including the WebView.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class PostContentVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView postVideo;

  @NonNull
  public final ImageView postVideoPlay;

  /**
   * Plain View type, so the cover can be any view class in the layout.
   */
  @NonNull
  public final View postVideoPlayCover;

  /**
   * Requires a WebView in the layout. The generic lookup result is cast on assignment, so another
   * class under this id raises ClassCastException in bind.
   */
  @NonNull
  public final WebView postWebView;

  public PostContentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView postVideo,
      @NonNull ImageView postVideoPlay, @NonNull View postVideoPlayCover,
      @NonNull WebView postWebView) {
    this.rootView = rootView;
    this.postVideo = postVideo;
    this.postVideoPlay = postVideoPlay;
    this.postVideoPlayCover = postVideoPlayCover;
    this.postWebView = postWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the video root. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.post_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Order is video image, play button, play cover, web view. For example, a layout missing both
    // the cover and the web view reports only post_video_play_cover.
    missingId: {
      id = R.id.post_video;
      ImageView postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.post_video_play;
      ImageView postVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (postVideoPlay == null) {
        break missingId;
      }

      id = R.id.post_video_play_cover;
      View postVideoPlayCover = ViewBindings.findChildViewById(rootView, id);
      if (postVideoPlayCover == null) {
        break missingId;
      }

      id = R.id.post_web_view;
      WebView postWebView = ViewBindings.findChildViewById(rootView, id);
      if (postWebView == null) {
        break missingId;
      }

      return new PostContentVideoBinding((FrameLayout) rootView, postVideo, postVideoPlay,
          postVideoPlayCover, postWebView);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
