/*
 * Binds the welcome layout, exposing its content frame and toolbar. inflate creates the tree and
 * hands it to bind, which requires both children and throws if either is missing.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a FrameLayout child found by ID, distinct from the root, which is also a FrameLayout.
   */
  @NonNull
  public final FrameLayout welcomeContent;

  @NonNull
  public final Toolbar welcomeToolbar;

  public ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout welcomeContent, @NonNull Toolbar welcomeToolbar) {
    this.rootView = rootView;
    this.welcomeContent = welcomeContent;
    this.welcomeToolbar = welcomeToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a layout missing both children reports welcome_content, because it is
    // checked first.
    missingId: {
      id = R.id.welcome_content;
      FrameLayout welcomeContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (welcomeContent == null) {
        break missingId;
      }

      id = R.id.welcome_toolbar;
      Toolbar welcomeToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (welcomeToolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, welcomeContent, welcomeToolbar);
    }
    // The message names the missing view, e.g. "com.norsavia.android:id/welcome_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
