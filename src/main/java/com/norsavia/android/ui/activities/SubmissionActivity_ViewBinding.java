/*
 * Binds five views of the submission screen onto the activity: toolbar, action container, image,
 * title text and author portrait. It installs no listeners, so unbind only clears the target
 * reference and nulls these fields, and fails if it is called twice.
 */
package com.norsavia.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class SubmissionActivity_ViewBinding implements Unbinder {
  private SubmissionActivity target;

  public SubmissionActivity_ViewBinding(SubmissionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.submission_toolbar, "field 'toolbar'", Toolbar.class);
    // actionContainer is taken as a plain View with no cast, while the other four are checked
    // against their expected widget types.
    target.actionContainer = Utils.findRequiredView(source, R.id.action_container, "field 'actionContainer'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.authorPortrait = Utils.findRequiredViewAsType(source, R.id.authorPortrait, "field 'authorPortrait'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmissionActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.actionContainer = null;
    target.image = null;
    target.textViewTitle = null;
    target.authorPortrait = null;
  }
}
