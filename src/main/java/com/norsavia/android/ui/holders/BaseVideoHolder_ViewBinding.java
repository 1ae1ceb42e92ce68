/*
 * Fills BaseVideoHolder's progress, media container and sound icon fields from its layout, and
 * nulls them again on unbind, which throws if called twice. None of these views gets a click
 * listener here, and the player view is looked up by the holder itself.
 */
package com.norsavia.android.ui.holders;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class BaseVideoHolder_ViewBinding implements Unbinder {
  public BaseVideoHolder holder;

  @UiThread
  public BaseVideoHolder_ViewBinding(BaseVideoHolder holder, View itemView) {
    this.holder = holder;

    holder.progress = Utils.findRequiredView(itemView, R.id.progress_bar, "field 'progress'");
    holder.mediaContainer = Utils.findRequiredViewAsType(itemView, R.id.image_container, "field 'mediaContainer'", FrameLayout.class);
    holder.soundIcon = Utils.findRequiredView(itemView, R.id.sound_icon, "field 'soundIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.progress = null;
    holder.mediaContainer = null;
    holder.soundIcon = null;
  }
}
