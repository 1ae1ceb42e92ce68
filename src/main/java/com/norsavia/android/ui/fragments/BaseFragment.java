package com.norsavia.android.ui.fragments;

import androidx.annotation.LayoutRes;

/**
 * The base of the login, sign-up, newsletter, welcome and gallery image fragments.
 */
public class BaseFragment extends AnimatedFragment {

    public BaseFragment() {
    }

    public BaseFragment(
            @LayoutRes
            int contentLayoutId) {
        super(contentLayoutId);
    }
}
