/*
 * Binds a paragraph block of post content: a LinearLayout root with a divider View, a show-more
 * TextView and a title TextView, each resolved by id. inflate expands
 * R.layout.post_content_paragraph and calls bind. bind looks up the three children in the fixed
 * order divider, show-more, title, and builds the binding only when all are present.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class PostContentParagraphBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View postContentDivider;

  @NonNull
  public final TextView postContentShowMore;

  /**
   * Same name as the heading binding's field, but here the title is a child found by id, not the
   * root.
   */
  @NonNull
  public final TextView postContentTitle;

  public PostContentParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull View postContentDivider, @NonNull TextView postContentShowMore,
      @NonNull TextView postContentTitle) {
    this.rootView = rootView;
    this.postContentDivider = postContentDivider;
    this.postContentShowMore = postContentShowMore;
    this.postContentTitle = postContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating, so bind gets the paragraph root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.post_content_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentParagraphBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Example: a layout with the divider and the title but no show-more view stops at the second
    // lookup. The title is never searched, and the exception names post_content_show_more.
    missingId: {
      id = R.id.post_content_divider;
      View postContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (postContentDivider == null) {
        break missingId;
      }

      id = R.id.post_content_show_more;
      TextView postContentShowMore = ViewBindings.findChildViewById(rootView, id);
      if (postContentShowMore == null) {
        break missingId;
      }

      id = R.id.post_content_title;
      TextView postContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (postContentTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new PostContentParagraphBinding((LinearLayout) rootView, postContentDivider,
          postContentShowMore, postContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
