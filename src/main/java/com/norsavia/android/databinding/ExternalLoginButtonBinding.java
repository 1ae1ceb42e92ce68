/*
 * Binds the external_login_button layout: an icon, a separator and a text label. inflate attaches
 * the layout's views to the supplied parent and binds that parent. bind resolves the three ids in
 * order and throws, naming the first one absent, so a returned binding always holds all three
 * views.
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

public final class ExternalLoginButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView externalLoginIcon;

  /**
   * Typed as a plain View, so any view class with this id is accepted. Only the icon and the text
   * are required to be of a specific class.
   */
  @NonNull
  public final View externalLoginSeparator;

  @NonNull
  public final TextView externalLoginText;

  public ExternalLoginButtonBinding(@NonNull View rootView, @NonNull ImageView externalLoginIcon,
      @NonNull View externalLoginSeparator, @NonNull TextView externalLoginText) {
    this.rootView = rootView;
    this.externalLoginIcon = externalLoginIcon;
    this.externalLoginSeparator = externalLoginSeparator;
    this.externalLoginText = externalLoginText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws for a null parent because the views are attached to it and it serves as the root for
    // the lookups.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.external_login_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ExternalLoginButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.external_login_icon;
      ImageView externalLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (externalLoginIcon == null) {
        break missingId;
      }

      id = R.id.external_login_separator;
      View externalLoginSeparator = ViewBindings.findChildViewById(rootView, id);
      if (externalLoginSeparator == null) {
        break missingId;
      }

      id = R.id.external_login_text;
      TextView externalLoginText = ViewBindings.findChildViewById(rootView, id);
      if (externalLoginText == null) {
        break missingId;
      }

      return new ExternalLoginButtonBinding(rootView, externalLoginIcon, externalLoginSeparator,
          externalLoginText);
    }
    // getResourceName converts the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
