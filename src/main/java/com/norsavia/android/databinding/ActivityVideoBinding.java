/*
 * Binds the video layout, which holds a PlayerView, play/pause and seek controls with start and
 * end time labels, a media controller frame, and error and progress views. inflate creates the
 * tree and then always calls bind. bind looks up eight children by ID, reuses the root itself as
 * the parent field, and only then builds the object. If any of the eight lookups finds nothing,
 * bind throws and names the first missing ID.
 */
package com.norsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView buttonPlayPause;

  @NonNull
  public final FrameLayout mediaController;

  /**
   * This is not a child: bind stores the root view here, so parent and rootView refer to the same
   * object.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final ErrorView videoError;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * The arguments are positional and several share a type. Swapping, for example, textViewEndTime
   * and textViewStartTime, or mediaController and parent, would still compile but would wire the
   * wrong views.
   */
  public ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonPlayPause,
      @NonNull FrameLayout mediaController, @NonNull FrameLayout parent, @NonNull SeekBar seekBar,
      @NonNull TextView textViewEndTime, @NonNull TextView textViewStartTime,
      @NonNull ErrorView videoError, @NonNull PlayerView videoPlayer,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.buttonPlayPause = buttonPlayPause;
    this.mediaController = mediaController;
    this.parent = parent;
    this.seekBar = seekBar;
    this.textViewEndTime = textViewEndTime;
    this.textViewStartTime = textViewStartTime;
    this.videoError = videoError;
    this.videoPlayer = videoPlayer;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This parent is the inflate parameter, the container to attach to; it has no link to the
    // parent field, which bind sets to the root.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button_play_pause, media_controller, seekBar, the two time
    // labels, video_error, video_player, video_progress. If video_player and video_progress are
    // both missing, video_player is reported because it is checked first.
    missingId: {
      id = R.id.button_play_pause;
      ImageView buttonPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      id = R.id.media_controller;
      FrameLayout mediaController = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      // No lookup happens here, so id is unchanged and this step can never lead to the
      // missing-view path. A root that is not a FrameLayout fails with a ClassCastException before
      // seekBar is looked up.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView_end_time;
      TextView textViewEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textView_start_time;
      TextView textViewStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.video_error;
      ErrorView videoError = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (videoError == null) {
        break missingId;
      }

      id = R.id.video_player;
      // PlayerView comes from the ExoPlayer UI library, so the view under video_player must be an
      // instance of that class for this cast to pass.
      PlayerView videoPlayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here; the object is the same one already
      // stored in the parent local.
      return new ActivityVideoBinding((FrameLayout) rootView, buttonPlayPause, mediaController,
          parent, seekBar, textViewEndTime, textViewStartTime, videoError, videoPlayer,
          videoProgress);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.norsavia.android:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
