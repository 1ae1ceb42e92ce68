/*
 * Connects remote config to the AppLovin ads layer. init registers for remote config updates, and
 * each update parses the ads JSON into an AdsConfig. The first update starts AppLovinManager with
 * that config. A coroutine watches AppLovinManager's init flag and notifies the registered init
 * listeners when it turns true. Banner, interstitial and MREC requests pass straight to
 * AppLovinManager, and post open and close events go to a single PostScreenListener.
 */
package com.norsavia.android.data.api.ads

import android.app.Activity
import android.content.Context

import com.norsavia.android.data.api.RemoteConfigHandler
import com.norsavia.android.data.api.ads.model.AdsConfig
import com.norsavia.android.data.api.ads.model.MrecType
import com.norsavia.android.data.api.ads.model.RemoteAdsConfig
import com.norsavia.android.utils.getBoolean
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class AbAdsManager(
    private val remoteConfigHandler: RemoteConfigHandler,
    private val gson: Gson,
    private val appLovinManager: AppLovinManager
) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. The init watcher runs on
     * Dispatchers.Default, so init listeners are called off the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Copy-on-write, so a listener added while the watcher iterates does not break the loop. A
     * listener added after the flag turned true is not called, because the collector only sees
     * later changes.
     */
    internal val initListeners: MutableList<AdsManagerInitListener> = CopyOnWriteArrayList()
    private var initializationJob: Job? = null
    /**
     * Set on the first initAdsManager call and never reset, so AppLovinManager.init runs once per
     * instance even when remote config updates again.
     */
    private var adsInitiated: Boolean = false
    private var postScreenListener: PostScreenListener? = null
    private var consentListener: ConsentListener? = null

    /**
     * Replaced by readAdsConfigs on each update. AppLovinManager keeps the instance it was given
     * at init, so later replacements change adsConfig here but not the config AppLovinManager
     * loads with.
     */
    private var _adsConfig: AdsConfig = AdsConfig()

    val adsConfig: AdsConfig
        get() = _adsConfig

    val mrec: AbAdViewWrapper?
        get() = appLovinManager.getMrec()

    /**
     * The watcher is launched before AppLovinManager.init, and its collect never completes, so the
     * job stays active for the scope's life.
     */
    private fun initAdsManager(activity: Activity) {
        if (adsInitiated) return
        adsInitiated = true
        initializationJob?.cancel()
        initializationJob = coroutineScope.launch {
            appLovinManager.isInitialized().collect { isInitialized ->
                if (isInitialized) {
                    initListeners.forEach { it.onAdsManagerInitialised() }
                }
            }
        }
        appLovinManager.init(activity, _adsConfig)
    }

    private fun readAdsConfigs(activity: Activity) {
        val adsConfigString = remoteConfigHandler.getStringValue("ads_config_android_v3")
        if (adsConfigString.isNotEmpty()) {
            try {
                val adsConfigObject = gson.fromJson(adsConfigString, RemoteAdsConfig::class.java)
                Timber.d("Fetched remote adsConfigObject: $adsConfigObject, adsConfigString: $adsConfigString")

                // Only these remote fields are copied, and every other AdsConfig field keeps its
                // current value. A missing backfill unit stays null.
                _adsConfig = _adsConfig.copy(
                    interstitialAdUnitId = adsConfigObject.interstitialAdUnitId,
                    post = _adsConfig.post.copy(mrecDensity = adsConfigObject.post.mrecDensity),
                    feed = _adsConfig.feed.copy(mrecDensity = adsConfigObject.feed.mrecDensity),
                    interstitialFrequencySeconds = adsConfigObject.interstitialFrequencySeconds,
                    mrecAdUnits = adsConfigObject.mrecAdUnits.map {
                        AdsConfig.MrecAdUnit(
                            appLovinId = it.appLovinId,
                            amazonId = it.amazonId,
                            type = MrecType.fromValue(it.type)
                        )
                    },
                    backfillMrecAdUnit = adsConfigObject.backfillMrecAdUnit?.let {
                        AdsConfig.MrecAdUnit(
                            appLovinId = it.appLovinId,
                            amazonId = it.amazonId,
                            type = MrecType.fromValue(it.type)
                        )
                    },
                    showRateUsDialog = adsConfigObject.showRateUsDialog.getBoolean()
                )
                initAdsManager(activity)
            } catch (ex: Exception) {
                // A parse or mapping failure still starts the ads, using the config as it was
                // before this update, which is the default on the first update.
                initAdsManager(activity)
                Timber.e(ex)
            }
        } else {
            initAdsManager(activity)
            Timber.d("Skipping remote config because it's empty")
        }
    }

    /**
     * Reads the current flag value without waiting, so it is true only after the AppLovin init
     * callback has run.
     */
    fun canRequestAds(): Boolean {
        return appLovinManager.isInitialized().value
    }

    /**
     * Nothing starts here. The ads start on the first remote config update, which calls
     * readAdsConfigs with this activity.
     */
    fun init(activity: Activity) {
        remoteConfigHandler.addUpdateListener(object : RemoteConfigHandler.OnRemoteConfigChangeListener {
            override fun onConfigUpdated() {
                readAdsConfigs(activity)
            }
        })
    }

    fun loadBanner(listener: OnAbAdLoadedListener, context: Context) {
        appLovinManager.loadBanner(listener, context)
    }

    fun loadInterstitial(listener: OnAbInterstitialAdLoadedListener, activity: Activity) {
        appLovinManager.loadInterstitial(listener, activity)
    }

    /**
     * Does nothing until setPostScreenListener is called, and only the last listener set is kept.
     */
    fun onPostClosed() {
        postScreenListener?.onPostClosed()
    }

    fun onPostOpen() {
        postScreenListener?.onPostOpened()
    }

    /**
     * Listeners accumulate, so the same listener added twice is called twice.
     */
    fun setAdsManagerInitListener(initListener: AdsManagerInitListener) {
        initListeners.add(initListener)
    }

    fun setConsentListener(consentListener: ConsentListener) {
        this.consentListener = consentListener
    }

    fun setPostScreenListener(postScreenListener: PostScreenListener) {
        this.postScreenListener = postScreenListener
    }
}
