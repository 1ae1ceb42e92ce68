/*
 * Holds typed references to the views of the fragment_post layout: a RelativeLayout root
 * containing a Container list, a CoordinatorLayout, a FloatingActionButton and a Toolbar. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order, then either
 * builds the binding or throws with the first id it could not find. Callers read the public final
 * fields afterwards, and none of them can be reassigned.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.ene.toro.widget.Container;

public final class FragmentPostBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Container postContentList;

  @NonNull
  public final CoordinatorLayout postCoordinator;

  @NonNull
  public final FloatingActionButton postFab;

  @NonNull
  public final Toolbar postToolbar;

  public FragmentPostBinding(@NonNull RelativeLayout rootView,
      @NonNull Container postContentList, @NonNull CoordinatorLayout postCoordinator,
      @NonNull FloatingActionButton postFab, @NonNull Toolbar postToolbar) {
    this.rootView = rootView;
    this.postContentList = postContentList;
    this.postCoordinator = postCoordinator;
    this.postFab = postFab;
    this.postToolbar = postToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves the add to the caller; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.post_content_list;
      Container postContentList = ViewBindings.findChildViewById(rootView, id);
      if (postContentList == null) {
        break missingId;
      }

      id = R.id.post_coordinator;
      CoordinatorLayout postCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (postCoordinator == null) {
        break missingId;
      }

      id = R.id.post_fab;
      FloatingActionButton postFab = ViewBindings.findChildViewById(rootView, id);
      if (postFab == null) {
        break missingId;
      }

      id = R.id.post_toolbar;
      Toolbar postToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all four lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-id error.
      return new FragmentPostBinding((RelativeLayout) rootView, postContentList, postCoordinator,
          postFab, postToolbar);
    }
    // If post_fab is absent, for example, id still holds R.id.post_fab here, and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
