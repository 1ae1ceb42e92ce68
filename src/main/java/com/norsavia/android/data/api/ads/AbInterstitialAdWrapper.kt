/*
 * Contract for a loaded interstitial: show it, check readiness and follow lifecycle events.
 */
package com.norsavia.android.data.api.ads

interface AbInterstitialAdWrapper {
    fun show()

    fun onDestroy()

    fun onPause()

    fun onResume()

    fun readyToShow(): Boolean
}
