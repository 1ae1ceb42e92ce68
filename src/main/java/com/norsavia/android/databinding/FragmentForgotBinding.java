/*
 * Holds typed references to the views of the fragment_forgot layout: a FrameLayout root, two
 * ScrollView sections, an email input and two text views. inflate builds the tree from that layout
 * and passes its root to bind. bind resolves the five children by id in a fixed order and throws
 * on the first one that is absent, so a binding is only created with every field set.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.InputView;
import com.norsavia.android.ui.widget.TextView;

public final class FragmentForgotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScrollView forgotContent;

  @NonNull
  public final TextView forgotDone;

  @NonNull
  public final InputView forgotEmail;

  @NonNull
  public final TextView forgotSubmit;

  @NonNull
  public final ScrollView forgotSuccessContent;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public FragmentForgotBinding(@NonNull FrameLayout root, @NonNull ScrollView forgotContent,
      @NonNull TextView forgotDone, @NonNull InputView forgotEmail, @NonNull TextView forgotSubmit,
      @NonNull ScrollView forgotSuccessContent) {
    this.root = root;
    this.forgotContent = forgotContent;
    this.forgotDone = forgotDone;
    this.forgotEmail = forgotEmail;
    this.forgotSubmit = forgotSubmit;
    this.forgotSuccessContent = forgotSuccessContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added to it below when asked, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of the labelled block past the constructor call, straight to the
    // error path; id is left at the failing resource, e.g. forgot_submit if only that view is
    // missing.
    missingId: {
      id = R.id.forgot_content;
      ScrollView forgotContent = ViewBindings.findChildViewById(rootView, id);
      if (forgotContent == null) {
        break missingId;
      }

      id = R.id.forgot_done;
      TextView forgotDone = ViewBindings.findChildViewById(rootView, id);
      if (forgotDone == null) {
        break missingId;
      }

      id = R.id.forgot_email;
      InputView forgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmail == null) {
        break missingId;
      }

      id = R.id.forgot_submit;
      TextView forgotSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgotSubmit == null) {
        break missingId;
      }

      id = R.id.forgot_success_content;
      ScrollView forgotSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (forgotSuccessContent == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root type makes this cast throw.
      return new FragmentForgotBinding((FrameLayout) rootView, forgotContent, forgotDone,
          forgotEmail, forgotSubmit, forgotSuccessContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
