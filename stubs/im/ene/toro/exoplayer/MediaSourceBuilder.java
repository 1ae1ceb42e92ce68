/* Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer), which no registry serves: only
 * the members the app calls. Puts a video on an ExoPlayer 2.19 player, once or looping. */
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public interface MediaSourceBuilder {

  MediaSourceBuilder DEFAULT = (player, uri) -> {
    player.setRepeatMode(Player.REPEAT_MODE_OFF);
    player.setMediaItem(MediaItem.fromUri(uri));
  };

  MediaSourceBuilder LOOPING = (player, uri) -> {
    player.setRepeatMode(Player.REPEAT_MODE_ALL);
    player.setMediaItem(MediaItem.fromUri(uri));
  };

  void setMedia(@NonNull ExoPlayer player, @NonNull Uri uri);
}
