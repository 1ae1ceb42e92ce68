/*
 * Gives typed access to the video-view layout. inflate builds the tree from
 * R.layout.layout_video_view, and bind looks up three child views by id. bind either returns a
 * holder with every field set or throws on the first missing id. The root FrameLayout is exposed
 * twice, as rootView and as imageContainer, so both fields refer to the same object.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;

public final class LayoutVideoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final View player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView soundIcon;

  public LayoutVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull View player, @NonNull ProgressBar progressBar,
      @NonNull ImageView soundIcon) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.player = player;
    this.progressBar = progressBar;
    this.soundIcon = soundIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching happens next with addView, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is made for imageContainer: the root itself fills it. This cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout imageContainer = (FrameLayout) rootView;

      id = R.id.player;
      // player is typed only as View, so a view of any type with this id is accepted.
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sound_icon;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      return new LayoutVideoViewBinding((FrameLayout) rootView, imageContainer, player,
          progressBar, soundIcon);
    }
    // id holds the last id tried, which is the missing one. For example, if player was found but
    // the progress bar was not, it is R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
