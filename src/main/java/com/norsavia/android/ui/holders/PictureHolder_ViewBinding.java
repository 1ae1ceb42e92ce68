/*
 * Injects PictureHolder's cover image, gradient and progress bar by id, throwing if any is absent
 * or of the wrong type. unbind() sets them back to null and may run only once.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class PictureHolder_ViewBinding implements Unbinder {
  public PictureHolder target;

  @UiThread
  public PictureHolder_ViewBinding(PictureHolder target, View source) {
    this.target = target;

    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    // The gradient is taken as a plain View, so the layout may use any view type with that id.
    target.coverGradient = Utils.findRequiredView(source, R.id.cover_gradient, "field 'coverGradient'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizontal, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.coverGradient = null;
    target.progressBar = null;
  }
}
