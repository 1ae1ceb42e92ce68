package com.norsavia.android.utils

import androidx.fragment.app.Fragment

/** Leaves this fragment as the back button would; does nothing once it is detached. */
fun Fragment.navigateUpSafely() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}
