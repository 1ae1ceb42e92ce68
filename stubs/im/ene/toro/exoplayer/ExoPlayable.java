/* Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer), which no registry serves: only
 * the members the app calls. One video on an ExoPlayer 2.19 player shown in a PlayerView: it
 * resumes at its PlaybackInfo and reports the player's state to Toro's listeners. */
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ExoPlayable {

  private final ExoCreator creator;
  private final Uri uri;
  private final PlaybackInfo playbackInfo = new PlaybackInfo();
  private final Set<ToroPlayer.EventListener> eventListeners = new CopyOnWriteArraySet<>();
  private final Set<ToroPlayer.OnErrorListener> errorListeners = new CopyOnWriteArraySet<>();
  private final Player.Listener listener = new Player.Listener() {
    @Override public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
      if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED,
          Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
        dispatchState(player.getPlaybackState(), player.getPlayWhenReady());
      }
    }

    @Override public void onRenderedFirstFrame() {
      for (ToroPlayer.EventListener l : eventListeners) l.onFirstFrameRendered();
    }

    @Override public void onPlayerError(@NonNull PlaybackException error) {
      for (ToroPlayer.OnErrorListener l : errorListeners) l.onError(error);
    }
  };
  private ExoPlayer player;
  private PlayerView playerView;
  private boolean mediaSet;
  private float volume = 1f;

  /** ext, a file-type hint, is not needed: ExoPlayer finds the container format itself. */
  public ExoPlayable(@NonNull ExoCreator creator, @NonNull Uri uri, @Nullable String ext) {
    this.creator = creator;
    this.uri = uri;
  }

  public void setPlayerView(@Nullable PlayerView playerView) {
    if (this.playerView == playerView) return;
    if (player != null) PlayerView.switchTargetView(player, this.playerView, playerView);
    this.playerView = playerView;
  }

  /** Takes a player; with prepareSource it also starts loading the video at the resume position. */
  public void prepare(boolean prepareSource) {
    if (player == null) {
      player = creator.acquirePlayer();
      player.addListener(listener);
      player.setVolume(volume);
      if (playerView != null) playerView.setPlayer(player);
    }
    if (prepareSource && !mediaSet) {
      creator.setMedia(player, uri);
      player.seekTo(playbackInfo.getResumePosition());
      player.prepare();
      mediaSet = true;
    }
  }

  public void play() {
    prepare(true);
    player.play();
  }

  public void pause() {
    if (player != null) player.pause();
  }

  public boolean isPlaying() {
    return player != null && player.getPlayWhenReady();
  }

  /** Back to the start; the next play loads the video again (this also clears an error). */
  public void reset() {
    playbackInfo.setResumePosition(0);
    if (player != null) player.stop();
    mediaSet = false;
  }

  /** Gives the player back; the resume position is kept for a later prepare. */
  public void release() {
    if (player == null) return;
    updatePlaybackInfo();
    if (playerView != null) playerView.setPlayer(null);
    player.removeListener(listener);
    creator.releasePlayer(player);
    player = null;
    mediaSet = false;
  }

  /** A copy of the current playback state. */
  @NonNull public PlaybackInfo getPlaybackInfo() {
    updatePlaybackInfo();
    PlaybackInfo info = new PlaybackInfo();
    info.setResumePosition(playbackInfo.getResumePosition());
    return info;
  }

  /** Takes the resume position of info; a loaded video seeks there. */
  public void setPlaybackInfo(@NonNull PlaybackInfo info) {
    playbackInfo.setResumePosition(info.getResumePosition());
    if (player != null && mediaSet) player.seekTo(info.getResumePosition());
  }

  public void addErrorListener(@NonNull ToroPlayer.OnErrorListener listener) {
    errorListeners.add(listener);
  }

  public void removeErrorListener(@Nullable ToroPlayer.OnErrorListener listener) {
    errorListeners.remove(listener);
  }

  void addEventListener(@NonNull ToroPlayer.EventListener listener) {
    eventListeners.add(listener);
  }

  void setVolume(float volume) {
    this.volume = volume;
    if (player != null) player.setVolume(volume);
  }

  private void updatePlaybackInfo() {
    if (player != null && mediaSet) {
      playbackInfo.setResumePosition(Math.max(0, player.getCurrentPosition()));
    }
  }

  private void dispatchState(int state, boolean playWhenReady) {
    if (state == Player.STATE_IDLE) return;
    for (ToroPlayer.EventListener l : eventListeners) {
      if (state == Player.STATE_ENDED) {
        l.onCompleted();
      } else if (!playWhenReady) {
        l.onPaused();
      } else if (state == Player.STATE_BUFFERING) {
        l.onBuffering();
      } else {
        l.onPlaying();
      }
    }
  }
}
