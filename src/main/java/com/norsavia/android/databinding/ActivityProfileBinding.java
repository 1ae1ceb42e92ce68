/*
 * Wraps the views of the activity_profile layout in typed, non-null fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up every required child by id in a fixed order and passes the results to the
 * constructor. bind can also be called directly on a tree inflated elsewhere. The binding holds
 * nothing but final references taken from the one tree it was built from, and any absent id aborts
 * bind with an exception rather than leaving a field null.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Each public field is final and set once in the constructor, so the references stay tied to the
 * tree that was bound; nothing here clears them.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as CoordinatorLayout because bind casts the root to that
   * class; it is never looked up by id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the app's own TextView from ui.widget rather than android.widget.TextView, as are the
   * other TextView fields here, so the layout must declare that class at each of those ids for the
   * lookup to succeed.
   */
  @NonNull
  public final TextView profileAbout;

  @NonNull
  public final ImageView profileFacebook;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final LinearLayout profileHolder;

  @NonNull
  public final FrameLayout profileHolderBackground;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TabLayout profileIndicator;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ViewPager profilePager;

  @NonNull
  public final ImageView profilePinterest;

  @NonNull
  public final TextView profilePopularPosts;

  @NonNull
  public final TextView profileSubtitle;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final TextView profileTotalPosts;

  @NonNull
  public final TextView profileTotalUpvotes;

  @NonNull
  public final ImageView profileTwitter;

  @NonNull
  public final ImageView profileUserWebsite;

  @NonNull
  public final TextView profileViewCount;

  public ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView profileAbout,
      @NonNull ImageView profileFacebook, @NonNull LinearLayout profileHeader,
      @NonNull LinearLayout profileHolder, @NonNull FrameLayout profileHolderBackground,
      @NonNull ImageView profileImage, @NonNull TabLayout profileIndicator,
      @NonNull TextView profileName, @NonNull ViewPager profilePager,
      @NonNull ImageView profilePinterest, @NonNull TextView profilePopularPosts,
      @NonNull TextView profileSubtitle, @NonNull Toolbar profileToolbar,
      @NonNull TextView profileTotalPosts, @NonNull TextView profileTotalUpvotes,
      @NonNull ImageView profileTwitter, @NonNull ImageView profileUserWebsite,
      @NonNull TextView profileViewCount) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.profileAbout = profileAbout;
    this.profileFacebook = profileFacebook;
    this.profileHeader = profileHeader;
    this.profileHolder = profileHolder;
    this.profileHolderBackground = profileHolderBackground;
    this.profileImage = profileImage;
    this.profileIndicator = profileIndicator;
    this.profileName = profileName;
    this.profilePager = profilePager;
    this.profilePinterest = profilePinterest;
    this.profilePopularPosts = profilePopularPosts;
    this.profileSubtitle = profileSubtitle;
    this.profileToolbar = profileToolbar;
    this.profileTotalPosts = profileTotalPosts;
    this.profileTotalUpvotes = profileTotalUpvotes;
    this.profileTwitter = profileTwitter;
    this.profileUserWebsite = profileUserWebsite;
    this.profileViewCount = profileViewCount;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: parent is given only so the XML root's layout params are
    // resolved against it. The attach is done by hand below so bind always receives the layout
    // root; inflate with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null; the single-argument overload never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout containing every listed id, whether this
   * class inflated it or not.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id it is about to look up, so after a break id still names the view
    // that failed. The order of steps decides which id is reported when several are missing; with
    // both profile_about and profile_name absent, the message names profile_about.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so the declared variable type acts as an unchecked cast: a
      // view of another class at this id throws ClassCastException here instead of breaking.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.profile_about;
      TextView profileAbout = ViewBindings.findChildViewById(rootView, id);
      if (profileAbout == null) {
        break missingId;
      }

      id = R.id.profile_facebook;
      ImageView profileFacebook = ViewBindings.findChildViewById(rootView, id);
      if (profileFacebook == null) {
        break missingId;
      }

      id = R.id.profile_header;
      LinearLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_holder;
      LinearLayout profileHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileHolder == null) {
        break missingId;
      }

      id = R.id.profile_holder_background;
      FrameLayout profileHolderBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileHolderBackground == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_indicator;
      TabLayout profileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileIndicator == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_pager;
      ViewPager profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.profile_pinterest;
      ImageView profilePinterest = ViewBindings.findChildViewById(rootView, id);
      if (profilePinterest == null) {
        break missingId;
      }

      id = R.id.profile_popular_posts;
      TextView profilePopularPosts = ViewBindings.findChildViewById(rootView, id);
      if (profilePopularPosts == null) {
        break missingId;
      }

      id = R.id.profile_subtitle;
      TextView profileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.profile_total_posts;
      TextView profileTotalPosts = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalPosts == null) {
        break missingId;
      }

      id = R.id.profile_total_upvotes;
      TextView profileTotalUpvotes = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalUpvotes == null) {
        break missingId;
      }

      id = R.id.profile_twitter;
      ImageView profileTwitter = ViewBindings.findChildViewById(rootView, id);
      if (profileTwitter == null) {
        break missingId;
      }

      id = R.id.profile_user_website;
      ImageView profileUserWebsite = ViewBindings.findChildViewById(rootView, id);
      if (profileUserWebsite == null) {
        break missingId;
      }

      id = R.id.profile_view_count;
      TextView profileViewCount = ViewBindings.findChildViewById(rootView, id);
      if (profileViewCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appBarLayout, profileAbout,
          profileFacebook, profileHeader, profileHolder, profileHolderBackground, profileImage,
          profileIndicator, profileName, profilePager, profilePinterest, profilePopularPosts,
          profileSubtitle, profileToolbar, profileTotalPosts, profileTotalUpvotes, profileTwitter,
          profileUserWebsite, profileViewCount);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // <package>:id/profile_about, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, since every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
