/*
 * Plays one video URL full screen and keeps a playback state that survives recreation and is
 * handed back to the caller. onCreate builds the player from intent extras or saved state, onStart
 * attaches the view and plays, onStop pauses and hides the controls, and onDestroy releases the
 * player. Tapping the root toggles an overlay of controls. While the overlay is shown during
 * playback, a one-second tick refreshes the time and seek bar, and a three-second timer hides it
 * again. Both Rx subscriptions are held in fields so a pause, seek or stop can cancel them
 * together.
 */
package com.norsavia.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.norsavia.android.R;
import com.norsavia.android.databinding.ActivityVideoBinding;
import com.norsavia.android.utils.Preconditions;

import im.ene.toro.ToroPlayer;
import im.ene.toro.exoplayer.ExoPlayable;
import im.ene.toro.exoplayer.ToroExo;
import im.ene.toro.media.PlaybackInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VideoActivity extends AppCompatActivity implements Action0, SeekBar.OnSeekBarChangeListener, ToroPlayer.OnErrorListener {
    public static final int REQUEST_CODE_VIDEO_PLAYBACK_INFO = 1001;

    public static final String VIDEO_PLAYBACK_INFO_EXTRA = "videoPlaybackInfoExtra";
    public static final String VIDEO_PLAYBACK_POSITION = "videoPlaybackPositionExtra";
    private static final String VIDEO_URL_EXTRA = "videoActivityVideoUrlExtra";
    private static final int HIDE_CONTROLS_DELAY_MILLIS = 3000;

    public Subscription progressSubscription;
    public Subscription hideControlsSubscription;

    public PlaybackInfo playbackInfo;
    /**
     * Read from the launch intent, or -1 if absent, and put back unchanged into the back-press
     * result; nothing here changes it.
     */
    public int playbackPosition;
    public ExoPlayable playable;

    public ActivityVideoBinding binding;

    /**
     * Starts for a result so the playback info and position set in onBackPressed reach this
     * fragment under REQUEST_CODE_VIDEO_PLAYBACK_INFO.
     */
    public static void startActivity(Fragment fragment, String videoUrl, PlaybackInfo playbackInfo, int playbackPosition) {
        Intent intent = new Intent(fragment.getContext(), VideoActivity.class);
        intent.putExtra(VIDEO_URL_EXTRA, videoUrl);
        intent.putExtra(VIDEO_PLAYBACK_INFO_EXTRA, playbackInfo);
        intent.putExtra(VIDEO_PLAYBACK_POSITION, playbackPosition);
        fragment.startActivityForResult(intent, REQUEST_CODE_VIDEO_PLAYBACK_INFO);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this stays ahead of
        // inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.videoError.setRetryAction(this);

        // Saved state wins over the intent extra, so a recreated activity resumes where the player
        // was rather than at the launch point. Either source may be missing, hence the fallback to
        // a fresh PlaybackInfo.
        playbackInfo = savedInstanceState == null ? getIntent().getParcelableExtra(VIDEO_PLAYBACK_INFO_EXTRA) : savedInstanceState.getParcelable(VIDEO_PLAYBACK_INFO_EXTRA);
        if (playbackInfo == null) {
            playbackInfo = new PlaybackInfo();
        }
        playbackPosition = getIntent().getIntExtra(VIDEO_PLAYBACK_POSITION, -1);
        preparePlayable(getIntent().getStringExtra(VIDEO_URL_EXTRA));

        showInitialTimes();

        binding.getRoot().setOnClickListener(view -> onRootClick(view));
        binding.buttonPlayPause.setOnClickListener(view -> onPlayButtonClicked(view));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Detaches the view before release and drops the reference so the released player is not
        // reused.
        playable.setPlayerView(null);
        playable.release();
        playable = null;
    }

    @Override public void onStart() {
        super.onStart();
        // The error listener is registered here and removed in onStop, so error callbacks are
        // received only while the activity is started.
        playable.addErrorListener(this);
        playable.setPlayerView(binding.videoPlayer);
        if (!playable.isPlaying()) {
            playable.play();
        }
    }

    @Override public void onStop() {
        super.onStop();
        playable.removeErrorListener(this);
        playable.pause();

        // hideControls also cancels the progress tick and the hide timer, so no Rx callback
        // updates the UI while the activity is stopped.
        hideControls(false);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Stores the player's live info rather than the field set in onCreate, so the current
        // resume position is what onCreate reads back.
        outState.putParcelable(VIDEO_PLAYBACK_INFO_EXTRA, playable.getPlaybackInfo());
        super.onSaveInstanceState(outState);
    }

    @Override public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(VIDEO_PLAYBACK_INFO_EXTRA, playable.getPlaybackInfo());
        resultIntent.putExtra(VIDEO_PLAYBACK_POSITION, playbackPosition);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(RESULT_OK, resultIntent);

        super.onBackPressed();
        playable.setPlayerView(null);
    }

    /**
     * Registered in onCreate as the error view's retry action. reset clears the failed player
     * state before play restarts it, and the progress view is shown in place of the error view.
     */
    @Override public void call() { // retry on error click
        binding.videoError.setVisibility(View.GONE);
        binding.videoProgress.setVisibility(View.VISIBLE);
        playable.reset();
        playable.play();
    }

    /**
     * Pausing only swaps the icon and stops the tick and timer, leaving the controls visible.
     * Playing goes through updatePlaybackState, which also shows the controls and schedules their
     * hide.
     */
    public void onPlayButtonClick() {
        if (playable.isPlaying()) {
            playable.pause();
            updatePlayPauseIcon(false);
            cancelSubscriptions();
        } else {
            playable.play();
            updatePlaybackState(true);
        }
    }

    @Override public void onError(Exception e) {
        binding.videoError.setVisibility(View.VISIBLE);
        binding.videoProgress.setVisibility(View.GONE);
    }

    /**
     * Treats progress as a percentage of the duration: progress 25 of a 200000 ms video gives
     * 50000 ms, shown as 00:50. This also runs for the setProgress calls made by updateProgress,
     * not only for drags.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long duration = getDuration();
        long currentTime = progress * duration / 100;
        binding.textViewStartTime.setText(formatTime(currentTime));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticks while dragging so updateProgress does not move the thumb under the
        // finger, and stops the hide timer so the controls stay up.
        cancelSubscriptions();
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        startProgressUpdates();
        scheduleHideControls();

        // Seeks by writing a new resume position into the playback info: 50 on a 120000 ms video
        // sets 60000 ms.
        long duration = getDuration();
        long currentTime = seekBar.getProgress() * duration / 100;
        updateResumePosition(currentTime);

        if (!playable.isPlaying()) {
            updatePlayPauseIcon(true);
            playable.play();
        }
    }

    private static void logUpdateError(Throwable throwable) {
        Timber.e(throwable, "error updating video info");
    }

    /**
     * Reads, edits and writes back the player's PlaybackInfo so the player takes the new resume
     * position.
     */
    public final void updateResumePosition(long currentTime) {
        PlaybackInfo info = playable.getPlaybackInfo();
        info.setResumePosition(currentTime);
        playable.setPlaybackInfo(info);
    }

    public final void updatePlayPauseIcon(boolean isPlaying) {
        if (!isPlaying) {
            binding.buttonPlayPause.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_play_circle_outline_white_48dp, null));
        } else {
            binding.buttonPlayPause.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_pause_circle_outline_white_48dp, null));
        }
    }

    /**
     * Emits every 1000 ms, after a first 1000 ms delay, on the computation scheduler. It delivers
     * on the main thread, where updateProgress touches views, and errors are only logged. The new
     * subscription replaces the value held in the field.
     */
    public final void startProgressUpdates() {
        Scheduler scheduler = Schedulers.computation();
        progressSubscription = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, scheduler)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgressTick, VideoActivity::logUpdateError);
    }

    /**
     * Either subscription may still be null before its first start, so each is unsubscribed only
     * if set.
     */
    public final void cancelSubscriptions() {
        Preconditions.runIfNotNull(progressSubscription, Subscription::unsubscribe);
        Preconditions.runIfNotNull(hideControlsSubscription, Subscription::unsubscribe);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds by subtraction and zero-pads each part;
     * the hour part appears only from one hour up. 3725000 ms gives 3725 s, 62 min and 1 h, so
     * minutes become 2 and seconds 3725 - 3600 - 120 = 5, printed 01:02:05. 125000 ms gives 02:05.
     */
    public final String formatTime(long currentTime) {
        long seconds = currentTime / 1000;
        long minutes = seconds / 60;
        int hours = (int) (minutes / 60);
        int minutesOfHour = (int) minutes;
        int secondsOfMinute = (int) seconds;
        if (hours > 0) {
            minutesOfHour -= hours * 60;
            secondsOfMinute -= hours * 3600;
        }
        secondsOfMinute -= minutesOfHour * 60;
        if (hours > 0) {
            return (hours < 10 ? "0" : "") + hours + ":" + (minutesOfHour < 10 ? "0" : "") + minutesOfHour + ":" + (secondsOfMinute < 10 ? "0" : "") + secondsOfMinute;
        }
        return (minutesOfHour < 10 ? "0" : "") + minutesOfHour + ":" + (secondsOfMinute < 10 ? "0" : "") + secondsOfMinute;
    }

    /**
     * Reads from the player behind the video view, which onStart attaches.
     */
    public final long getDuration() {
        return binding.videoPlayer.getPlayer().getDuration();
    }

    public final void scheduleHideControls() {
        // Fires once after HIDE_CONTROLS_DELAY_MILLIS and hides the controls with a fade on the
        // main thread.
        hideControlsSubscription = Observable.timer(HIDE_CONTROLS_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHideControlsTimeout);
    }

    /**
     * Cancels the tick and the timer first so neither runs against hidden controls. Uses
     * INVISIBLE, the state that updatePlaybackState checks before fading the controls back in.
     */
    public final void hideControls(boolean animate) {
        cancelSubscriptions();
        if (binding.mediaController.getVisibility() == View.VISIBLE) {
            if (animate) {
                binding.mediaController.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            }
            binding.mediaController.setVisibility(View.INVISIBLE);
        }
    }

    public final void showInitialTimes() {
        binding.textViewStartTime.setText(formatTime(playbackInfo.getResumePosition()));
        // Placeholder shown for the total length.
        binding.textViewEndTime.setText("--:--");
    }

    /**
     * Registers this activity as the seek bar listener and builds a playable for the URL from the
     * Toro default creator. The playback info chosen in onCreate is applied before prepare(true)
     * is called.
     */
    public final void preparePlayable(String videoUrl) {
        binding.seekBar.setOnSeekBarChangeListener(this);

        ToroExo toro = ToroExo.with(this);
        playable = new ExoPlayable(toro.getDefaultCreator(), Uri.parse(videoUrl), null);

        if (playbackInfo != null) {
            playable.setPlaybackInfo(playbackInfo);
        }

        playable.prepare(true);
    }

    /**
     * Toggles the overlay. Visible controls fade out, and hidden ones are shown through
     * updatePlaybackState with the current playing state.
     */
    public void onControlsLayoutClick() {
        if (binding.mediaController.getVisibility() == View.VISIBLE) {
            hideControls(true);
        } else {
            updatePlaybackState(playable.isPlaying());
        }
    }

    /**
     * Refreshes the icon and progress first, then runs the tick and the hide timer only while
     * playing, so paused controls stay on screen. The fade-in runs only from INVISIBLE, matching
     * hideControls.
     */
    public final void updatePlaybackState(boolean isPlaying) {
        updatePlayPauseIcon(isPlaying);
        updateProgress();
        if (isPlaying) {
            startProgressUpdates();
            scheduleHideControls();
        } else {
            cancelSubscriptions();
        }
        if (binding.mediaController.getVisibility() == View.INVISIBLE) {
            binding.mediaController.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            binding.mediaController.setVisibility(View.VISIBLE);
        }
    }

    public final void updateProgress() {
        // Position and duration both come from the player in milliseconds, and the seek bar takes
        // a percentage: 30000 of 120000 ms sets 25.
        long currentTime = binding.videoPlayer.getPlayer().getCurrentPosition();
        binding.textViewStartTime.setText(formatTime(currentTime));
        long duration = getDuration();
        binding.seekBar.setProgress((int) (100 * currentTime / duration));
    }

    private void onRootClick(View view) {
        onControlsLayoutClick();
    }

    private void onPlayButtonClicked(View view) {
        onPlayButtonClick();
    }

    private void onProgressTick(Long tick) {
        updateProgress();
    }

    private void onHideControlsTimeout(Long tick) {
        hideControls(true);
    }

    /**
     * Plain launch with no playback info and no result. onCreate falls back to a new PlaybackInfo
     * and position -1, and the back-press result has no receiver.
     */
    public static void startActivity(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO_URL_EXTRA, videoUrl);
        context.startActivity(intent);
    }
}
