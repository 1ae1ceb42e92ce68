/*
 * Binds WelcomeActivity's toolbar field to the Toolbar with id welcome_toolbar under the given
 * root and nulls it on unbind. unbind clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.norsavia.android.ui.activities;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.welcome_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
