/*
 * Connects LoggedOutUserHeader's content view and both button handlers to the inflated layout. The
 * constructor looks up each required view, attaches debouncing listeners that call the header's
 * methods, and keeps the buttons. unbind clears all of them and refuses a second call.
 */
package com.norsavia.android.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class LoggedOutUserHeader_ViewBinding implements Unbinder {
  public LoggedOutUserHeader target;

  public View logInButtonView;

  public View signUpButtonView;

  @UiThread
  public LoggedOutUserHeader_ViewBinding(LoggedOutUserHeader target) {
    this(target, target);
  }

  @UiThread
  public LoggedOutUserHeader_ViewBinding(final LoggedOutUserHeader target, View source) {
    this.target = target;

    View view;
    // Throws if content_layout is missing, naming the field in the message.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    // The buttons are stored so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.button_log_in, "method 'onLoginClick'");
    logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up, "method 'onSignUpClick'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoggedOutUserHeader target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;

    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
