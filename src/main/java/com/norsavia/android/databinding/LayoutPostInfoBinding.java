/*
 * Gives typed access to the views of the post-info layout. Both inflate overloads build the view
 * tree from R.layout.layout_post_info and pass it to bind. bind looks up six child views by id and
 * wraps them, together with the root, in one immutable holder. bind can also be called on a tree
 * inflated elsewhere, provided its root is a LinearLayout and every id is present. If any id is
 * absent, bind throws rather than return a partly filled binding, so each field can be read
 * without null checks.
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

public final class LayoutPostInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView authorPortrait;

  @NonNull
  public final RelativeTimeTextView authorSubmitTime;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView openListSubmissions;

  @NonNull
  public final TextView viewCount;

  /**
   * Stores the views as given without checking or looking anything up; bind is the method in this
   * class that fills it from a real tree.
   */
  public LayoutPostInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName,
      @NonNull ImageView authorPortrait, @NonNull RelativeTimeTextView authorSubmitTime,
      @NonNull TextView commentCount, @NonNull TextView openListSubmissions,
      @NonNull TextView viewCount) {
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
  public static LayoutPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it. Attaching is done
    // separately below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_post_info, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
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

      // This cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new LayoutPostInfoBinding((LinearLayout) rootView, authorName, authorPortrait,
          authorSubmitTime, commentCount, openListSubmissions, viewCount);
    }
    // getResourceName turns the numeric id into a package:type/entry string, here ending in
    // id/author_name when the first lookup failed. Lookups stop at the first missing id, so only
    // that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
