/*
 * Wraps the view tree of the feed_header layout. inflate creates the tree, and bind finds the
 * single required child with id mock_header, so callers get that child without repeated lookups.
 * Both inflate overloads end in bind, so any binding built through them has non-null fields.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class FeedHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View mockHeader;

  public FeedHeaderBinding(@NonNull FrameLayout rootView, @NonNull View mockHeader) {
    this.rootView = rootView;
    this.mockHeader = mockHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here with false, so a given parent only supplies layout params. The
    // next step attaches the view when asked. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      View mockHeader = ViewBindings.findChildViewById(rootView, R.id.mock_header);
      if (mockHeader == null) {
        id = R.id.mock_header;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FeedHeaderBinding((FrameLayout) rootView, mockHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
