/*
 * Shows a post's cover image and plays its video muted inside a RecyclerView managed by the Toro
 * player library. It tells a VideoActionListener once per bind when the user taps the media or
 * watches for about five seconds. bind stores the post and video uri and resets the notice flag.
 * Toro then calls initialize, play and pause, while the ExoPlayer helper reports buffering,
 * playing, pausing and errors back here. When playback starts the cover fades out and a one-second
 * timer begins; pausing, an error, a tap or the notice itself stops it.
 */
package com.norsavia.android.ui.holders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.utils.Preconditions;
import com.norsavia.android.utils.Strings;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BaseVideoHolder extends RecyclerView.ViewHolder implements ImageHolder, ToroPlayer,
    ToroPlayer.EventListener, ToroPlayer.OnErrorListener {

  public final PlayerView playerView;

  /**
   * Shows the cover before the video plays. Its alpha fades to 0 when playback begins and returns
   * to 1 on bind and on error.
   */
  public final PictureHolder pictureHolder;
  public final VideoActionListener actionListener;
  @BindView(R.id.image_container)
  FrameLayout mediaContainer;
  @BindView(R.id.progress_bar)
  public View progress;
  @BindView(R.id.sound_icon)
  View soundIcon;
  protected final int screenWidth;
  /**
   * Created lazily by initialize and set back to null by release, so each method that uses it
   * checks for null first.
   */
  public ExoPlayerViewHelper playerHelper;
  public Uri videoUri;
  /**
   * Null until the first timer starts. It is unsubscribed before a new timer begins, so at most
   * one timer runs per holder.
   */
  public Subscription timerSubscription;
  public Post post;
  /**
   * True from bind until the single notice for this post is sent, by either a container tap or the
   * timer.
   */
  public boolean pendingNotice = true;

  public BaseVideoHolder(View itemView, ViewPreloadSizeProvider preloadSizeProvider,
      Fragment fragment, int screenWidth, VideoActionListener actionListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.actionListener = actionListener;
    this.screenWidth = screenWidth;
    //make sure that post image will be displaying until loading video started
    pictureHolder = new PictureHolder(itemView, 0, fragment, screenWidth);

    playerView = findPlayerView(itemView);
    playerView.setResizeMode(1);

    if (preloadSizeProvider != null)
      preloadSizeProvider.setView(pictureHolder.coverImage);
  }

  /**
   * A tap counts as the notice if none has been sent yet, and it stops the timer first so the
   * timer cannot send a second one. The click itself is reported every time, with the current
   * position and playback state.
   */
  private void onContainerClick(Post post, View view) {
    if (pendingNotice) {
      Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
      actionListener.onVideoActionNotice(post.getId());
      pendingNotice = false;
    }

    actionListener.onVideoItemClick(getAdapterPosition(), getCurrentPlaybackInfo());
  }

  @CallSuper
  public void bind(Post post, int imageHeight) {
    this.post = post;
    // Heights above 2048 leave the player's layout height unchanged.
    if (imageHeight <= 2048) {
      getPlayerView().getLayoutParams().height = imageHeight;
    }

    if (!Strings.isBlank(post.getVideoUrl())) {
      videoUri = Uri.parse(post.getVideoUrl());
    }

    pictureHolder.bind(post.getCoverImage().url(), imageHeight);
    pendingNotice = true;

    // The lambda captures this bind's post, so a tap reports the post the holder was bound with.
    mediaContainer.setOnClickListener(view -> onContainerClick(post, view));
    // Resets any fade from earlier playback so the cover is visible again for the new post.
    pictureHolder.coverImage.setAlpha(1F);
  }

  @Override
  public void clearImage() {
    pictureHolder.clearCoverImage();
  }

  public final PlayerView findPlayerView(View view) {
    return view.findViewById(R.id.player);
  }

  // notifies the listener once the video has been playing for 5 seconds
  public final void onTimerTick(Long time) {
    if (pendingNotice) {
      // The interval emits 0 at once and then 1, 2 and so on each second, so the value 5 arrives
      // about five seconds after the timer started.
      if (time >= 5 && actionListener != null) {
        actionListener.onVideoActionNotice(post.getId());
        pendingNotice = false;
        Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
      }
    } else {
      Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
    }
  }


  @NonNull @Override
  public PlaybackInfo getCurrentPlaybackInfo() {
    if (playerHelper != null) {
      return playerHelper.getLatestPlaybackInfo();
    }

    // With no helper yet, an empty PlaybackInfo is returned to honour the NonNull contract.
    return new PlaybackInfo();
  }

  @Override
  public int getPlayerOrder() {
    return getAdapterPosition();
  }

  @NonNull @Override
  public View getPlayerView() {
    return playerView;
  }

  public final void startPlaybackTimer() {
    // Cancelling the old timer also shuts down its executor through doOnUnsubscribe, so only one
    // timer thread stays alive.
    Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Scheduler scheduler = Schedulers.from(executor);
    // Ticks are counted on a dedicated single thread but delivered on the main thread, so
    // onTimerTick can touch the views and the flag.
    timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, scheduler).subscribeOn(
        scheduler)
                                  .doOnUnsubscribe(executor::shutdown)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(this::onTimerTick, BaseVideoHolder::logTrackingError);
  }

  public static void logTrackingError(Throwable t) {
    Timber.e(t, "error tracking video views");
  }

  @Override
  public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
    if (playerHelper == null) {
      // The uri current at the first initialize stays with the helper; a new uri takes effect only
      // after release clears it.
      playerHelper = new ExoPlayerViewHelper(this, videoUri);
    }

    playerHelper.addPlayerEventListener(this);
    playerHelper.addErrorListener(this);
    playerHelper.initialize(container, playbackInfo);
  }

  @Override
  public boolean isPlaying() {
    return playerHelper != null && playerHelper.isPlaying();
  }

  public final void showProgress(boolean show) {
    progress.setVisibility(show ? View.VISIBLE : View.GONE);
    soundIcon.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onBuffering() {
    showProgress(true);
  }

  @Override
  public void onError(Exception e) {
    showProgress(false);
    pictureHolder.coverImage.setAlpha(1F);
    Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
  }

  @Override
  public void onPaused() {
    Preconditions.runIfNotNull(timerSubscription, Subscription::unsubscribe);
    showProgress(false);
  }

  @Override
  public void onCompleted() {
  }

  /**
   * The timer starts only when the 250 ms fade ends, so the five seconds count from the moment the
   * video becomes visible.
   */
  @Override
  public void onPlaying() {
    pictureHolder.coverImage.animate()
                            .alpha(0)
                            .setDuration(250)
                            .setListener(new AnimatorListenerAdapter() {
                              @Override
                              public void onAnimationEnd(Animator animation) {
                                progress.setVisibility(View.GONE);
                                soundIcon.setVisibility(View.VISIBLE);
                                restartPlaybackTimer(BaseVideoHolder.this);
                              }
                            })
                            .start();
  }

  @Override
  public void onFirstFrameRendered() {
  }

  public static void restartPlaybackTimer(BaseVideoHolder holder) {
    holder.startPlaybackTimer();
  }

  @Override
  public void pause() {
    if (playerHelper != null) {
      playerHelper.pause();
    }
  }

  @Override
  public void play() {
    // Progress stays visible until the fade in onPlaying ends. Volume is set to 0 right after each
    // play, so videos start muted.
    showProgress(true);
    if (playerHelper != null) {
      playerHelper.play();
      playerHelper.setVolume(0);
    }
  }

  @Override
  public void release() {
    if (playerHelper != null) {
      playerHelper.release();
      playerHelper = null;
    }
  }

  @Override
  public boolean wantsToPlay() {
    // Toro uses this to decide playback: the holder wants to play only when at least 85 percent of
    // its view is visible inside the parent.
    return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
  }

  public interface VideoActionListener {

    void onVideoActionNotice(int postId);

    void onVideoItemClick(int position, PlaybackInfo playbackInfo);
  }
}
