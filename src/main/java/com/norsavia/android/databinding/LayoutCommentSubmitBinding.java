/*
 * Binds the layout_comment_submit layout, a RelativeLayout whose root is itself the comments post
 * section, holding a divider, a submit image and a text field. bind casts the root first, then
 * resolves the three children by id in order and throws with the first missing id's resource name.
 * FragmentReplyCommentsBinding calls this same bind on its nested section, so changes to these ids
 * affect that layout too.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class LayoutCommentSubmitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the section's name.
   */
  @NonNull
  public final RelativeLayout commentsPostSection;

  /**
   * Typed as plain View, so the divider may be any view class.
   */
  @NonNull
  public final View commentsPostSectionDivider;

  @NonNull
  public final ImageView commentsPostSubmit;

  @NonNull
  public final EditText commentsPostText;

  public LayoutCommentSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentsPostSection,
      @NonNull View commentsPostSectionDivider, @NonNull ImageView commentsPostSubmit,
      @NonNull EditText commentsPostText) {
    this.rootView = rootView;
    this.commentsPostSection = commentsPostSection;
    this.commentsPostSectionDivider = commentsPostSectionDivider;
    this.commentsPostSubmit = commentsPostSubmit;
    this.commentsPostText = commentsPostText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.layout_comment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentSubmitBinding bind(@NonNull View rootView) {
    // The root view itself is the comments post section.
    RelativeLayout commentsPostSection = (RelativeLayout) rootView;
    // Because the root cast above runs before any lookup, a root that is not a RelativeLayout
    // throws ClassCastException before any missing child is reported.
    int id;
    missingId: {
      id = R.id.comments_post_section_divider;
      View commentsPostSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentsPostSectionDivider == null) {
        break missingId;
      }

      // The submit control is an ImageView, not a button class; the lookup only needs that type.
      id = R.id.comments_post_submit;
      ImageView commentsPostSubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentsPostSubmit == null) {
        break missingId;
      }

      id = R.id.comments_post_text;
      EditText commentsPostText = ViewBindings.findChildViewById(rootView, id);
      if (commentsPostText == null) {
        break missingId;
      }

      // rootView is cast again here, so both RelativeLayout fields reference the same object.
      return new LayoutCommentSubmitBinding((RelativeLayout) rootView, commentsPostSection,
          commentsPostSectionDivider, commentsPostSubmit, commentsPostText);
    }
    // If comments_post_text is missing, for example, id still holds R.id.comments_post_text, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
