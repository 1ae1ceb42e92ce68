/*
 * Holds typed references to the twelve child views of the drawer_header_logged_in layout, so
 * callers can reach them without repeated id lookups. inflate attaches the layout's views directly
 * to a caller-supplied parent and then binds that parent, so the parent becomes the root. bind can
 * also be called on any view tree that already contains these ids. bind resolves each id in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class DrawerHeaderLoggedInBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The text fields use the app's own TextView from its ui.widget package rather than
   * android.widget.TextView. A view with this id of another class therefore fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView headerActivity;

  @NonNull
  public final ImageView headerAuthorImage;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final ImageView headerBadgeIcon;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView headerProfile;

  @NonNull
  public final ImageView headerProfileIcon;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final RelativeLayout myProfileContainer;

  /**
   * Stores the given views as they are, without checking them. bind is the path that guarantees
   * every one of them was found.
   */
  public DrawerHeaderLoggedInBinding(@NonNull View rootView,
      @NonNull RelativeLayout activityContainer, @NonNull ImageView activityIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView headerActivity,
      @NonNull ImageView headerAuthorImage, @NonNull ImageView headerBackground,
      @NonNull ImageView headerBadgeIcon, @NonNull TextView headerName,
      @NonNull TextView headerProfile, @NonNull ImageView headerProfileIcon,
      @NonNull TextView headerSubtitle, @NonNull RelativeLayout myProfileContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityIcon = activityIcon;
    this.contentLayout = contentLayout;
    this.headerActivity = headerActivity;
    this.headerAuthorImage = headerAuthorImage;
    this.headerBackground = headerBackground;
    this.headerBadgeIcon = headerBadgeIcon;
    this.headerName = headerName;
    this.headerProfile = headerProfile;
    this.headerProfileIcon = headerProfileIcon;
    this.headerSubtitle = headerSubtitle;
    this.myProfileContainer = myProfileContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked even though it is annotated @NonNull, because the layout's views are
    // attached to it and it becomes the binding's root. A null parent fails here with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because bind searches parent itself for the attached views.
    inflater.inflate(R.layout.drawer_header_logged_in, parent);
    return bind(parent);
  }

  /**
   * Looks up each required child under rootView in the order below. The current id is stored
   * before each lookup, so that on a miss the labelled block is left with id still naming the
   * absent view. For example, if header_name is missing, the first seven lookups succeed, id holds
   * R.id.header_name, and the thrown message ends with that id's resource name.
   */
  @NonNull
  public static DrawerHeaderLoggedInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_container;
      RelativeLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_activity;
      TextView headerActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerActivity == null) {
        break missingId;
      }

      id = R.id.header_author_image;
      ImageView headerAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (headerAuthorImage == null) {
        break missingId;
      }

      id = R.id.header_background;
      ImageView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_badge_icon;
      ImageView headerBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerBadgeIcon == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.header_profile;
      TextView headerProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerProfile == null) {
        break missingId;
      }

      id = R.id.header_profile_icon;
      ImageView headerProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerProfileIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.my_profile_container;
      RelativeLayout myProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProfileContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found a view.
      return new DrawerHeaderLoggedInBinding(rootView, activityContainer, activityIcon,
          contentLayout, headerActivity, headerAuthorImage, headerBackground, headerBadgeIcon,
          headerName, headerProfile, headerProfileIcon, headerSubtitle, myProfileContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and itself throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
