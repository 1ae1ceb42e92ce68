/*
 * Binds post_open_list_load: a LinearLayout root with one required child, postLoadMoreButton,
 * typed as the app's TextView widget. inflate builds the tree and passes it to bind, which finds
 * that child by ID; if it is absent bind throws a NullPointerException naming the ID instead of
 * returning a binding with a null field.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class PostOpenListLoadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView postLoadMoreButton;

  public PostOpenListLoadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView postLoadMoreButton) {
    this.rootView = rootView;
    this.postLoadMoreButton = postLoadMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOpenListLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOpenListLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachment follows only when attachToParent is true, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.post_open_list_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOpenListLoadBinding bind(@NonNull View rootView) {
    // With a single lookup, the error path can only be reached with id set to
    // post_load_more_button.
    int id;
    missingId: {
      id = R.id.post_load_more_button;
      TextView postLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (postLoadMoreButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only once the button is found.
      return new PostOpenListLoadBinding((LinearLayout) rootView, postLoadMoreButton);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
