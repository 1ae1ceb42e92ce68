package com.norsavia.android.ui.fragments;

import android.content.res.Resources;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * A base class for animated fragments.
 */
public class AnimatedFragment extends Fragment {


    public AnimatedFragment() {
    }


    public AnimatedFragment(
            @LayoutRes
            int contentLayoutId) {
        super(contentLayoutId);
    }


    /**
     * When this fragment exits while its parent fragment is being removed, it is kept unchanged
     * (alpha 1 to 1) for as long as the parent's next animation lasts.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parent = getParentFragment();
        // Only an exit while the parent is being removed is handled here. Entering, or this
        // fragment leaving on its own, uses the default handling.
        if (!enter && parent != null && parent.isRemoving()) {
            Animation animation = new AlphaAnimation(1.0f, 1.0f);
            // Full opacity keeps the child visible under the parent's exit animation. 250 ms is
            // used if that duration can't be read.
            animation.setDuration(getNextAnimationDuration(parent, 250));
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    public static long getNextAnimationDuration(Fragment fragment, long defValue) {
        try {
            // Attempt to get the resource ID of the next animation that will be applied to the given fragment.
            Field nextAnimField = Fragment.class.getDeclaredField("mNextAnim");
            nextAnimField.setAccessible(true);
            int nextAnimResource = nextAnimField.getInt(fragment);

            // An ID of 0 (no pending animation) fails to load with Resources.NotFoundException,
            // which is caught, so defValue is returned.
            Animation nextAnim = AnimationUtils.loadAnimation(fragment.getActivity(), nextAnimResource);
            return nextAnim != null ? nextAnim.getDuration() : defValue;
        } catch (NoSuchFieldException | IllegalAccessException | Resources.NotFoundException ex) {
            Timber.e(ex, "Unable to load next animation from parent.");
            return defValue;
        }
    }
}
