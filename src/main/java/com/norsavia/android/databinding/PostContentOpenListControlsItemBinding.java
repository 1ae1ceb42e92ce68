/*
 * Binds one open-list controls item: a LinearLayout root, which also serves as postOpenListItem,
 * plus a bottom divider View and an author portrait ImageView found by id. inflate expands
 * R.layout.post_content_open_list_controls_item and hands the root to bind. Construction stops at
 * the first missing id and reports it by resource name.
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

public final class PostContentOpenListControlsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View openListBottomDivider;

  @NonNull
  public final ImageView postOpenListAuthorPortrait;

  @NonNull
  public final LinearLayout postOpenListItem;

  public PostContentOpenListControlsItemBinding(@NonNull LinearLayout rootView,
      @NonNull View openListBottomDivider, @NonNull ImageView postOpenListAuthorPortrait,
      @NonNull LinearLayout postOpenListItem) {
    this.rootView = rootView;
    this.openListBottomDivider = openListBottomDivider;
    this.postOpenListAuthorPortrait = postOpenListAuthorPortrait;
    this.postOpenListItem = postOpenListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentOpenListControlsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentOpenListControlsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand below, so bind always sees the item root. Passing attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.post_content_open_list_controls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentOpenListControlsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Only two children are looked up, divider before portrait, because the item view is the root
    // itself.
    missingId: {
      id = R.id.open_list_bottom_divider;
      View openListBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (openListBottomDivider == null) {
        break missingId;
      }

      id = R.id.post_open_list_author_portrait;
      ImageView postOpenListAuthorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListAuthorPortrait == null) {
        break missingId;
      }

      // postOpenListItem is the same object as rootView, so changes made through either field
      // affect one LinearLayout.
      LinearLayout postOpenListItem = (LinearLayout) rootView;

      return new PostContentOpenListControlsItemBinding((LinearLayout) rootView,
          openListBottomDivider, postOpenListAuthorPortrait, postOpenListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
