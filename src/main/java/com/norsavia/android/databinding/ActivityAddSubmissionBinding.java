/*
 * Gives typed access to the add-submission screen's views. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds six child views by id and stores them with the
 * root in a new instance. bind stops at the first id it cannot find and throws, so a layout edit
 * that drops or renames one of these ids fails here, at bind time, rather than later on use.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

/**
 * Typed references to the views of activity_add_submission. Every field is non-null once bind
 * returns.
 */
public final class ActivityAddSubmissionBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to LinearLayout; getRoot hands back this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton actionSubmit;

  @NonNull
  public final EditText addImageSubmissionText;

  @NonNull
  public final ImageView addSubmissionContent;

  @NonNull
  public final TextView addSubmissionCount;

  @NonNull
  public final Toolbar addSubmissionToolbar;

  @NonNull
  public final EditText addTextSubmissionText;

  /**
   * Only stores what it is given; bind is the path that checks each view before calling it.
   */
  public ActivityAddSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionSubmit, @NonNull EditText addImageSubmissionText,
      @NonNull ImageView addSubmissionContent, @NonNull TextView addSubmissionCount,
      @NonNull Toolbar addSubmissionToolbar, @NonNull EditText addTextSubmissionText) {
    this.rootView = rootView;
    this.actionSubmit = actionSubmit;
    this.addImageSubmissionText = addImageSubmissionText;
    this.addSubmissionContent = addSubmissionContent;
    this.addSubmissionCount = addSubmissionCount;
    this.addSubmissionToolbar = addSubmissionToolbar;
    this.addTextSubmissionText = addTextSubmissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityAddSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so root is the inflated view itself
    // and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_add_submission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSubmissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup writes its id first. If, say, add_submission_count is absent, id still holds
      // that id when the break exits the block.
      id = R.id.action_submit;
      ImageButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.add_image_submission_text;
      EditText addImageSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (addImageSubmissionText == null) {
        break missingId;
      }

      id = R.id.add_submission_content;
      ImageView addSubmissionContent = ViewBindings.findChildViewById(rootView, id);
      if (addSubmissionContent == null) {
        break missingId;
      }

      id = R.id.add_submission_count;
      TextView addSubmissionCount = ViewBindings.findChildViewById(rootView, id);
      if (addSubmissionCount == null) {
        break missingId;
      }

      id = R.id.add_submission_toolbar;
      Toolbar addSubmissionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addSubmissionToolbar == null) {
        break missingId;
      }

      id = R.id.add_text_submission_text;
      EditText addTextSubmissionText = ViewBindings.findChildViewById(rootView, id);
      if (addTextSubmissionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAddSubmissionBinding((LinearLayout) rootView, actionSubmit,
          addImageSubmissionText, addSubmissionContent, addSubmissionCount, addSubmissionToolbar,
          addTextSubmissionText);
    }
    // Turns the recorded id back into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
