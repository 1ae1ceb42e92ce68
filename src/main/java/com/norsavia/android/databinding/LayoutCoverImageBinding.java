/*
 * Binds the layout_cover_image layout, which is inflated into a caller-supplied parent so that the
 * parent becomes the binding's root. bind finds a gradient view, a GifImageView and a horizontal
 * ProgressBar by id, and throws with the first missing id's resource name. Nothing is cached, so
 * each bind call repeats the lookups.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutCoverImageBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind, stored without a cast.
   */
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so the gradient may be any view class.
   */
  @NonNull
  public final View coverGradient;

  @NonNull
  public final GifImageView coverImage;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  public LayoutCoverImageBinding(@NonNull View rootView, @NonNull View coverGradient,
      @NonNull GifImageView coverImage, @NonNull ProgressBar progressBarHorizontal) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.coverImage = coverImage;
    this.progressBarHorizontal = progressBarHorizontal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and bind then searches from
    // parent.
    inflater.inflate(R.layout.layout_cover_image, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCoverImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cover_gradient;
      View coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.cover_image;
      GifImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The lookups run gradient, image, progress bar, so with both cover_image and
      // progress_bar_horizontal missing, the error names cover_image.
      id = R.id.progress_bar_horizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      return new LayoutCoverImageBinding(rootView, coverGradient, coverImage,
          progressBarHorizontal);
    }
    // The name is read from the root view's resources, giving the full package:type/entry form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
