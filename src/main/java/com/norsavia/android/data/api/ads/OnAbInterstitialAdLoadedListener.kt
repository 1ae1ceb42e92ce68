/*
 * Callback pair where onLoad passes an interstitial wrapper and onFailed carries no details.
 */
package com.norsavia.android.data.api.ads

interface OnAbInterstitialAdLoadedListener {
    fun onLoad(abInterstitialAdWrapper: AbInterstitialAdWrapper)
    fun onFailed()
}
