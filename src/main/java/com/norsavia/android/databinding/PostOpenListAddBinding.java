/*
 * Binds the post_open_list_add layout: a RelativeLayout root holding two text views, one the app's
 * own TextView widget and one the platform TextView. inflate builds the tree and calls bind, which
 * looks up each child by ID in a fixed order and builds the binding only if both are found;
 * otherwise it throws with the name of the missing ID.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class PostOpenListAddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView postOpenListAddImage;

  /**
   * Fully qualified because the imported name TextView refers to the app widget class, not the
   * platform one.
   */
  @NonNull
  public final android.widget.TextView postOpenListExplanation;

  public PostOpenListAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView postOpenListAddImage,
      @NonNull android.widget.TextView postOpenListExplanation) {
    this.rootView = rootView;
    this.postOpenListAddImage = postOpenListAddImage;
    this.postOpenListExplanation = postOpenListExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOpenListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOpenListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.post_open_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOpenListAddBinding bind(@NonNull View rootView) {
    // id always holds the ID searched most recently, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report below, skipping
    // the constructor.
    missingId: {
      id = R.id.post_open_list_add_image;
      TextView postOpenListAddImage = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListAddImage == null) {
        break missingId;
      }

      id = R.id.post_open_list_explanation;
      android.widget.TextView postOpenListExplanation = ViewBindings.findChildViewById(rootView, id);
      if (postOpenListExplanation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new PostOpenListAddBinding((RelativeLayout) rootView, postOpenListAddImage,
          postOpenListExplanation);
    }
    // Example: if post_open_list_add_image is found but post_open_list_explanation is not, id
    // still holds the second ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
