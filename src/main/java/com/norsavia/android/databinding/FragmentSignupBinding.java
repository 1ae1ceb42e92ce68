/*
 * Binds the fragment_signup layout: a ScrollView root with a LinearLayout input holder, three
 * InputView fields, a submit view and a terms text. bind looks up six children by id in a fixed
 * order and returns the binding once all exist; otherwise it throws, naming the first one missing.
 * Both inflate overloads go through bind, so a layout edit that drops or renames one of these ids
 * fails as soon as the layout is inflated.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.InputView;
import com.norsavia.android.ui.widget.TextView;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final InputView signupEmail;

  @NonNull
  public final LinearLayout signupInputHolder;

  @NonNull
  public final InputView signupName;

  @NonNull
  public final InputView signupPassword;

  /**
   * The project's own TextView widget, unlike signupTerms, which is the platform class; the two
   * are told apart by full name.
   */
  @NonNull
  public final TextView signupSubmit;

  /**
   * Fully qualified because the imported name TextView already refers to the project widget.
   */
  @NonNull
  public final android.widget.TextView signupTerms;

  public FragmentSignupBinding(@NonNull ScrollView rootView, @NonNull InputView signupEmail,
      @NonNull LinearLayout signupInputHolder, @NonNull InputView signupName,
      @NonNull InputView signupPassword, @NonNull TextView signupSubmit,
      @NonNull android.widget.TextView signupTerms) {
    this.rootView = rootView;
    this.signupEmail = signupEmail;
    this.signupInputHolder = signupInputHolder;
    this.signupName = signupName;
    this.signupPassword = signupPassword;
    this.signupSubmit = signupSubmit;
    this.signupTerms = signupTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with both signup_email and signup_name missing, the error
      // names signup_email.
      id = R.id.signup_email;
      InputView signupEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupEmail == null) {
        break missingId;
      }

      id = R.id.signup_input_holder;
      LinearLayout signupInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (signupInputHolder == null) {
        break missingId;
      }

      id = R.id.signup_name;
      InputView signupName = ViewBindings.findChildViewById(rootView, id);
      if (signupName == null) {
        break missingId;
      }

      id = R.id.signup_password;
      InputView signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.signup_submit;
      TextView signupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signupSubmit == null) {
        break missingId;
      }

      id = R.id.signup_terms;
      // findChildViewById returns whatever type the local variable declares, so a view of an
      // unrelated class under this id throws ClassCastException on this assignment.
      android.widget.TextView signupTerms = ViewBindings.findChildViewById(rootView, id);
      if (signupTerms == null) {
        break missingId;
      }

      // The ScrollView cast on the root runs after all six lookups have passed.
      return new FragmentSignupBinding((ScrollView) rootView, signupEmail, signupInputHolder,
          signupName, signupPassword, signupSubmit, signupTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
