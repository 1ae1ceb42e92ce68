/*
 * Sets ExternalLoginButton's icon and buttonText to the children with ids external_login_icon and
 * external_login_text, checking each against its expected class. Construction throws if a child is
 * missing or has the wrong type. unbind clears both fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.norsavia.android.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class ExternalLoginButton_ViewBinding implements Unbinder {
  private ExternalLoginButton target;

  @UiThread
  public ExternalLoginButton_ViewBinding(ExternalLoginButton target) {
    this(target, target);
  }

  @UiThread
  public ExternalLoginButton_ViewBinding(ExternalLoginButton target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.external_login_icon, "field 'icon'", ImageView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.external_login_text, "field 'buttonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field nulled first, so the binding counts as cleared
    // before the view fields are released.
    ExternalLoginButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.buttonText = null;
  }
}
