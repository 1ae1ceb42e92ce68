/*
 * Wraps the ImageView at the root of the toolbar_panda_image layout and exposes it twice, as
 * rootView and as mainToolbarLogo. inflate builds the view and passes it to bind, which checks for
 * null and casts the root; no child search happens because the logo is the root itself.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsavia.android.R;

public final class ToolbarPandaImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView mainToolbarLogo;

  /**
   * When built through bind, both fields hold the same ImageView.
   */
  public ToolbarPandaImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView mainToolbarLogo) {
    this.rootView = rootView;
    this.mainToolbarLogo = mainToolbarLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPandaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPandaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the flag below; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_panda_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPandaImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    ImageView mainToolbarLogo = (ImageView) rootView;

    return new ToolbarPandaImageBinding((ImageView) rootView, mainToolbarLogo);
  }
}
