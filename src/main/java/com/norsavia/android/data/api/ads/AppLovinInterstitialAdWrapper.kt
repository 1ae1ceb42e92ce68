/*
 * Wraps a MaxInterstitialAd so it is shown only when ready and can be reloaded for the activity it
 * was built with.
 */
package com.norsavia.android.data.api.ads

import android.app.Activity

import com.applovin.mediation.ads.MaxInterstitialAd

class AppLovinInterstitialAdWrapper(private val interstitialAd: MaxInterstitialAd) : AbInterstitialAdWrapper {

    override fun show() {
        if (interstitialAd.isReady) {
            interstitialAd.showAd()
        }
    }

    override fun readyToShow(): Boolean {
        return interstitialAd.isReady
    }

    override fun onDestroy() {
        interstitialAd.destroy()
    }

    override fun onResume() {}

    override fun onPause() {}

    /**
     * Identity check, true only for the exact activity instance the ad was created with.
     */
    fun isFor(activity: Activity) = interstitialAd.activity === activity

    fun loadAd() {
        interstitialAd.loadAd()
    }
}
