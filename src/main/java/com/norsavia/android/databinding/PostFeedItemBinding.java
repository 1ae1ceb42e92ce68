/*
 * Wraps the LinearLayout at the root of the post_feed_item layout and exposes it twice, as
 * rootView and as feedItem. inflate builds the tree and hands it to bind, which needs no child
 * search since the feed item is the root itself.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;

public final class PostFeedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedItem;

  /**
   * Through bind, both arguments are the same LinearLayout instance.
   */
  public PostFeedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedItem) {
    this.rootView = rootView;
    this.feedItem = feedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps attachment under the caller's flag; passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.post_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFeedItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    LinearLayout feedItem = (LinearLayout) rootView;

    return new PostFeedItemBinding((LinearLayout) rootView, feedItem);
  }
}
