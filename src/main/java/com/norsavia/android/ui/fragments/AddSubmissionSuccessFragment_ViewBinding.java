/*
 * Puts the success screen's toolbar, view button and share button into the fragment's fields, and
 * clears them on unbind. The toolbar and the view button are checked against their classes; the
 * share button is taken as a plain View. A missing id throws while the binding is being
 * constructed.
 */
package com.norsavia.android.ui.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public class AddSubmissionSuccessFragment_ViewBinding implements Unbinder {
  private AddSubmissionSuccessFragment target;

  public AddSubmissionSuccessFragment_ViewBinding(AddSubmissionSuccessFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.uploadSuccessToolbar, "field 'toolbar'", Toolbar.class);
    target.viewButton = Utils.findRequiredViewAsType(source, R.id.add_success_view_button, "field 'viewButton'", TextView.class);
    target.shareButton = Utils.findRequiredView(source, R.id.add_success_share_button, "field 'shareButton'");
  }

  @Override
  public void unbind() {
    AddSubmissionSuccessFragment target = this.target;
    // target is cleared first, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewButton = null;
    target.shareButton = null;
  }
}
