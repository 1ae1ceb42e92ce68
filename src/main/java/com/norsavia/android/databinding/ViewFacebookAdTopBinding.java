/*
 * Binds the view_facebook_ad_top layout, whose views are attached to a caller-supplied parent: a
 * LinearLayout, two TextViews, an ImageView and the Facebook Audience Network MediaView. inflate
 * requires that parent, inflates into it and binds the parent, so the root is the caller's
 * container. bind searches five IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.facebook.ads.MediaView;

public final class ViewFacebookAdTopBinding implements ViewBinding {
  /**
   * A plain View, since the root is the parent passed to inflate rather than a view from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  public ViewFacebookAdTopBinding(@NonNull View rootView, @NonNull LinearLayout middleLayout,
      @NonNull TextView nativeAdBody, @NonNull ImageView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.middleLayout = middleLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFacebookAdTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation because the layout can only be attached to an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the new views to it; the return value is unused and parent
    // is what bind searches.
    inflater.inflate(R.layout.view_facebook_ad_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFacebookAdTopBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched, so the failure path below reports exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container type is accepted as the root.
      return new ViewFacebookAdTopBinding(rootView, middleLayout, nativeAdBody, nativeAdIcon,
          nativeAdMedia, nativeAdTitle);
    }
    // Example: if middle_layout and native_ad_body are found but native_ad_icon is not, id holds
    // native_ad_icon, its resource name goes into the message, and the media and title lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
