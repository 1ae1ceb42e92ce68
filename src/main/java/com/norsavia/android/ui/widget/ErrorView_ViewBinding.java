/*
 * Sets ErrorView's retryView to the child with id error_retry, and throws during construction if
 * that child is missing. The one-argument constructor searches the view itself. unbind clears the
 * field and may run once; a second call throws IllegalStateException.
 */
package com.norsavia.android.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  @UiThread
  public ErrorView_ViewBinding(ErrorView target) {
    this(target, target);
  }

  @UiThread
  public ErrorView_ViewBinding(ErrorView target, View source) {
    this.target = target;

    target.retryView = Utils.findRequiredView(source, R.id.error_retry, "field 'retryView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryView = null;
  }
}
