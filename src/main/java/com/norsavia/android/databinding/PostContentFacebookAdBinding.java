/*
 * Gives typed access to the Facebook native ad layout. inflate builds the tree from
 * R.layout.post_content_facebook_ad and passes it to bind. bind looks up seven child views by id,
 * among them a NativeAdLayout from the com.facebook.ads library, and returns them with the
 * LinearLayout root. A holder is returned only when every id is found; otherwise bind throws,
 * naming the first missing id.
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

public final class PostContentFacebookAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView nativeAdCallToAction;

  /**
   * A separate LinearLayout found by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout nativeAdContainer;

  /**
   * NativeAdLayout from the com.facebook.ads library; like the other fields, it is found from the
   * root and not nested lookups.
   */
  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSubtitle;

  @NonNull
  public final ProgressBar progressBar;

  public PostContentFacebookAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView nativeAdCallToAction,
      @NonNull LinearLayout nativeAdContainer, @NonNull NativeAdLayout nativeAdLayout,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSubtitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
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
  public static PostContentFacebookAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentFacebookAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by addView below, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.post_content_facebook_ad, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentFacebookAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups run in this fixed order. id is updated before each so that a break leaves it
      // holding the missing view's id.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout; a tree with every id but a
      // different root type still fails here.
      return new PostContentFacebookAdBinding((LinearLayout) rootView, adChoicesContainer,
          nativeAdCallToAction, nativeAdContainer, nativeAdLayout, nativeAdSocialContext,
          nativeAdSubtitle, progressBar);
    }
    // For example, if the first four views are found but the social-context text is not, id is
    // R.id.native_ad_social_context, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
