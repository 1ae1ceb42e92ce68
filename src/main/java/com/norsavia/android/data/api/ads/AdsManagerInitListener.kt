/*
 * Called by AbAdsManager, off the main thread, when the ads SDK finishes initializing.
 */
package com.norsavia.android.data.api.ads

fun interface AdsManagerInitListener {
    fun onAdsManagerInitialised()
}
