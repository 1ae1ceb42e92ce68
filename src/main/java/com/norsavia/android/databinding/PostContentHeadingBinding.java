/*
 * Wraps the post heading layout, whose root is a single TextView. inflate expands
 * R.layout.post_content_heading, and bind casts that root and exposes it as both rootView and
 * postContentTitle.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;

public final class PostContentHeadingBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView postContentTitle;

  public PostContentHeadingBinding(@NonNull TextView rootView, @NonNull TextView postContentTitle) {
    this.rootView = rootView;
    this.postContentTitle = postContentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_content_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentHeadingBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since there is no child lookup here that would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done because the title is the root view itself. A root that is not a
    // TextView fails here with ClassCastException.
    TextView postContentTitle = (TextView) rootView;

    return new PostContentHeadingBinding((TextView) rootView, postContentTitle);
  }
}
