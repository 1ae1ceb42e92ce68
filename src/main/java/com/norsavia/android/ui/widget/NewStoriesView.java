/*
 * A text label starts hidden, slides down from above when shown and slides back up when hidden.
 * The shown flag guards both calls so repeats do nothing, and the hide animation's end listener
 * sets GONE only after the slide finishes.
 */
package com.norsavia.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.norsavia.android.utils.ScreenHelper;

public class NewStoriesView extends android.widget.TextView {
    public Animator showAnimator;
    public Animator hideAnimator;
    public boolean shown;


    public NewStoriesView(Context context) {
        super(context);
        setupAnimators(context);
    }

    public NewStoriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimators(context);
    }

    public NewStoriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimators(context);
    }


    public final void setupAnimators(Context context) {
        shown = false;
        setVisibility(GONE);

        // An offset of 40dp upward; both animations run for 100 ms between it and the resting
        // position.
        final float translationY = -ScreenHelper.dpToPx(context, 40);
        showAnimator = ObjectAnimator.ofFloat(this, "translationY", translationY, 0).setDuration(100L);
        hideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, translationY).setDuration(100L);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
    }


    public void hide() {
        if (!shown) { return; }
        shown = false;
        hideAnimator.start();
    }

    public void show() {
        if (shown) { return; }
        // Cancelling a running hide fires its end listener, which sets GONE; making the view
        // visible afterwards keeps that from hiding it.
        hideAnimator.cancel();
        setVisibility(VISIBLE);
        shown = true;
        showAnimator.start();
    }

}
