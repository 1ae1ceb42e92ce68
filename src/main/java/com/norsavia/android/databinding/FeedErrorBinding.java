/*
 * Binds the feed_error layout, whose only view is the app's ErrorView acting as the root. inflate
 * builds it detached and attaches it to parent only when attachToParent is true. bind performs no
 * child lookups and just casts the root.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;

public final class FeedErrorBinding implements ViewBinding {
  @NonNull
  public final ErrorView rootView;

  /**
   * Same object as rootView; the binding holds two references to one ErrorView.
   */
  @NonNull
  public final ErrorView feedError;

  public FeedErrorBinding(@NonNull ErrorView rootView, @NonNull ErrorView feedError) {
    this.rootView = rootView;
    this.feedError = feedError;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the view layout params matching parent; attachment
    // then depends only on attachToParent.
    View root = inflater.inflate(R.layout.feed_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedErrorBinding bind(@NonNull View rootView) {
    // With no children to find, a root that is not an ErrorView fails at the cast below with a
    // ClassCastException, instead of the missing-id message the other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ErrorView feedError = (ErrorView) rootView;

    return new FeedErrorBinding((ErrorView) rootView, feedError);
  }
}
