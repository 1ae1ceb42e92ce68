/*
 * Gives typed, ready-made access to the views of the fragment_feed layout. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up six required
 * children by id and stores them, with the root, in one object whose fields never change. If any
 * child is absent, bind throws a NullPointerException naming the first missing id, so a caller
 * gets either a fully filled binding or none at all.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.EmptyView;
import com.norsavia.android.ui.widget.ErrorView;
import com.norsavia.android.ui.widget.NewStoriesView;

import im.ene.toro.widget.Container;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EmptyView feedEmpty;

  @NonNull
  public final ErrorView feedError;

  @NonNull
  public final NewStoriesView feedNewStories;

  @NonNull
  public final Container feedPostList;

  @NonNull
  public final FrameLayout feedProgress;

  @NonNull
  public final SwipeRefreshLayout feedSwipeRefresh;

  public FragmentFeedBinding(@NonNull FrameLayout root, @NonNull EmptyView feedEmpty,
      @NonNull ErrorView feedError, @NonNull NewStoriesView feedNewStories,
      @NonNull Container feedPostList, @NonNull FrameLayout feedProgress,
      @NonNull SwipeRefreshLayout feedSwipeRefresh) {
    this.root = root;
    this.feedEmpty = feedEmpty;
    this.feedError = feedError;
    this.feedNewStories = feedNewStories;
    this.feedPostList = feedPostList;
    this.feedProgress = feedProgress;
    this.feedSwipeRefresh = feedSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only to build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so after a break id still holds the id
    // that was not found; e.g. with no feed_error view, the search stops there and the last four
    // ids are never checked.
    missingId: {
      id = R.id.feed_empty;
      EmptyView feedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (feedEmpty == null) {
        break missingId;
      }

      id = R.id.feed_error;
      ErrorView feedError = ViewBindings.findChildViewById(rootView, id);
      if (feedError == null) {
        break missingId;
      }

      id = R.id.feed_new_stories;
      NewStoriesView feedNewStories = ViewBindings.findChildViewById(rootView, id);
      if (feedNewStories == null) {
        break missingId;
      }

      id = R.id.feed_post_list;
      Container feedPostList = ViewBindings.findChildViewById(rootView, id);
      if (feedPostList == null) {
        break missingId;
      }

      id = R.id.feed_progress;
      FrameLayout feedProgress = ViewBindings.findChildViewById(rootView, id);
      if (feedProgress == null) {
        break missingId;
      }

      id = R.id.feed_swipe_refresh;
      SwipeRefreshLayout feedSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (feedSwipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new FragmentFeedBinding((FrameLayout) rootView, feedEmpty, feedError, feedNewStories,
          feedPostList, feedProgress, feedSwipeRefresh);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
