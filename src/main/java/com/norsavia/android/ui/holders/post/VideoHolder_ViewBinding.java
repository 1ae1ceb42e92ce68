/*
 * Binds VideoHolder's still image, WebView and play button fields. It also attaches a click
 * listener to the play cover view, which has no field in the holder and is kept only here. unbind
 * clears the three fields and the cover's listener, and a second call throws.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsavia.android.R;

public class VideoHolder_ViewBinding implements Unbinder {
  public VideoHolder target;

  public View playCoverView;

  @UiThread
  public VideoHolder_ViewBinding(final VideoHolder target, View source) {
    this.target = target;

    View view;
    target.videoStill = Utils.findRequiredViewAsType(source, R.id.post_video, "field 'videoStill'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.post_web_view, "field 'webView'", WebView.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.post_video_play, "field 'videoPlayButton'", ImageView.class);
    // Looked up only for its click handler; the description names just the method, for the error
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.post_video_play_cover, "method 'onVideoClick'");
    playCoverView = view;
    // Clicks are debounced, so rapid taps on the cover lead to a single onVideoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoStill = null;
    target.webView = null;
    target.videoPlayButton = null;

    // The cover view is kept only so that its listener can be cleared here.
    playCoverView.setOnClickListener(null);
    playCoverView = null;
  }
}
