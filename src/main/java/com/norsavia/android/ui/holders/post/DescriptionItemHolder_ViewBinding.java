/*
 * Connects a DescriptionItemHolder's title, show-more text and divider to views found by id, and
 * routes show-more clicks to onShowMoreClick. unbind nulls those fields and detaches the listener,
 * and may run only once.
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

public class DescriptionItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it to mark the bindings as cleared.
   */
  public DescriptionItemHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's field is nulled.
   */
  public View showMoreView;

  @UiThread
  public DescriptionItemHolder_ViewBinding(final DescriptionItemHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.post_content_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_content_show_more, "field 'showMore' and method 'onShowMoreClick'");
    target.showMore = Utils.castView(view, R.id.post_content_show_more, "field 'showMore'", TextView.class);
    showMoreView = view;
    // The debouncing listener ignores rapid repeat taps before calling onShowMoreClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreClick();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.post_content_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionItemHolder target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.showMore = null;
    target.divider = null;

    // Detaching the listener releases its reference to the holder.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
