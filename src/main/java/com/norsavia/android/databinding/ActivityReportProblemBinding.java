/*
 * Binds the activity_report_problem layout, rooted at a ConstraintLayout, to typed references for
 * its seven required children. inflate builds the tree and passes it to bind. bind looks each id
 * up in turn and either constructs the binding or throws, naming the first missing id.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityReportProblemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  /**
   * A second ConstraintLayout, found by id inside the tree, whereas the root itself is only cast
   * and never looked up.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final EditText message;

  @NonNull
  public final Toolbar reportProblemToolbar;

  @NonNull
  public final FrameLayout sendButton;

  /**
   * The layout must declare Material's CircularProgressIndicator, or a subclass, at
   * sendButtonLoader for the cast in bind to hold.
   */
  @NonNull
  public final CircularProgressIndicator sendButtonLoader;

  @NonNull
  public final TextView sendButtonText;

  public ActivityReportProblemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull ConstraintLayout formContainer, @NonNull EditText message,
      @NonNull Toolbar reportProblemToolbar, @NonNull FrameLayout sendButton,
      @NonNull CircularProgressIndicator sendButtonLoader, @NonNull TextView sendButtonText) {
    this.rootView = rootView;
    this.email = email;
    this.formContainer = formContainer;
    this.message = message;
    this.reportProblemToolbar = reportProblemToolbar;
    this.sendButton = sendButton;
    this.sendButtonLoader = sendButtonLoader;
    this.sendButtonText = sendButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to the branch below so bind receives the layout root rather than the
    // parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_report_problem, parent, false);
    // Throws NullPointerException at addView if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves the failing id behind. With
    // sendButton and sendButtonText both absent, the message names sendButton, since it is checked
    // first.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reportProblemToolbar;
      Toolbar reportProblemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemToolbar == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendButtonLoader;
      CircularProgressIndicator sendButtonLoader = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonLoader == null) {
        break missingId;
      }

      id = R.id.sendButtonText;
      TextView sendButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast assumes the root is a
      // ConstraintLayout.
      return new ActivityReportProblemBinding((ConstraintLayout) rootView, email, formContainer,
          message, reportProblemToolbar, sendButton, sendButtonLoader, sendButtonText);
    }
    // getResourceName yields the entry name with its package and type, for example
    // <package>:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
