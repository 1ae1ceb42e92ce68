/*
 * Wraps the post main-header layout, whose root FrameLayout is itself feedImageHolder. inflate
 * expands R.layout.post_content_main_header, and bind only casts the root, with no child lookups.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;

public final class PostContentMainHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout feedImageHolder;

  public PostContentMainHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedImageHolder) {
    this.rootView = rootView;
    this.feedImageHolder = feedImageHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_content_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentMainHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check, because no lookup would otherwise fail first for a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same object. A root of another type raises ClassCastException
    // here.
    FrameLayout feedImageHolder = (FrameLayout) rootView;

    return new PostContentMainHeaderBinding((FrameLayout) rootView, feedImageHolder);
  }
}
