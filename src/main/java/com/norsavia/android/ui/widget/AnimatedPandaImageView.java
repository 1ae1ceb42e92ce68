/*
 * ImageView that loops a slide-and-tilt animation near one screen edge. Each cycle moves the view
 * to a random vertical offset, shows it, slides and rotates it to an end position, then slides and
 * rotates it back. The Location attribute chooses the X positions, the angles and whether the
 * first cycle is delayed. Attaching to a window starts the loop. Detaching hides the view and
 * tears the loop down. The end listener restarts the loop, and cleanupAnimation stops it by
 * removing that listener and clearing the animator.
 */
package com.norsavia.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.norsavia.android.R;
import com.norsavia.android.utils.ScreenHelper;

import java.util.Random;

public class AnimatedPandaImageView extends ImageView {

    private final Random random = new Random();
    /**
     * Read once at construction and used only for the RIGHT positions.
     */
    private final int screenWidth;
    private final int inset;

    private Location location = Location.LEFT;
    private AnimatorSet pandaAnimator;
    /**
     * Keeps a second attach from starting a parallel loop; only cleanupAnimation clears it.
     */
    private boolean isAnimating;
    private final Context context;

    public AnimatedPandaImageView(Context context) {
        super(context);
        this.context = context;
        this.inset = context.getResources().getDimensionPixelSize(R.dimen.post_panda_inset);
        this.screenWidth = ScreenHelper.getScreenWidth(context);
    }

    public AnimatedPandaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inset = context.getResources().getDimensionPixelSize(R.dimen.post_panda_inset);
        this.screenWidth = ScreenHelper.getScreenWidth(context);
        readAttributes(context, attrs);
    }

    public AnimatedPandaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inset = context.getResources().getDimensionPixelSize(R.dimen.post_panda_inset);
        this.screenWidth = ScreenHelper.getScreenWidth(context);
        readAttributes(context, attrs);
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet also calls
     * onAnimationEnd, which would otherwise schedule a restart.
     */
    public void cleanupAnimation() {
        if (pandaAnimator != null) {
            isAnimating = false;
            pandaAnimator.removeAllListeners();
            pandaAnimator.cancel();
            pandaAnimator = null;
        }
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.AnimatedPandaImageView, 0, 0);
            try {
                // The attribute integer is used directly as an index, so 0 maps to LEFT and 1 to
                // RIGHT. A missing attribute reads as 0, which is LEFT.
                location = Location.values[a.getInt(0, 0)];
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hidden on detach; the start listener of the next cycle makes it visible again.
        setVisibility(GONE);
        cleanupAnimation();
    }

    public void setupAnimation() {
        if (isAnimating) return;
        isAnimating = true;
        pandaAnimator = new AnimatorSet();
        float fromRotation = 0f;
        float toRotation = 0f;

        float fromX, toX;

        // LEFT slides from x = inset to x = -40 dp while rotating from -35 to 10 degrees. RIGHT
        // slides from x = screen width to 63 dp inside the right edge while rotating from 10 to -3
        // degrees.
        if (location == Location.LEFT) {
            fromRotation = -35;
            toRotation = 10;
            fromX = inset;
            toX = -ScreenHelper.dpToPx(context, 40);
        } else {
            fromRotation = 10;
            toRotation = -3;
            fromX = screenWidth;
            toX = screenWidth - ScreenHelper.dpToPx(context, 63);
        }

        Animator slideForward = ObjectAnimator.ofFloat(this, "X", fromX, toX).setDuration(400);
        Animator slideBack = ObjectAnimator.ofFloat(this, "X", toX, fromX).setDuration(400);
        ObjectAnimator tiltForward = ObjectAnimator
                .ofFloat(this, "rotation", fromRotation, toRotation)
                .setDuration(400);
        ObjectAnimator tiltBack = ObjectAnimator
                .ofFloat(this, "rotation", toRotation, fromRotation)
                .setDuration(400);

        slideForward.setInterpolator(new AccelerateDecelerateInterpolator());
        slideBack.setInterpolator(new AccelerateDecelerateInterpolator());

        // Attached to the outer set, so it runs once per full forward-and-back cycle, not once per
        // step.
        pandaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                // A random offset of 0–99 dp is set before the view becomes visible, so each
                // appearance starts at a new height.
                int yOffsetTo = getRandom(AnimatedPandaImageView.this).nextInt(100);
                setTranslationY(ScreenHelper.dpToPx(contextOf(AnimatedPandaImageView.this), yOffsetTo));
                setVisibility(View.VISIBLE);
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Reads the field rather than the callback argument, so no restart happens once
                // cleanupAnimation has nulled it. The 2300 ms delay then applies to every later
                // cycle.
                if (getAnimator(AnimatedPandaImageView.this) != null) {
                    getAnimator(AnimatedPandaImageView.this).setStartDelay(2300);
                    getAnimator(AnimatedPandaImageView.this).start();
                }
            }
        });
        AnimatorSet forwardStep = new AnimatorSet();
        forwardStep.playTogether(slideForward, tiltForward);
        // Each step waits 750 ms, so one cycle runs 750 + 400 + 750 + 400 = 2300 ms before the
        // 2300 ms restart delay.
        forwardStep.setStartDelay(750);
        AnimatorSet backStep = new AnimatorSet();
        backStep.playTogether(slideBack, tiltBack);
        backStep.setStartDelay(750);
        pandaAnimator.playSequentially(forwardStep, backStep);
        // Only RIGHT delays its first cycle; LEFT starts at once.
        pandaAnimator.setStartDelay(location == Location.RIGHT ? 2300 : 0);
        pandaAnimator.start();
    }

    private static Random getRandom(AnimatedPandaImageView instance) {
        return instance.random;
    }
    private static AnimatorSet getAnimator(AnimatedPandaImageView instance) {
        return instance.pandaAnimator;
    }
    private static Context contextOf(AnimatedPandaImageView imageView) { return imageView.context; }

    public enum Location {
        LEFT, RIGHT;
        /**
         * An array cached once, because values() returns a new copy on every call; getValues still
         * returns a fresh copy.
         */
        public static final Location[] values = Location.values();

        public static Location[] getValues() {
            return Location.values();
        }
    }
}
