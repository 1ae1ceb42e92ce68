/*
 * Looks up each bound view of ProfileActivity in the inflated layout by id and assigns it to the
 * matching field, then nulls them all in unbind. A lookup throws with the field's name when an id
 * is missing or the view has the wrong type. A second unbind throws because the target reference
 * is already cleared.
 */
package com.norsavia.android.ui.activities;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields.
   */
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'toolbar'", Toolbar.class);
    // holderBackground and holder are plain View fields, so their lookup checks only that the id
    // exists and applies no type check.
    target.holderBackground = Utils.findRequiredView(source, R.id.profile_holder_background, "field 'holderBackground'");
    target.holder = Utils.findRequiredView(source, R.id.profile_holder, "field 'holder'");
    target.image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.profile_subtitle, "field 'subtitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.profile_indicator, "field 'indicator'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.profile_pager, "field 'pager'", ViewPager.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.profile_view_value, "field 'viewCount'", TextView.class);
    target.totalUpvotes = Utils.findRequiredViewAsType(source, R.id.profile_upvote_value, "field 'totalUpvotes'", TextView.class);
    target.totalPosts = Utils.findRequiredViewAsType(source, R.id.profile_posts_value, "field 'totalPosts'", TextView.class);
    target.popularPosts = Utils.findRequiredViewAsType(source, R.id.profile_popular_value, "field 'popularPosts'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.profile_about, "field 'about'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.profile_url, "field 'website'", ImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.profile_facebook, "field 'facebook'", ImageView.class);
    // Every id here is required, the pinterest view included, so the layout must contain all of
    // them.
    target.pinterest = Utils.findRequiredViewAsType(source, R.id.profile_pinterest, "field 'pinterest'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.profile_twitter, "field 'twitter'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'header'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Fails a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target is dropped first, which is what makes the check above fire on any later call.
    this.target = null;

    // Nulling each field releases the views while the activity object may still be referenced.
    target.toolbar = null;
    target.holderBackground = null;
    target.holder = null;
    target.image = null;
    target.name = null;
    target.subtitle = null;
    target.indicator = null;
    target.pager = null;
    target.viewCount = null;
    target.totalUpvotes = null;
    target.totalPosts = null;
    target.popularPosts = null;
    target.about = null;
    target.website = null;
    target.facebook = null;
    target.pinterest = null;
    target.twitter = null;
    target.header = null;
  }
}
