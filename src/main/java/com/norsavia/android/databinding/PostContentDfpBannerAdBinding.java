/*
 * Gives typed access to the DFP banner ad layout. inflate builds the tree from
 * R.layout.post_content_dfp_banner_ad. bind looks up five child views by id: the price, store and
 * call-to-action texts, a NativeAdView from the Google Mobile Ads library, and a progress bar. The
 * FrameLayout root and the five views are returned together only when every id is found. Otherwise
 * bind throws, naming the first missing id.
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

public final class PostContentDfpBannerAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final TextView contentadCallToAction;

  /**
   * The ad's container view. The text views are separate fields, looked up from the root and not
   * from this container.
   */
  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  public PostContentDfpBannerAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adPrice,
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
  public static PostContentDfpBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentDfpBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only resolves layout params; attaching is done by addView below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.post_content_dfp_banner_ad, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentDfpBannerAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Views are looked up in this fixed order. id is set before each lookup so it names the
      // missing view after a break.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PostContentDfpBannerAdBinding((FrameLayout) rootView, adPrice, adStore,
          contentadCallToAction, nativeAdContainer, progressBar);
    }
    // For example, if every view but the progress bar is found, id is R.id.progress_bar and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
