/*
 * Connects a HeadingItemHolder's title field to the view with the heading id. unbind nulls it
 * again and may run only once.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class HeadingItemHolder_ViewBinding implements Unbinder {
  public HeadingItemHolder target;

  @UiThread
  public HeadingItemHolder_ViewBinding(HeadingItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.post_content_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadingItemHolder target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
