/*
 * Connects WelcomeFragment to its inflated layout. The constructor looks up each required view in
 * source and assigns it to the fragment's fields. It also attaches debouncing click listeners that
 * call loginGoogle and facebookLogin. unbind reverses this by nulling the fragment fields and the
 * two kept button views and detaching their listeners. It may be called only once.
 */
package com.norsavia.android.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  public WelcomeFragment target;

  public View googleLoginView;

  public View facebookLoginView;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description goes into that error message.
    target.content = Utils.findRequiredViewAsType(source, R.id.welcome_holder, "field 'content'", ViewGroup.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.welcome_login, "field 'login'", TextView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.welcome_sign_up, "field 'signUp'", TextView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.welcome_terms, "field 'terms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_google_button, "method 'loginGoogle'");
    googleLoginView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has
    // settled, so a rapid double tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook_button, "method 'facebookLogin'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.facebookLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.login = null;
    target.signUp = null;
    target.terms = null;

    // The anonymous listeners capture target, so removing them keeps the buttons from referencing
    // the fragment after unbind.
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
  }
}
