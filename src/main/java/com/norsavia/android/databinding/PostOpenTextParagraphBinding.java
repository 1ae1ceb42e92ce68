/*
 * Binds post_open_text_paragraph: a LinearLayout root with one required child, postContentTitle, a
 * platform TextView. inflate builds the tree and calls bind, which searches for that child by ID
 * and either returns the binding or throws a NullPointerException naming the missing ID.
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

public final class PostOpenTextParagraphBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView postContentTitle;

  public PostOpenTextParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView postContentTitle) {
    this.rootView = rootView;
    this.postContentTitle = postContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOpenTextParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOpenTextParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the flag below decides, and true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.post_open_text_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOpenTextParagraphBinding bind(@NonNull View rootView) {
    // id records the ID being searched so the error path can name it.
    int id;
    // Breaking out of this labeled block skips construction and goes straight to the failure
    // report.
    missingId: {
      id = R.id.post_content_title;
      TextView postContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (postContentTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // succeeds.
      return new PostOpenTextParagraphBinding((LinearLayout) rootView, postContentTitle);
    }
    // Example: if post_content_title is absent, id still holds that ID and its resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
