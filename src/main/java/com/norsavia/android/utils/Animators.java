/*
 * Builds a horizontal shake for several views at once. Each view gets its own translationX
 * animator, and all of them play together in one AnimatorSet that the caller must start.
 */
package com.norsavia.android.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;

import java.util.ArrayList;
import java.util.List;

public class Animators {

    public static AnimatorSet prepareValidationAnimation(Context context, List<? extends View> views) {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("translationX", ScreenHelper.dpToPx(context, 2)));
            // With four cycles the progress follows a sine wave, so the view swings four times
            // about its start position and ends back there after 400 ms.
            animator.setInterpolator(new CycleInterpolator(4));
            animator.setDuration(400);
            animators.add(animator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        return animatorSet;
    }
}
