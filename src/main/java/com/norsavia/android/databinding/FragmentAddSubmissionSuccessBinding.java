/*
 * Binds the fragment_add_submission_success layout: a FrameLayout root holding a share container,
 * an AppCompat Toolbar and a TextView of the app's own class. bind checks the three children in
 * order and throws NullPointerException naming the first missing id. inflate builds the tree and
 * defers to bind.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class FragmentAddSubmissionSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout addSubmissionShare;

  /**
   * This is the androidx.appcompat Toolbar, so the view under this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar addSubmissionSuccessToolbar;

  @NonNull
  public final TextView addSubmissionView;

  public FragmentAddSubmissionSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addSubmissionShare, @NonNull Toolbar addSubmissionSuccessToolbar,
      @NonNull TextView addSubmissionView) {
    this.rootView = rootView;
    this.addSubmissionShare = addSubmissionShare;
    this.addSubmissionSuccessToolbar = addSubmissionSuccessToolbar;
    this.addSubmissionView = addSubmissionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSubmissionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSubmissionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a given parent only shapes layout params. When true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_submission_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSubmissionSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Found first, so when several children are missing the message names add_submission_share.
      FrameLayout addSubmissionShare = ViewBindings.findChildViewById(rootView, R.id.add_submission_share);
      if (addSubmissionShare == null) {
        id = R.id.add_submission_share;
        break missingId;
      }

      Toolbar addSubmissionSuccessToolbar = ViewBindings.findChildViewById(rootView, R.id.add_submission_success_toolbar);
      if (addSubmissionSuccessToolbar == null) {
        id = R.id.add_submission_success_toolbar;
        break missingId;
      }

      TextView addSubmissionView = ViewBindings.findChildViewById(rootView, R.id.add_submission_view);
      if (addSubmissionView == null) {
        id = R.id.add_submission_view;
        break missingId;
      }

      // Casts the root to FrameLayout, throwing ClassCastException for any other root type; the
      // three children were all found above.
      return new FragmentAddSubmissionSuccessBinding((FrameLayout) rootView, addSubmissionShare,
          addSubmissionSuccessToolbar, addSubmissionView);
    }
    // id was assigned on every path that breaks out of the block, so the message always names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
