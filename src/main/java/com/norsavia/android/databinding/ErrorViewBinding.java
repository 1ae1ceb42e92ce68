/*
 * Binds the error_view layout's image and retry text. inflate attaches the views to the supplied
 * parent and binds that parent. bind finds the two ids in order, returning the binding only when
 * both exist and otherwise throwing with the resource name of the missing one.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView errorPanda;

  @NonNull
  public final TextView errorRetry;

  public ErrorViewBinding(@NonNull View rootView, @NonNull ImageView errorPanda,
      @NonNull TextView errorRetry) {
    this.rootView = rootView;
    this.errorPanda = errorPanda;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result of inflate is not used; parent itself is searched by bind and kept as the root.
    inflater.inflate(R.layout.error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_panda;
      ImageView errorPanda = ViewBindings.findChildViewById(rootView, id);
      if (errorPanda == null) {
        break missingId;
      }

      // Checked after error_panda, so when both views are absent the exception names error_panda.
      id = R.id.error_retry;
      TextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      return new ErrorViewBinding(rootView, errorPanda, errorRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
