/*
 * Looks up PandaToolbar's pandaImage by resource id as an ImageView and nulls it on unbind.
 */
package com.norsavia.android.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class PandaToolbar_ViewBinding implements Unbinder {
  private PandaToolbar target;

  public PandaToolbar_ViewBinding(PandaToolbar target, View source) {
    this.target = target;

    target.pandaImage = Utils.findRequiredViewAsType(source, R.id.panda_image, "field 'pandaImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PandaToolbar target = this.target;
    // Unbind is single-use: target becomes null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pandaImage = null;
  }
}
