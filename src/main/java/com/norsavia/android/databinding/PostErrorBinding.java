/*
 * Wraps an ErrorView inflated from the post_error layout and exposes it both as the root and as
 * postError. inflate builds the tree and passes it to bind, which does no child lookup because the
 * layout's root is itself the error view.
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

public final class PostErrorBinding implements ViewBinding {
  @NonNull
  public final ErrorView rootView;

  @NonNull
  public final ErrorView postError;

  /**
   * When built through bind, rootView and postError refer to the same object.
   */
  public PostErrorBinding(@NonNull ErrorView rootView, @NonNull ErrorView postError) {
    this.rootView = rootView;
    this.postError = postError;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching waits for the check below; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.post_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is some other view type.
    ErrorView postError = (ErrorView) rootView;

    return new PostErrorBinding((ErrorView) rootView, postError);
  }
}
