/*
 * Extends the base video binding. The super constructor binds the inherited views first, then the
 * title, excerpt and title area are looked up by id. unbind() clears this class's fields before
 * delegating, so teardown runs in the reverse order of setup. A second call throws before reaching
 * the base unbind.
 */
package com.norsavia.android.ui.holders.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.holders.BaseVideoHolder_ViewBinding;

public class FeedVideoHolder_ViewBinding extends BaseVideoHolder_ViewBinding {
  public FeedVideoHolder target;

  @UiThread
  public FeedVideoHolder_ViewBinding(FeedVideoHolder target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'title'", TextView.class);
    target.excerpt = Utils.findRequiredViewAsType(source, R.id.feed_excerpt, "field 'excerpt'", TextView.class);
    target.titleArea = Utils.findRequiredView(source, R.id.feed_item, "field 'titleArea'");
  }

  @Override
  public void unbind() {
    FeedVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.excerpt = null;
    target.titleArea = null;

    super.unbind();
  }
}
