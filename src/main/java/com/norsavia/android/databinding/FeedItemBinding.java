/*
 * Wraps the feed_item layout, whose root LinearLayout is itself the only bound view, so bind needs
 * no child lookup.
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

public final class FeedItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedItem;

  public FeedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedItem) {
    this.rootView = rootView;
    this.feedItem = feedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params. addView then
    // attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a plain message instead of a failed cast later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // feedItem and rootView end up as the same object.
    LinearLayout feedItem = (LinearLayout) rootView;

    return new FeedItemBinding((LinearLayout) rootView, feedItem);
  }
}
