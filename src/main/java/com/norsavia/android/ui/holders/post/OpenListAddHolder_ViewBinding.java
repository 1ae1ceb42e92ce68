/*
 * Connects an OpenListAddHolder's explanation and add button to views found by id, and routes
 * button clicks to onAddImageFooterClick. unbind clears them again and may run only once.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class OpenListAddHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it to mark the bindings as cleared.
   */
  public OpenListAddHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's field is nulled.
   */
  public View addButtonView;

  @UiThread
  public OpenListAddHolder_ViewBinding(final OpenListAddHolder target, View source) {
    this.target = target;

    View view;
    target.explanation = Utils.findRequiredViewAsType(source, R.id.post_open_list_explanation, "field 'explanation'", TextView.class);
    // One lookup serves both the field and the click method, so a missing view produces an error
    // naming both.
    view = Utils.findRequiredView(source, R.id.post_open_list_add_image, "field 'addButton' and method 'onAddImageFooterClick'");
    target.addButton = Utils.castView(view, R.id.post_open_list_add_image, "field 'addButton'", TextView.class);
    addButtonView = view;
    // The debouncing listener drops rapid repeat taps before calling onAddImageFooterClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImageFooterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenListAddHolder target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explanation = null;
    target.addButton = null;

    // Detaching the listener releases its reference to the holder.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
