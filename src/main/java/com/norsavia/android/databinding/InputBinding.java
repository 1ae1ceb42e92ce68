/*
 * Binds the input layout, whose views are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. bind finds the edit field, image
 * and subtitle by id under the given root and throws, naming the first one missing. There is no
 * inflate overload without a parent, and a null parent is rejected.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class InputBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any container type passed in is accepted as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView inputImage;

  @NonNull
  public final TextView inputSubtitle;

  public InputBinding(@NonNull View rootView, @NonNull EditText inputField,
      @NonNull ImageView inputImage, @NonNull TextView inputSubtitle) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputImage = inputImage;
    this.inputSubtitle = inputSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Casting or inflating into null would not fail here on its own, so the null parent is
    // rejected explicitly with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent.
    inflater.inflate(R.layout.input, parent);
    // Binds from parent itself, which is why getRoot later returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_image;
      ImageView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.input_subtitle;
      TextView inputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inputSubtitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike the bindings whose root class is fixed.
      return new InputBinding(rootView, inputField, inputImage, inputSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
