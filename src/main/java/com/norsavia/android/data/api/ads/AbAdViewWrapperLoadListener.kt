/*
 * Callback that receives the ad view once a wrapper finishes loading.
 */
package com.norsavia.android.data.api.ads

import android.view.View

fun interface AbAdViewWrapperLoadListener {
    fun onLoaded(adView: View)
}
