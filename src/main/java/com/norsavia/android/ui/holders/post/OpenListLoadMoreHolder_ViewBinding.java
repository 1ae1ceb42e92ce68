/*
 * Connects OpenListLoadMoreHolder to its layout. The constructor finds the load-more view, stores
 * it in the holder's loadMore field and sends its clicks to onLoadMoreButtonClick; unbind undoes
 * both. ButterKnife.bind in the holder's constructor creates this object, so the field is set
 * before any bind(ContentItem) call.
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

public class OpenListLoadMoreHolder_ViewBinding implements Unbinder {
  public OpenListLoadMoreHolder target;

  public View loadMoreView;

  @UiThread
  public OpenListLoadMoreHolder_ViewBinding(final OpenListLoadMoreHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names the field and method
    // that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.post_load_more_button, "field 'loadMore' and method 'onLoadMoreButtonClick'");
    target.loadMore = Utils.castView(view, R.id.post_load_more_button, "field 'loadMore'", TextView.class);
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoadMoreButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenListLoadMoreHolder target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMore = null;

    // Removing the listener drops the anonymous class that refers to the holder, so the view no
    // longer keeps the holder reachable.
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
  }
}
