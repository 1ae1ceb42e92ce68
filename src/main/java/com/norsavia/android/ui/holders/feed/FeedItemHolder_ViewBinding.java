/*
 * Injects FeedItemHolder's title, excerpt, cover container and title area by id, throwing if any
 * is missing or a text view has another type, and sets them back to null in unbind(). The cover
 * container and title area are kept as plain Views because only click listeners are set on them;
 * the image view itself is bound by the PictureHolder.
 */
package com.norsavia.android.ui.holders.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class FeedItemHolder_ViewBinding implements Unbinder {
  public FeedItemHolder target;

  @UiThread
  public FeedItemHolder_ViewBinding(FeedItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TextView.class);
    target.excerpt = Utils.findRequiredViewAsType(source, R.id.feed_excerpt, "field 'excerpt'", TextView.class);
    target.coverImage = Utils.findRequiredView(source, R.id.feed_image_holder, "field 'coverImage'");
    target.titleArea = Utils.findRequiredView(source, R.id.feed_item, "field 'titleArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedItemHolder target = this.target;
    // Clearing target first makes any later unbind() fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.excerpt = null;
    target.coverImage = null;
    target.titleArea = null;
  }
}
