/*
 * Wraps the fragment_profile layout, whose root view is a Container. That one object serves as
 * both rootView and profileRecycler, so bind does no child lookup and only checks for null and
 * casts.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;

import im.ene.toro.widget.Container;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final Container rootView;

  /**
   * Same instance as rootView, exposed under the recycler's name.
   */
  @NonNull
  public final Container profileRecycler;

  public FragmentProfileBinding(@NonNull Container rootView, @NonNull Container profileRecycler) {
    this.rootView = rootView;
    this.profileRecycler = profileRecycler;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding whose fields are null could
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Container throws ClassCastException here.
    Container profileRecycler = (Container) rootView;

    return new FragmentProfileBinding((Container) rootView, profileRecycler);
  }
}
