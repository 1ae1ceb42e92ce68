/* Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer), which no registry serves: only
 * the members the app calls. Makes ExoPlayer 2.19 players for one Config and keeps a few released
 * ones for reuse until ToroExo.cleanUp. */
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExoCreator {

  private static final int MAX_POOLED = 2;

  private final Context context;
  private final Config config;
  private final Deque<ExoPlayer> pool = new ArrayDeque<>();

  ExoCreator(Context context, Config config) {
    this.context = context;
    this.config = config;
  }

  ExoPlayer acquirePlayer() {
    ExoPlayer player = pool.poll();
    return player != null ? player : new ExoPlayer.Builder(context).build();
  }

  void releasePlayer(ExoPlayer player) {
    player.setPlayWhenReady(false);
    player.stop();
    player.clearMediaItems();
    if (pool.size() < MAX_POOLED) {
      pool.push(player);
    } else {
      player.release();
    }
  }

  void setMedia(ExoPlayer player, Uri uri) {
    config.mediaSourceBuilder.setMedia(player, uri);
  }

  void cleanUp() {
    for (ExoPlayer player : pool) player.release();
    pool.clear();
  }
}
