/*
 * Binds the feed_mrec_ad layout. bind looks up a title TextView and a LinearLayout with id
 * native_ad_container under the root, and the instance keeps both beside the root LinearLayout.
 * Each inflate overload finishes through bind, so freshly inflated trees and existing trees get
 * the same checks.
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

public final class FeedMrecAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout nativeAdContainer;

  public FeedMrecAdBinding(@NonNull LinearLayout rootView, @NonNull TextView adTitle,
      @NonNull LinearLayout nativeAdContainer) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMrecAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedMrecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_mrec_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMrecAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      TextView adTitle = ViewBindings.findChildViewById(rootView, R.id.ad_title);
      if (adTitle == null) {
        id = R.id.ad_title;
        break missingId;
      }

      // This is checked after ad_title, so when both views are absent the exception names
      // ad_title.
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.native_ad_container);
      if (nativeAdContainer == null) {
        id = R.id.native_ad_container;
        break missingId;
      }

      // This throws ClassCastException if the passed root is not a LinearLayout.
      return new FeedMrecAdBinding((LinearLayout) rootView, adTitle, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
