/*
 * Binds the user-activity layout: a RecyclerView and a SwipeRefreshLayout, together with empty,
 * error and progress views and a toolbar, each exposed as a final field. inflate produces the view
 * tree and always finishes in bind, which looks up all six children by ID before it calls the
 * constructor. The object only holds references into that tree and does no work beyond the
 * lookups. A layout without any one of the six views makes bind throw, naming the first absent
 * one.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;

public final class ActivityUserActivityBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns, and bind guarantees it is a LinearLayout by
   * casting the root.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * EmptyView and ErrorView are the app's own widget classes, so the views under these IDs must be
   * of those classes or their subclasses for the casts in bind to succeed.
   */
  @NonNull
  public final EmptyView activityEmpty;

  @NonNull
  public final ErrorView activityError;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final ProgressBar activityProgress;

  @NonNull
  public final SwipeRefreshLayout activitySwipeRefresh;

  @NonNull
  public final Toolbar activityToolbar;

  public ActivityUserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView activityEmpty, @NonNull ErrorView activityError,
      @NonNull RecyclerView activityList, @NonNull ProgressBar activityProgress,
      @NonNull SwipeRefreshLayout activitySwipeRefresh, @NonNull Toolbar activityToolbar) {
    this.rootView = rootView;
    this.activityEmpty = activityEmpty;
    this.activityError = activityError;
    this.activityList = activityList;
    this.activityProgress = activityProgress;
    this.activitySwipeRefresh = activitySwipeRefresh;
    this.activityToolbar = activityToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container from which to build layout
    // params, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which makes a null parent
    // invalid in that case.
    View root = inflater.inflate(R.layout.activity_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserActivityBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and the first one that returns null decides which ID
    // is reported. A layout missing both activity_error and activity_toolbar fails on
    // activity_error.
    missingId: {
      id = R.id.activity_empty;
      EmptyView activityEmpty = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (activityEmpty == null) {
        break missingId;
      }

      id = R.id.activity_error;
      ErrorView activityError = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (activityError == null) {
        break missingId;
      }

      id = R.id.activity_list;
      // If a view with this ID exists but is not a RecyclerView, the cast raises a
      // ClassCastException rather than the missing-view NullPointerException.
      RecyclerView activityList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.activity_progress;
      ProgressBar activityProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (activityProgress == null) {
        break missingId;
      }

      id = R.id.activity_swipe_refresh;
      SwipeRefreshLayout activitySwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.activity_toolbar;
      Toolbar activityToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (activityToolbar == null) {
        break missingId;
      }

      // The constructor is reached only after all six lookups succeed, so every field it sets is
      // non-null.
      return new ActivityUserActivityBinding((LinearLayout) rootView, activityEmpty, activityError,
          activityList, activityProgress, activitySwipeRefresh, activityToolbar);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "com.norsavia.android:id/activity_list" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
