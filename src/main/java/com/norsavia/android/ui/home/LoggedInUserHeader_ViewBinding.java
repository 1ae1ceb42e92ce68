/*
 * Connects LoggedInUserHeader's annotated fields and click methods to its inflated views. The
 * constructor looks up each required view by id, assigns it to the target, and attaches debouncing
 * click listeners to two containers that call the target's handlers. unbind nulls those fields,
 * detaches the listeners, and throws if called a second time.
 */
package com.norsavia.android.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public class LoggedInUserHeader_ViewBinding implements Unbinder {
  public LoggedInUserHeader target;

  public View myProfileContainerView;

  public View activityContainerView;

  @UiThread
  public LoggedInUserHeader_ViewBinding(LoggedInUserHeader target) {
    // The header serves as its own view root, matching ButterKnife.bind(this, this) in the
    // header's constructor.
    this(target, target);
  }

  @UiThread
  public LoggedInUserHeader_ViewBinding(final LoggedInUserHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field it was meant for.
    target.headerBadgeView = Utils.findRequiredView(source, R.id.header_badge_icon, "field 'headerBadgeView'");
    target.author = Utils.findRequiredViewAsType(source, R.id.header_author_image, "field 'author'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'background'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'authorName'", TextView.class);
    target.authorStatus = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'authorStatus'", TextView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    view = Utils.findRequiredView(source, R.id.my_profile_container, "method 'onMyProfileClick'");
    // The container is kept so that unbind can later remove its click listener.
    myProfileContainerView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // opens the profile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_container, "method 'onActivityClick'");
    activityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoggedInUserHeader target = this.target;
    // target doubles as the bound flag; it is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBadgeView = null;
    target.author = null;
    target.background = null;
    target.authorName = null;
    target.authorStatus = null;
    target.contentLayout = null;

    // Detaching the listeners drops their references to the header.
    myProfileContainerView.setOnClickListener(null);
    myProfileContainerView = null;
    activityContainerView.setOnClickListener(null);
    activityContainerView = null;
  }
}
