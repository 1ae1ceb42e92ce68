/*
 * Wraps the ProgressBar at the root of the progress_drawer_item layout for use through
 * ViewBinding. inflate builds the tree from the layout and passes it to bind, which null-checks
 * and casts the root without searching for child views.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;

public final class ProgressDrawerItemBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ProgressDrawerItemBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.progress_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDrawerItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ProgressDrawerItemBinding((ProgressBar) rootView);
  }
}
