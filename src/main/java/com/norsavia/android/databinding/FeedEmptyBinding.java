/*
 * Binds the feed_empty layout, whose single view is the app's EmptyView and serves as the root.
 * inflate creates the view without attaching it and adds it to parent only when asked. bind casts
 * the root rather than searching for children.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;

public final class FeedEmptyBinding implements ViewBinding {
  @NonNull
  public final EmptyView rootView;

  /**
   * Refers to the same object as rootView; both fields reach the one EmptyView.
   */
  @NonNull
  public final EmptyView feedEmpty;

  public FeedEmptyBinding(@NonNull EmptyView rootView, @NonNull EmptyView feedEmpty) {
    this.rootView = rootView;
    this.feedEmpty = feedEmpty;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the view's layout params for parent without attaching it;
    // the addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.feed_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedEmptyBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so the only checks are this null test and the cast below. The
    // cast throws a ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmptyView feedEmpty = (EmptyView) rootView;

    return new FeedEmptyBinding((EmptyView) rootView, feedEmpty);
  }
}
