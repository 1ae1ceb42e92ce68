/*
 * Computes a vectorized animation spec's velocity at the end of its run. It first asks the spec
 * for its duration, then evaluates the velocity at that play time.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public abstract class VectorizedAnimationHelpers {
    // Velocity at the end of the animation, i.e. after its full duration
    public static AnimationVector computeVelocity(VectorizedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The same three vectors go to both calls, so the duration and the velocity describe the
        // same run; for example, a 300 ms spec is sampled at 300,000,000 ns.
        return spec.getVelocityFromNanos(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static AnimationVector computeVelocityFallback(VectorizedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The fallback gives exactly the same result as computeVelocity.
        return computeVelocity(spec, initialValue, targetValue, initialVelocity);
    }
}
