/* Stand-in for Toro 3 (im.ene.toro), a video-in-list library that no registry serves: only the
 * members the app calls. A list row that plays video; its Container decides when it plays. */
package im.ene.toro;

import android.view.View;

import androidx.annotation.NonNull;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {

  @NonNull View getPlayerView();

  @NonNull PlaybackInfo getCurrentPlaybackInfo();

  /** Called by the Container when the row is attached, with the row's saved playback state. */
  void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo);

  void play();

  void pause();

  boolean isPlaying();

  void release();

  boolean wantsToPlay();

  int getPlayerOrder();

  interface EventListener {

    void onFirstFrameRendered();

    void onBuffering();

    void onPlaying();

    void onPaused();

    void onCompleted();
  }

  interface OnErrorListener {

    void onError(Exception error);
  }
}
