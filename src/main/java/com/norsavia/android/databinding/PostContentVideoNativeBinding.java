/*
 * Wraps the FrameLayout at the root of the post_content_video_native layout so callers can reach
 * it through the ViewBinding interface. Both inflate overloads build the view tree from that
 * layout and pass it to bind, which only null-checks and casts the root; no child views are looked
 * up.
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

public final class PostContentVideoNativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PostContentVideoNativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentVideoNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentVideoNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens once, below, and only when asked;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.post_content_video_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentVideoNativeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new PostContentVideoNativeBinding((FrameLayout) rootView);
  }
}
