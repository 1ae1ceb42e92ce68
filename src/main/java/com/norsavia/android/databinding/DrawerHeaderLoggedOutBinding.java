/*
 * Binds the drawer_header_logged_out layout: the log-in and sign-up text views and the content
 * container. As with the logged-in header, inflate attaches the layout's views to the given parent
 * and binds that parent, so getRoot returns the parent. bind checks the three ids in order and
 * throws, naming the first one that is absent.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.TextView;

public final class DrawerHeaderLoggedOutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView buttonLogIn;

  @NonNull
  public final TextView buttonSignUp;

  @NonNull
  public final LinearLayout contentLayout;

  public DrawerHeaderLoggedOutBinding(@NonNull View rootView, @NonNull TextView buttonLogIn,
      @NonNull TextView buttonSignUp, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it receives the inflated views and serves as the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.drawer_header_logged_out, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawerHeaderLoggedOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting. If both buttons are missing, the message names
      // button_log_in because it is checked first.
      id = R.id.button_log_in;
      TextView buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      TextView buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new DrawerHeaderLoggedOutBinding(rootView, buttonLogIn, buttonSignUp, contentLayout);
    }
    // id still holds the value set just before the failed lookup, so the resource name here
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
