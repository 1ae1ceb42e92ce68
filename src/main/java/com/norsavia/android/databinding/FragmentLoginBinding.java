/*
 * Binds the fragment_login layout, whose root is a ScrollView, to typed fields for two inputs, two
 * external login buttons, an input holder, and three text views. inflate builds the tree and
 * passes its root to bind. bind looks up the eight children by id in order and throws a
 * NullPointerException naming the first one it cannot find. Two TextView classes are used: the
 * imported platform class for loginForgot and loginSignup, and the project's own class for
 * loginSubmit.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ExternalLoginButton;
import com.norsavia.android.ui.widget.InputView;

/**
 * Immutable once built; each field refers to a view inside the tree under root.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final InputView loginEmail;

  /**
   * This and loginGoogleButton share one widget class and differ only by the id they are bound
   * from.
   */
  @NonNull
  public final ExternalLoginButton loginFacebookButton;

  @NonNull
  public final TextView loginForgot;

  @NonNull
  public final ExternalLoginButton loginGoogleButton;

  @NonNull
  public final LinearLayout loginInputHolder;

  @NonNull
  public final InputView loginPassword;

  @NonNull
  public final TextView loginSignup;

  /**
   * Fully qualified because the imported TextView is the platform class; the layout must declare
   * the project's TextView under login_submit, or the lookup's cast fails.
   */
  @NonNull
  public final com.norsavia.android.ui.widget.TextView loginSubmit;

  /**
   * Stores the views without checking them; bind only calls it once every lookup has returned a
   * view.
   */
  public FragmentLoginBinding(@NonNull ScrollView root, @NonNull InputView loginEmail,
      @NonNull ExternalLoginButton loginFacebookButton, @NonNull TextView loginForgot,
      @NonNull ExternalLoginButton loginGoogleButton, @NonNull LinearLayout loginInputHolder,
      @NonNull InputView loginPassword, @NonNull TextView loginSignup,
      @NonNull com.norsavia.android.ui.widget.TextView loginSubmit) {
    this.root = root;
    this.loginEmail = loginEmail;
    this.loginFacebookButton = loginFacebookButton;
    this.loginForgot = loginForgot;
    this.loginGoogleButton = loginGoogleButton;
    this.loginInputHolder = loginInputHolder;
    this.loginPassword = loginPassword;
    this.loginSignup = loginSignup;
    this.loginSubmit = loginSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the view is attached by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view; e.g. if
    // login_password is absent, login_signup and login_submit are never searched.
    missingId: {
      id = R.id.login_email;
      InputView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_facebook_button;
      ExternalLoginButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_forgot;
      TextView loginForgot = ViewBindings.findChildViewById(rootView, id);
      if (loginForgot == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      ExternalLoginButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.login_input_holder;
      LinearLayout loginInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (loginInputHolder == null) {
        break missingId;
      }

      id = R.id.login_password;
      InputView loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_signup;
      TextView loginSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginSignup == null) {
        break missingId;
      }

      id = R.id.login_submit;
      com.norsavia.android.ui.widget.TextView loginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmit == null) {
        break missingId;
      }

      // Requires the inflated root to be a ScrollView, or this cast throws.
      return new FragmentLoginBinding((ScrollView) rootView, loginEmail, loginFacebookButton,
          loginForgot, loginGoogleButton, loginInputHolder, loginPassword, loginSignup,
          loginSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
