/*
 * Gives typed access to the password dialog layout. inflate builds the tree from
 * R.layout.password_dialog, and bind finds a Material TextInputLayout and a TextInputEditText by
 * id. It returns them with the ConstraintLayout root. Both views must be present; the first one
 * missing makes bind throw.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Material input container; the editable text view is held separately in passwordInputValue.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText passwordInputValue;

  public PasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout passwordInput, @NonNull TextInputEditText passwordInputValue) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.passwordInputValue = passwordInputValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params; attaching happens at addView, which throws for
    // attachToParent true with a null parent.
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // passwordInput is looked up first, so when both views are missing the error names
      // passwordInput.
      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputValue;
      TextInputEditText passwordInputValue = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PasswordDialogBinding((ConstraintLayout) rootView, passwordInput,
          passwordInputValue);
    }
    // For example, if the input layout is found but the edit text is not, id is
    // R.id.passwordInputValue and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
