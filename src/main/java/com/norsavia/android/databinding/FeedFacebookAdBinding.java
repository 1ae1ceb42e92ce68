/*
 * Binds the feed_facebook_ad layout: a LinearLayout root containing a NativeAdLayout from the
 * com.facebook.ads library, plus ad-choices, bottom and content containers, call-to-action,
 * social-context and subtitle text, and a progress bar. inflate builds the root detached and adds
 * it to parent only when attachToParent is true, then bind searches that root for eight ids in a
 * fixed order. A binding is returned only when all eight views exist; otherwise bind throws with
 * the resource name of the first missing id. The LinearLayout cast on the root is reached only
 * after every lookup has succeeded.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.facebook.ads.NativeAdLayout;

public final class FeedFacebookAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView nativeAdCallToAction;

  /**
   * A LinearLayout here, while the feed_dfp_ad binding expects a NativeAdView under the same
   * R.id.native_ad_container. Each layout therefore needs its own class for that id.
   */
  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSubtitle;

  @NonNull
  public final ProgressBar progressBar;

  public FeedFacebookAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout bottomLayout,
      @NonNull TextView nativeAdCallToAction, @NonNull LinearLayout nativeAdContainer,
      @NonNull NativeAdLayout nativeAdLayout, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdSubtitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.bottomLayout = bottomLayout;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSubtitle = nativeAdSubtitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFacebookAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFacebookAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching parent without
    // attaching it. The explicit addView then attaches it only on request, and with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.feed_facebook_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFacebookAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. With, say, native_ad_layout and
      // progress_bar both absent, the first four lookups succeed and the message names
      // native_ad_layout.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      NativeAdLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_subtitle;
      TextView nativeAdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class fails after every
      // child lookup has already succeeded.
      return new FeedFacebookAdBinding((LinearLayout) rootView, adChoicesContainer, bottomLayout,
          nativeAdCallToAction, nativeAdContainer, nativeAdLayout, nativeAdSocialContext,
          nativeAdSubtitle, progressBar);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
