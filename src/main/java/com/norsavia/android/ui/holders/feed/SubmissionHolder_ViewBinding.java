/*
 * Connects a SubmissionHolder's view fields to views found by id in the given root view, and
 * routes clicks on the overflow button to onSettingsButtonClick. unbind undoes both steps and may
 * run only once per binding.
 */
package com.norsavia.android.ui.holders.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class SubmissionHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  public SubmissionHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own field has been nulled.
   */
  public View settingsButtonView;

  @UiThread
  public SubmissionHolder_ViewBinding(final SubmissionHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is missing or has the
    // wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_submission_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.feed_submission_description, "field 'description'", TextView.class);
    target.coverImage = Utils.findRequiredView(source, R.id.feed_submission_item, "field 'coverImage'");
    target.coverImageContainer = Utils.findRequiredView(source, R.id.cover_image_container, "field 'coverImageContainer'");
    // One lookup serves both the field and the click method, so the error text names both of them.
    view = Utils.findRequiredView(source, R.id.feed_submission_extra_settings, "field 'settingsButton' and method 'onSettingsButtonClick'");
    target.settingsButton = Utils.castView(view, R.id.feed_submission_extra_settings, "field 'settingsButton'", ImageView.class);
    settingsButtonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before calling
    // the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionHolder target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.coverImage = null;
    target.coverImageContainer = null;
    target.settingsButton = null;

    // Removing the listener drops its reference to the holder.
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
