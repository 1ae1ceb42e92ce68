/* Stand-in for Toro 3 (im.ene.toro), which no registry serves: only the members the app calls.
 * A RecyclerView that runs the ToroPlayer rows it shows: each attached row is initialized with its
 * saved playback state; after layout, scrolling and a change of selector the rows its
 * PlayerSelector picks play and the others pause; a detached row saves its state and is released. */
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.CacheManager;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Container extends RecyclerView {

  private final List<ToroPlayer> players = new ArrayList<>();
  private final Map<Object, PlaybackInfo> savedInfos = new HashMap<>();
  private final Runnable playbackUpdate = this::updatePlayback;
  private CacheManager cacheManager;
  private PlayerSelector playerSelector = PlayerSelector.DEFAULT;

  public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /** Without a CacheManager no playback state is kept. */
  public void setCacheManager(@Nullable CacheManager cacheManager) {
    if (this.cacheManager != cacheManager) savedInfos.clear();
    this.cacheManager = cacheManager;
  }

  public void setPlayerSelector(@Nullable PlayerSelector playerSelector) {
    this.playerSelector = playerSelector;
    updatePlayback();
  }

  /** Keeps info for the row at order, and hands it at once to that row if it is attached. */
  public void savePlaybackInfo(int order, @Nullable PlaybackInfo info) {
    if (info == null) return;
    Object key = keyOf(order);
    if (key != null) savedInfos.put(key, info);
    for (ToroPlayer player : new ArrayList<>(players)) {
      if (player.getPlayerOrder() == order) player.initialize(this, info);
    }
  }

  @Override public void onChildAttachedToWindow(@NonNull View child) {
    super.onChildAttachedToWindow(child);
    ViewHolder holder = getChildViewHolder(child);
    if (holder instanceof ToroPlayer) attachPlayer((ToroPlayer) holder);
  }

  @Override public void onChildDetachedFromWindow(@NonNull View child) {
    super.onChildDetachedFromWindow(child);
    ViewHolder holder = getChildViewHolder(child);
    if (holder instanceof ToroPlayer) detachPlayer((ToroPlayer) holder);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    for (int i = 0; i < getChildCount(); i++) {
      ViewHolder holder = getChildViewHolder(getChildAt(i));
      if (holder instanceof ToroPlayer) attachPlayer((ToroPlayer) holder);
    }
  }

  @Override protected void onDetachedFromWindow() {
    removeCallbacks(playbackUpdate);
    for (ToroPlayer player : new ArrayList<>(players)) detachPlayer(player);
    super.onDetachedFromWindow();
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    removeCallbacks(playbackUpdate);
    post(playbackUpdate);
  }

  @Override public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == SCROLL_STATE_IDLE) updatePlayback();
  }

  @Override public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    if (getScrollState() == SCROLL_STATE_IDLE) { // scrolled by code, not by a gesture
      removeCallbacks(playbackUpdate);
      post(playbackUpdate);
    }
  }

  @Override protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    updatePlayback();
  }

  private void attachPlayer(ToroPlayer player) {
    if (players.contains(player)) return;
    players.add(player);
    Object key = keyOf(player.getPlayerOrder());
    PlaybackInfo saved = key == null ? null : savedInfos.get(key);
    player.initialize(this, saved != null ? saved : new PlaybackInfo());
  }

  private void detachPlayer(ToroPlayer player) {
    if (!players.remove(player)) return;
    saveState(player);
    if (player.isPlaying()) player.pause();
    player.release();
  }

  private void saveState(ToroPlayer player) {
    Object key = keyOf(player.getPlayerOrder());
    if (key != null) savedInfos.put(key, player.getCurrentPlaybackInfo());
  }

  @Nullable private Object keyOf(int order) {
    return cacheManager == null || order < 0 ? null : cacheManager.getKeyForOrder(order);
  }

  private void updatePlayback() {
    Collection<ToroPlayer> chosen = Collections.emptyList();
    if (playerSelector != null && getWindowVisibility() == VISIBLE) {
      List<ToroPlayer> candidates = new ArrayList<>();
      for (ToroPlayer player : players) {
        if (player.wantsToPlay()) candidates.add(player);
      }
      Collections.sort(candidates, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
      chosen = playerSelector.select(candidates);
    }
    for (ToroPlayer player : new ArrayList<>(players)) {
      if (!chosen.contains(player) && player.isPlaying()) {
        saveState(player);
        player.pause();
      }
    }
    for (ToroPlayer player : chosen) {
      if (!player.isPlaying()) player.play();
    }
  }
}
