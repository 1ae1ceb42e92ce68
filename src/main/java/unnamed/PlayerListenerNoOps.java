/*
 * Empty static defaults for a set of listener callbacks. Each takes the listener as its first
 * argument, followed by the event's data, and ignores all of it. A listener relying on these
 * reacts to no event, from state, volume and size changes through timeline, track and metadata
 * updates to errors.
 */
package unnamed;

import com.applovin.impl.nh;
import com.applovin.impl.ph;
import com.applovin.impl.qh;

import java.util.List;

/** Default no-op implementations for optional listener methods. */
public abstract class PlayerListenerNoOps {
    public static void onRenderedFirstFrame(qh.e listener) {}

    public static void onVolumeChanged(qh.e listener, float volume) {}

    public static void onPlaybackStateChanged(qh.e listener, int state) {}

    /**
     * Width and height are ignored, so zero or negative sizes are accepted without any check.
     */
    public static void onSurfaceSizeChanged(qh.e listener, int width, int height) {}

    public static void onMetadata(qh.e listener, com.applovin.impl.bf metadata) {}

    public static void onTimelineChanged(qh.e listener, com.applovin.impl.fo timeline, int reason) {}

    /**
     * Both this callback and onPlayerErrorChanged ignore the error, so no error, null included, is
     * surfaced through these defaults.
     */
    public static void onPlayerError(qh.e listener, nh error) {}

    public static void onPlaybackParametersChanged(qh.e listener, ph parameters) {}

    public static void onTracksChanged(qh.e listener, com.applovin.impl.po trackGroups, com.applovin.impl.to trackSelections) {}

    public static void onAvailableCommandsChanged(qh.e listener, qh.b commands) {}

    /**
     * Both the old and new positions and the reason are received, but nothing is compared or
     * stored.
     */
    public static void onPositionDiscontinuity(qh.e listener, qh.f oldPosition, qh.f newPosition, int reason) {}

    /**
     * The combined events callback also ignores its events argument, so overriding neither it nor
     * the individual callbacks leaves the listener inert.
     */
    public static void onEvents(qh.e listener, qh player, qh.d events) {}

    public static void onDeviceInfoChanged(qh.e listener, com.applovin.impl.r6 deviceInfo) {}

    public static void onMediaItemTransition(qh.e listener, com.applovin.impl.td mediaItem, int reason) {}

    public static void onMediaMetadataChanged(qh.e listener, com.applovin.impl.vd mediaMetadata) {}

    public static void onVideoSizeChanged(qh.e listener, com.applovin.impl.xq videoSize) {}

    /**
     * The cue list is a raw List that is never read, so an empty list, a null or a list of any
     * element type is accepted.
     */
    public static void onCues(qh.e listener, List cues) {}

    public static void onIsLoadingChanged(qh.e listener, boolean isLoading) {}

    public static void onPlayWhenReadyChanged(qh.e listener, boolean playWhenReady, int reason) {}

    public static void onRepeatModeChanged(qh.e listener, int repeatMode) {}

    /**
     * The volume and the muted flag are both ignored, and no range is checked on the volume.
     */
    public static void onDeviceVolumeChanged(qh.e listener, int volume, boolean muted) {}

    public static void onPlayerErrorChanged(qh.e listener, nh error) {}

    public static void onIsPlayingChanged(qh.e listener, boolean isPlaying) {}

    public static void onPlaybackSuppressionReasonChanged(qh.e listener, int reason) {}

    public static void onShuffleModeEnabledChanged(qh.e listener, boolean enabled) {}

    public static void onSkipSilenceEnabledChanged(qh.e listener, boolean enabled) {}
}
