/*
 * Wraps the fragment_post_pager layout, whose root view is itself the ViewPager, so bind does no
 * child lookup and only checks for null and casts the root.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.norsavia.android.R;

public final class FragmentPostPagerBinding implements ViewBinding {
  @NonNull
  public final ViewPager rootView;

  /**
   * Refers to the same ViewPager instance as rootView, because the layout has no separate pager
   * child.
   */
  @NonNull
  public final ViewPager postPager;

  public FragmentPostPagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager postPager) {
    this.rootView = rootView;
    this.postPager = postPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_post_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPagerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding whose fields are null could
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager throws ClassCastException here.
    ViewPager postPager = (ViewPager) rootView;

    return new FragmentPostPagerBinding((ViewPager) rootView, postPager);
  }
}
