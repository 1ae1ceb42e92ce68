/*
 * Assigns PostActivity's pager and banner container from the inflated layout and clears both again
 * in unbind. A second unbind throws because the target reference is already gone.
 */
package com.norsavia.android.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.GalleryViewPager;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  public PostActivity_ViewBinding(PostActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.post_pager, "field 'pager'", GalleryViewPager.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.post_banner_container, "field 'bannerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.pager = null;
    target.bannerContainer = null;
  }
}
