/*
 * Connects FeedFragment's annotated fields to views in the inflated layout and routes clicks on
 * the new-stories button to onNewStoriesClick. The constructor looks up each required view by id
 * and type and assigns it to the target. unbind clears those fields and the click listener, and
 * may run only once per binding.
 */
package com.norsavia.android.ui.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;
import com.norsavia.android.ui.widget.NewStoriesView;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View newStoriesView;

  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    // One lookup serves both the newStoriesButton field and its click handler; the description
    // names both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.new_stories_btn, "field 'newStoriesButton' and method 'onNewStoriesClick'");
    target.newStoriesButton = Utils.castView(view, R.id.new_stories_btn, "field 'newStoriesButton'", NewStoriesView.class);
    newStoriesView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap starts a
    // single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewStoriesClick();
      }
    });
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    target.feedEmpty = Utils.findRequiredViewAsType(source, R.id.feed_empty, "field 'feedEmpty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.progressBar = null;
    target.newStoriesButton = null;
    target.errorView = null;
    target.feedEmpty = null;

    newStoriesView.setOnClickListener(null);
    newStoriesView = null;
  }
}
