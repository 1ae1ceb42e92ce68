/*
 * Binds the profile editing screen's views and click handlers onto an activity, and later undoes
 * that binding. The constructor looks up each required view by resource id in the source
 * hierarchy, casts it and stores it on the target. For the two clickable views it also keeps the
 * view here, so that unbind can detach their listeners. unbind may run only once after
 * construction, because the target is cleared on the first call.
 */
package com.norsavia.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  private View imageClickView;

  private View submitClickView;

  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error Butter Knife raises when the id is missing from
    // the layout, so a layout without this id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'image' and method 'onclick'");
    target.image = Utils.castView(view, R.id.imageView, "field 'image'", ImageView.class);
    imageClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // posted reset has run, so a quick double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_edit_toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", EditText.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", EditText.class);
    // The submit button is not stored on the target. It is kept only in submitClickView so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the fields makes any later unbind call fail at the
    // guard above.
    this.target = null;

    target.image = null;
    target.toolbar = null;
    target.name = null;
    target.website = null;
    target.info = null;
    target.twitter = null;
    target.facebook = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reach the activity.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
