/*
 * Binds the feed_dfp_ad layout, whose root is a FrameLayout. The layout holds a NativeAdView from
 * the Google Mobile Ads library, price, store and call-to-action text, and a progress bar. Unlike
 * the bindings that attach to a parent, inflate creates a standalone root and adds it to parent
 * only on request. bind then searches that root for five ids in order and returns the binding only
 * if all of them are found.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class FeedDfpAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * These text fields are android.widget.TextView, not the app's own TextView used by the drawer
   * and empty-view bindings.
   */
  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  public FeedDfpAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adPrice,
      @NonNull TextView adStore, @NonNull TextView contentadCallToAction,
      @NonNull NativeAdView nativeAdContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.contentadCallToAction = contentadCallToAction;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params suited to parent without
    // attaching the view. Adding it afterwards keeps attachment under the control of
    // attachToParent, and when that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feed_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id is reported before the root's type is checked. The FrameLayout cast happens only
   * after all five lookups succeed, and a root of another class then fails with a
   * ClassCastException.
   */
  @NonNull
  public static FeedDfpAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FeedDfpAdBinding((FrameLayout) rootView, adPrice, adStore, contentadCallToAction,
          nativeAdContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
