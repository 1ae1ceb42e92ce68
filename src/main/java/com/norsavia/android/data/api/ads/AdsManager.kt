/*
 * Contract implemented by AppLovinManager for SDK init, its init state, MREC access, and banner
 * and interstitial loads.
 */
package com.norsavia.android.data.api.ads

import android.app.Activity
import android.content.Context

import com.norsavia.android.data.api.ads.model.AdsConfig

import kotlinx.coroutines.flow.StateFlow

interface AdsManager {

    fun getMrec(): AbAdViewWrapper?

    fun isInitialized(): StateFlow<Boolean>

    /**
     * Keyed by a hash the caller supplies for its source.
     */
    fun canRequestMrecAd(sourceHash: Int): Boolean

    fun init(activity: Activity, adsConfig: AdsConfig)

    fun loadBanner(listener: OnAbAdLoadedListener, context: Context)

    fun loadInterstitial(listener: OnAbInterstitialAdLoadedListener, activity: Activity)
}
