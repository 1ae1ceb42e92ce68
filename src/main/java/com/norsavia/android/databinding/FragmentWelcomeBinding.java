/*
 * Binds the fragment_welcome layout: a ScrollView root holding a LinearLayout, two
 * ExternalLoginButton views, login and sign-up views, and a terms text. bind resolves six children
 * by id, in order, and returns a binding with all of them; otherwise it throws with the resource
 * name of the first id not found. The fields are public and final, so callers read the views
 * straight from the binding after inflate or bind.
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
import com.norsavia.android.ui.widget.ExternalLoginButton;
import com.norsavia.android.ui.widget.TextView;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Both login buttons share the ExternalLoginButton type, so only their ids decide which field
   * each view lands in.
   */
  @NonNull
  public final ExternalLoginButton loginFacebookButton;

  @NonNull
  public final ExternalLoginButton loginGoogleButton;

  @NonNull
  public final LinearLayout welcomeHolder;

  @NonNull
  public final TextView welcomeLogin;

  @NonNull
  public final TextView welcomeSignUp;

  /**
   * Platform TextView, fully qualified because TextView here names the project widget used by
   * welcomeLogin and welcomeSignUp.
   */
  @NonNull
  public final android.widget.TextView welcomeTerms;

  public FragmentWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull ExternalLoginButton loginFacebookButton,
      @NonNull ExternalLoginButton loginGoogleButton, @NonNull LinearLayout welcomeHolder,
      @NonNull TextView welcomeLogin, @NonNull TextView welcomeSignUp,
      @NonNull android.widget.TextView welcomeTerms) {
    this.rootView = rootView;
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.welcomeHolder = welcomeHolder;
    this.welcomeLogin = welcomeLogin;
    this.welcomeSignUp = welcomeSignUp;
    this.welcomeTerms = welcomeTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If login_google_button is missing but login_facebook_button is present, this check passes
      // and the next one breaks out with id set to R.id.login_google_button.
      id = R.id.login_facebook_button;
      ExternalLoginButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      ExternalLoginButton loginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleButton == null) {
        break missingId;
      }

      id = R.id.welcome_holder;
      LinearLayout welcomeHolder = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHolder == null) {
        break missingId;
      }

      id = R.id.welcome_login;
      TextView welcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogin == null) {
        break missingId;
      }

      id = R.id.welcome_sign_up;
      TextView welcomeSignUp = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSignUp == null) {
        break missingId;
      }

      id = R.id.welcome_terms;
      android.widget.TextView welcomeTerms = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTerms == null) {
        break missingId;
      }

      // The ScrollView cast on the root runs after all six lookups have passed.
      return new FragmentWelcomeBinding((ScrollView) rootView, loginFacebookButton,
          loginGoogleButton, welcomeHolder, welcomeLogin, welcomeSignUp, welcomeTerms);
    }
    // The name is read from the root view's resources, giving the full package:type/entry form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
