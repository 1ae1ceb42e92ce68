/*
 * Connects an OpenListControlsItemHolder's divider and author portrait to views found by id, and
 * routes portrait clicks to onAuthorClick. unbind clears them again and may run only once.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class OpenListControlsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it to mark the bindings as cleared.
   */
  public OpenListControlsItemHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's field is nulled.
   */
  public View authorPortraitView;

  @UiThread
  public OpenListControlsItemHolder_ViewBinding(final OpenListControlsItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.divider = Utils.findRequiredView(source, R.id.open_list_bottom_divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.post_open_list_author_portrait, "field 'authorPortrait' and method 'onAuthorClick'");
    target.authorPortrait = Utils.castView(view, R.id.post_open_list_author_portrait, "field 'authorPortrait'", ImageView.class);
    authorPortraitView = view;
    // The debouncing listener drops rapid repeat taps on the portrait before calling
    // onAuthorClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthorClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenListControlsItemHolder target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.authorPortrait = null;

    // Detaching the listener releases its reference to the holder.
    authorPortraitView.setOnClickListener(null);
    authorPortraitView = null;
  }
}
