/*
 * Binds LoginFragment's input group, email and password inputs and submit button, and routes
 * clicks from five views (submit, facebook button, signup link, forgot link, google button) to the
 * matching target methods through debounced listeners. unbind clears the four fields and all five
 * listeners, and throws if the binding was already cleared.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.InputView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each clicked view is held here so unbind can remove its listener; only submit also has a field
   * on the target.
   */
  private View submitView;
  private View facebookView;
  private View signupView;
  private View forgotView;
  private View googleView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.inputs = Utils.findRequiredViewAsType(source, R.id.login_inputs, "field 'inputs'", ViewGroup.class);
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'loginEmail'", InputView.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", InputView.class);
    // Submit is looked up once and used both as the submit field, cast to TextView, and as the
    // click source for submitLogin.
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'submit' and method 'submitLogin'");
    target.submit = Utils.castView(view, R.id.login_submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitLogin();
      }
    });
    // The remaining buttons are bound only for clicks; a missing id makes the lookup throw with
    // the method name in its message.
    view = Utils.findRequiredView(source, R.id.facebook_btn, "method 'facebookLogin'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_lnk, "method 'gotoSignup'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_lnk, "method 'gotoForgot'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoForgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_btn, "method 'loginGoogle'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginGoogle();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputs = null;
    target.loginEmail = null;
    target.loginPassword = null;
    target.submit = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, not just the
    // view references.
    submitView.setOnClickListener(null);
    submitView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
    googleView.setOnClickListener(null);
    googleView = null;
  }
}
