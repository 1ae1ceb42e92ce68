/*
 * Binds the embed layout, whose root is itself the only bound view. bind does no id lookups; it
 * casts the given view to TextView and stores it as both rootView and postContentTitle.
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

public final class PostContentEmbedBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView postContentTitle;

  public PostContentEmbedBinding(@NonNull TextView rootView, @NonNull TextView postContentTitle) {
    this.rootView = rootView;
    this.postContentTitle = postContentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_content_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentEmbedBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the casts and end up stored in both fields, so
    // null is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView. There is no missing-id error path
    // in this binding.
    TextView postContentTitle = (TextView) rootView;

    return new PostContentEmbedBinding((TextView) rootView, postContentTitle);
  }
}
