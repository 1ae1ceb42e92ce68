/*
 * Static checks on whether an animation has finished at a given play time, comparing that time
 * against the animation's total duration in nanoseconds.
 */
package unnamed;

import androidx.compose.animation.core.Animation;

public abstract class AnimationFinishChecks {
    public static boolean isFinishedAt(Animation animation, long playTimeNanos) {
        // The check is inclusive, so a play time exactly equal to the duration counts as finished.
        return playTimeNanos >= animation.getDurationNanos();
    }

    public static boolean isFinishedAtFallback(Animation animation, long playTimeNanos) {
        return isFinishedAt(animation, playTimeNanos);
    }
}
