/*
 * Contract for an ad view that callers bind, detach, pause, resume and destroy, and that reports
 * its loading state.
 */
package com.norsavia.android.data.api.ads

import android.view.View

interface AbAdViewWrapper {
    val adView: View?

    var loadingState: AdLoadingState

    val isDestroyed: Boolean

    fun onBind()

    fun onDestroy()

    fun onDetach()

    fun onPause()

    fun onResume()

    fun setLoadListener(listener: AbAdViewWrapperLoadListener)
}
