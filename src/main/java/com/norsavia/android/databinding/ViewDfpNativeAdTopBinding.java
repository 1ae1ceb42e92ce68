/*
 * Binds the view_dfp_native_ad_top layout, whose views are attached to a parent the caller
 * supplies: a Google Mobile Ads MediaView, a RatingBar, three TextViews and an ImageView. The only
 * inflate overload requires that parent, inflates into it and then binds the parent itself, so
 * getRoot returns the parent container. bind searches for six IDs in a fixed order and throws on
 * the first one that is absent.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class ViewDfpNativeAdTopBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view of the
   * layout's own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final ImageView contentadLogo;

  public ViewDfpNativeAdTopBinding(@NonNull View rootView, @NonNull MediaView adMedia,
      @NonNull RatingBar adStars, @NonNull TextView contentadAdvertiser,
      @NonNull TextView contentadBody, @NonNull TextView contentadHeadline,
      @NonNull ImageView contentadLogo) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadHeadline = contentadHeadline;
    this.contentadLogo = contentadLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload: the layout's views need a parent to be attached to.
   */
  @NonNull
  public static ViewDfpNativeAdTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so its return value is
    // ignored and parent becomes the root passed to bind.
    inflater.inflate(R.layout.view_dfp_native_ad_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDfpNativeAdTopBinding bind(@NonNull View rootView) {
    // id tracks the last ID searched, so after any break it names the missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and the remaining
    // lookups.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      ImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field.
      return new ViewDfpNativeAdTopBinding(rootView, adMedia, adStars, contentadAdvertiser,
          contentadBody, contentadHeadline, contentadLogo);
    }
    // Example: if ad_media, ad_stars and contentad_advertiser are found but contentad_body is
    // absent, id holds contentad_body and the message names it; the headline and logo are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
