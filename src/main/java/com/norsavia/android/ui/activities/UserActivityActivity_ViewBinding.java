/*
 * Binds the six views of the notification list screen onto the activity: toolbar, empty view,
 * error view, progress bar, swipe layout and list. Each is looked up by id and checked against its
 * declared type. No listeners are set here; the activity adds its own. unbind nulls the six fields
 * and fails if it is called twice.
 */
package com.norsavia.android.ui.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;

public class UserActivityActivity_ViewBinding implements Unbinder {
  private UserActivityActivity target;

  public UserActivityActivity_ViewBinding(UserActivityActivity target, View source) {
    this.target = target;

    // The ids and field names match the activity's annotated fields, and a missing or mistyped
    // view makes binding fail here instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_toolbar, "field 'toolbar'", Toolbar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.activity_error, "field 'error'", ErrorView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserActivityActivity target = this.target;
    if (target == null) {
      // The target is cleared on the first call, so a repeated unbind throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After unbinding, the activity's view fields are null, so its code must not touch them
    // afterwards.
    target.toolbar = null;
    target.empty = null;
    target.error = null;
    target.progress = null;
    target.swipeRefresh = null;
    target.list = null;
  }
}
