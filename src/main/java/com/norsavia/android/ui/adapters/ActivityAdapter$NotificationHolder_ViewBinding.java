/*
 * Stores a notification row holder's three views in its fields: the constructor finds each
 * required child view by id and checks its class, and unbind sets the fields back to null.
 */
package com.norsavia.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class ActivityAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.NotificationHolder target;

  public ActivityAdapter$NotificationHolder_ViewBinding(ActivityAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.notification_time, "field 'time'", TextView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.notification_cog, "field 'authorImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityAdapter.NotificationHolder target = this.target;
    // The binding forgets its target before clearing the fields, so a second call to unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.authorImage = null;
  }
}
