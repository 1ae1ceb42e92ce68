/*
 * Gives typed access to the fragment_home layout: a LinearLayout root holding an app bar, a
 * toolbar with a badge frame, a tab strip, a view pager, a banner container and a coordinator
 * container. The inflate overloads build this tree and pass its root to bind. bind checks the
 * seven child ids one after another and throws on the first that is absent, so the constructor is
 * reached only with all views found.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.PandaToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are public and final, so callers read the views directly and a binding stays tied to the
 * one tree it was made from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CoordinatorLayout homeContainer;

  @NonNull
  public final PandaToolbar mainToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbarBadge;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views as given; any non-null guarantee comes from bind, not from this constructor.
   */
  public FragmentHomeBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bannerContainer, @NonNull CoordinatorLayout homeContainer,
      @NonNull PandaToolbar mainToolbar, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout toolbarBadge, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.bannerContainer = bannerContainer;
    this.homeContainer = homeContainer;
    this.mainToolbar = mainToolbar;
    this.tabLayout = tabLayout;
    this.toolbarBadge = toolbarBadge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it receives the view through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order app_bar_layout, banner_container, home_container, main_toolbar,
    // tab_layout, toolbar_badge, view_pager; e.g. if tab_layout is missing, the loop of checks
    // stops there and id keeps that value for the error.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.home_container;
      CoordinatorLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      PandaToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_badge;
      FrameLayout toolbarBadge = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBadge == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, appBarLayout, bannerContainer,
          homeContainer, mainToolbar, tabLayout, toolbarBadge, viewPager);
    }
    // The numeric id becomes its resource name so the message points to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
