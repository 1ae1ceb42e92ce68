/*
 * Binds the video screen's views and three click handlers onto the activity: the video surface,
 * the play/pause button and the controls container. Each clickable view is stored both on the
 * target and in a field here, and gets a debouncing listener that calls the matching target
 * method. unbind nulls the target's eight view fields and then detaches the three listeners
 * through the views held here. A second call throws because the target reference is already
 * cleared.
 */
package com.norsavia.android.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;
import com.norsavia.android.ui.widget.ErrorView;

import im.ene.lab.toro.player.widget.ToroVideoView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View videoClickView;

  private View controlsClickView;

  private View playPauseClickView;

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The video view both fills a field and receives clicks, so one lookup serves both. The
    // description string names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onVideoLayoutClick'");
    target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", ToroVideoView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoLayoutClick();
      }
    });
    target.errorView = Utils.findRequiredViewAsType(source, R.id.video_error, "field 'errorView'", ErrorView.class);
    // progressBar is bound as a plain View with no type check, unlike the typed lookups around it.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.playPauseButton, "field 'playPauseButton' and method 'onPlayButtonClick'");
    target.playPauseButton = Utils.castView(view, R.id.playPauseButton, "field 'playPauseButton'", ImageView.class);
    playPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlayButtonClick();
      }
    });
    // The controls container is stored on the target without a cast and is also kept here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.controlsContainer, "field 'controlsContainer' and method 'onControlsLayoutClick'");
    target.controlsContainer = view;
    controlsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onControlsLayoutClick();
      }
    });
    // The time labels and seek bar are typed lookups with no listeners, so unbind only nulls them.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A null target means unbind already ran, and the held click views were nulled then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoView = null;
    target.errorView = null;
    target.progressBar = null;
    target.playPauseButton = null;
    target.controlsContainer = null;
    target.startTime = null;
    target.endTime = null;
    target.seekBar = null;

    // Listeners are detached through the held views, because the target's fields were already
    // nulled above. This drops the anonymous listeners that point to the activity.
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    playPauseClickView.setOnClickListener(null);
    playPauseClickView = null;
    controlsClickView.setOnClickListener(null);
    controlsClickView = null;
  }
}
