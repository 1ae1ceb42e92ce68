/*
 * Binds the user header of a post. It is a LinearLayout root with the author's name, portrait and
 * submit time, plus the comment-count, view-count and open-list-submissions text views. inflate
 * expands R.layout.post_content_user_header and passes the root to bind. bind resolves six
 * children by id in a fixed order and fails on the first one that is absent. The result is a plain
 * holder of final view references with no other state.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

public final class PostContentUserHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * TextView in this file is the imported com.norsavia.android.ui.widget.TextView, not the
   * platform class. Every TextView field and local here uses that type, so the layout must declare
   * that class for these ids.
   */
  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorPortrait;

  /**
   * A RelativeTimeTextView from the curioustechizen ago library. This binding only stores it and
   * sets no time on it.
   */
  @NonNull
  public final RelativeTimeTextView authorSubmitTime;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView openListSubmissions;

  @NonNull
  public final TextView viewCount;

  public PostContentUserHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorName, @NonNull ImageView authorPortrait,
      @NonNull RelativeTimeTextView authorSubmitTime, @NonNull TextView commentCount,
      @NonNull TextView openListSubmissions, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorPortrait = authorPortrait;
    this.authorSubmitTime = authorSubmitTime;
    this.commentCount = commentCount;
    this.openListSubmissions = openListSubmissions;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The view is added below when asked, which needs a non-null
    // parent, and bind always receives the header root.
    View root = inflater.inflate(R.layout.post_content_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentUserHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Lookups run in the order name, portrait, submit time, comment count, open-list submissions,
    // view count. The exception reports the earliest missing id in that order.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_portrait;
      ImageView authorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (authorPortrait == null) {
        break missingId;
      }

      id = R.id.author_submit_time;
      RelativeTimeTextView authorSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (authorSubmitTime == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.open_list_submissions;
      TextView openListSubmissions = ViewBindings.findChildViewById(rootView, id);
      if (openListSubmissions == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PostContentUserHeaderBinding((LinearLayout) rootView, authorName, authorPortrait,
          authorSubmitTime, commentCount, openListSubmissions, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
