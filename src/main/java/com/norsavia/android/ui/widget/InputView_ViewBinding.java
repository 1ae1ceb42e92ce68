/*
 * Binds the three child views of an InputView by id and clears them again on unbind. A missing
 * view or one of the wrong class fails with an error naming the field, and because unbind nulls
 * the target first, a second call throws IllegalStateException.
 */
package com.norsavia.android.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class InputView_ViewBinding implements Unbinder {
  public InputView target;

  @UiThread
  public InputView_ViewBinding(InputView target) {
    // Uses the view itself as the root searched for the children.
    this(target, target);
  }

  @UiThread
  public InputView_ViewBinding(InputView target, View source) {
    this.target = target;

    target.inputField = Utils.findRequiredViewAsType(source, R.id.input_field, "field 'inputField'", EditText.class);
    target.inputImage = Utils.findRequiredViewAsType(source, R.id.input_image, "field 'inputImage'", ImageView.class);
    target.inputSubtitle = Utils.findRequiredViewAsType(source, R.id.input_subtitle, "field 'inputSubtitle'", android.widget.TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    InputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputField = null;
    target.inputImage = null;
    target.inputSubtitle = null;
  }
}
