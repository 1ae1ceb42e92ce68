/*
 * Binds the empty_view layout, giving typed access to its close text, details text, image and
 * title. inflate places the layout's views into the given parent and binds the parent, so rootView
 * is that container. bind looks up the four ids in turn and either returns every view or throws
 * for the first missing one. The text views are the app's own TextView class from its ui.widget
 * package.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView emptyClose;

  @NonNull
  public final TextView emptyDetails;

  @NonNull
  public final ImageView emptyPanda;

  @NonNull
  public final TextView emptyTitle;

  public EmptyViewBinding(@NonNull View rootView, @NonNull TextView emptyClose,
      @NonNull TextView emptyDetails, @NonNull ImageView emptyPanda, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyClose = emptyClose;
    this.emptyDetails = emptyDetails;
    this.emptyPanda = emptyPanda;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since it is both where the views are attached and the
    // root they are found under.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the failure path below can name exactly which view
      // was absent.
      id = R.id.empty_close;
      TextView emptyClose = ViewBindings.findChildViewById(rootView, id);
      if (emptyClose == null) {
        break missingId;
      }

      id = R.id.empty_details;
      TextView emptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetails == null) {
        break missingId;
      }

      id = R.id.empty_panda;
      ImageView emptyPanda = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanda == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new EmptyViewBinding(rootView, emptyClose, emptyDetails, emptyPanda, emptyTitle);
    }
    // If, for instance, empty_panda is absent, id holds R.id.empty_panda here and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
