/* Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer), which no registry serves: only
 * the members the app calls. Plays a video in a ToroPlayer's PlayerView through an ExoPlayable made
 * by the default ExoCreator. */
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class ExoPlayerViewHelper {

  private final ToroPlayer player;
  private final ExoPlayable playable;

  /** The player's view must be a PlayerView. */
  public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri uri) {
    this.player = player;
    playable = new ExoPlayable(
        ToroExo.with(player.getPlayerView().getContext()).getDefaultCreator(), uri, null);
  }

  public void addPlayerEventListener(@NonNull ToroPlayer.EventListener listener) {
    playable.addEventListener(listener);
  }

  public void addErrorListener(@NonNull ToroPlayer.OnErrorListener listener) {
    playable.addErrorListener(listener);
  }

  /** Shows the player in the view and sets the resume position; the video loads on play. */
  public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
    playable.setPlaybackInfo(playbackInfo);
    playable.setPlayerView((PlayerView) player.getPlayerView());
    playable.prepare(false);
  }

  public boolean isPlaying() {
    return playable.isPlaying();
  }

  public void play() {
    playable.play();
  }

  public void pause() {
    playable.pause();
  }

  public void setVolume(float volume) {
    playable.setVolume(volume);
  }

  public void release() {
    playable.setPlayerView(null);
    playable.release();
  }

  @NonNull public PlaybackInfo getLatestPlaybackInfo() {
    return playable.getPlaybackInfo();
  }
}
