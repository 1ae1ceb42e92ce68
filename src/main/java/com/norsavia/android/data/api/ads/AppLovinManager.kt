/*
 * Implements AdsManager on the AppLovin MAX SDK and feeds Amazon bids into MAX requests. init must
 * run first: it stores the AdsConfig, registers with Amazon and starts the AppLovin SDK. The SDK's
 * completion callback sets isInitialized and preloads one MREC and one backfill MREC. Until init
 * has run, adsConfig is null, so loadBanner, loadInterstitial and the preload methods do nothing.
 * getMrec hands out pooled MRECs and refills the pool by rotating through the configured units.
 * The banners, interstitials and MRECs built here report revenue to logAdRevenue.
 */
package com.norsavia.android.data.api.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.applovin.sdk.AppLovinSdkUtils
import com.norsavia.android.data.api.ads.model.AdsConfig
import com.norsavia.android.data.api.ads.model.MrecType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

private const val MREC_CACHE_SIZE = 1

private const val AD_PLATFORM = "AppLovin"

private const val AMAZON_APP_ID = "YOUR_AMAZON_APP_ID"

private const val REVENUE_CURRENCY = "USD"

/**
 * One instance per Hilt component, so the MREC pools, the interstitial and the init state are
 * shared by every caller.
 */
@Singleton
class AppLovinManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val interstitialAdManager: InterstitialAdManager
) : AdsManager {

    /**
     * Starts false and is set to true from the AppLovin init callback. Callers get it read-only
     * through isInitialized().
     */
    private val _isInitialized = MutableStateFlow(false)
    override fun isInitialized(): StateFlow<Boolean> = _isInitialized.asStateFlow()

    /**
     * Null until init runs. Every load and preload method checks it and does nothing while it is
     * null.
     */
    private var adsConfig: AdsConfig? = null

    /**
     * Rotated by getNextMrecAdUnit. It is assigned in init right after adsConfig, so any path that
     * gets past the adsConfig null check finds it set.
     */
    private lateinit var availableMrecAdUnits: ArrayList<AdsConfig.MrecAdUnit>
    /**
     * Keyed by the caller's sourceHash, and a missing key counts as not loading in
     * canRequestMrecAd.
     */
    private val mrecLoadState = HashMap<Int, Boolean>()
    /**
     * Pool of MRECs, loaded or still loading, handed out by getMrec. preloadMrecs tops it up to
     * one entry.
     */
    private val preloadedMrecs = mutableListOf<AbAdViewWrapper>()
    /**
     * Holds at most one backfill MREC, because preloadBackfill adds only when the pool is empty.
     */
    private val preloadedBackfillAds = mutableListOf<AbAdViewWrapper>()
    /**
     * True only while preloadMrecs is filling the pool.
     */
    private var preloadingMrecs = false

    /**
     * The current interstitial, stored only after its first successful load. isFor decides whether
     * a later request can reuse it.
     */
    private var _appLovinInterstitialAdWrapper: AppLovinInterstitialAdWrapper? = null
    /**
     * Holds the listener of the latest loadInterstitial call. The MAX callbacks read it when they
     * fire, so a newer request receives the result of an ad that was already loading.
     */
    private var interstitialListener: OnAbInterstitialAdLoadedListener? = null

    /**
     * AbAdsManager calls this at most once. The Amazon and AppLovin setup below runs again on
     * every call.
     */
    override fun init(activity: Activity, adsConfig: AdsConfig) {
        this.adsConfig = adsConfig
        // Copied so that the rotation in getNextMrecAdUnit reorders this list and not the config's
        // list.
        availableMrecAdUnits = ArrayList<AdsConfig.MrecAdUnit>(adsConfig.mrecAdUnits)

        // Registers the app with Amazon and tells it that MAX mediates its bids. The next lines
        // set the supported MRAID versions and the custom MRAID policy.
        AdRegistration.getInstance("YOUR_AMAZON_APP_ID", activity)
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        val appLovinSdkSettings = AppLovinSdkSettings(activity)
        // Turns on AppLovin's terms and privacy flow, using the two pages set below.
        appLovinSdkSettings.termsAndPrivacyPolicyFlowSettings.isEnabled = true
        appLovinSdkSettings.termsAndPrivacyPolicyFlowSettings.privacyPolicyUri =
            Uri.parse("http://www.app.example/privacy-policy/?content_only=1")
        appLovinSdkSettings.termsAndPrivacyPolicyFlowSettings.termsOfServiceUri =
            Uri.parse("http://www.app.example/terms-of-service/?content_only=1")
        // Ads start with their sound muted.
        appLovinSdkSettings.setMuted(true)

        val appLovinSdk = AppLovinSdk.getInstance(appLovinSdkSettings, activity)
        appLovinSdk.mediationProvider = "max"
        // The configuration passed to the callback is ignored. The flag flips first, so the first
        // MREC and backfill loads start only after the SDK reports it is initialized.
        appLovinSdk.initializeSdk { _ ->
            Timber.d("AppLovin initilized")
            // tryEmit on a MutableStateFlow does not suspend, and collectors such as
            // AbAdsManager's watcher see true.
            _isInitialized.tryEmit(true)
            preloadMrecs()
            preloadBackfill()
        }
    }

    /**
     * Builds a new full-width banner, 50 dp high, on each call. The listener gets it only when MAX
     * reports a load. A failed load is only logged, so the listener hears nothing, and without a
     * config nothing happens at all.
     */
    override fun loadBanner(listener: OnAbAdLoadedListener, context: Context) {
        adsConfig?.let { adsConfig ->
            val adView = MaxAdView(adsConfig.bottomAdUnitId, context)
            adView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                AppLovinSdkUtils.dpToPx(
                    context,
                    50
                )
            )
            adView.setBackgroundColor(Color.WHITE)
            // Each paid impression of this banner goes to logAdRevenue.
            adView.setRevenueListener { ad -> logAdRevenue(ad) }
            adView.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(p0: MaxAd) {}

                override fun onAdCollapsed(p0: MaxAd) {}

                override fun onAdLoaded(p0: MaxAd) {
                    // A new wrapper around the same view is made on every onAdLoaded call.
                    val wrapper = AppLovinAdViewWrapper(adView)
                    listener.onLoad(wrapper)
                }

                override fun onAdDisplayFailed(
                    p0: MaxAd,
                    error: MaxError
                ) {
                }

                override fun onAdHidden(p0: MaxAd) {}

                override fun onAdClicked(p0: MaxAd) {}

                override fun onAdLoadFailed(
                    p0: String,
                    error: MaxError
                ) {
                    Timber.d("Failed to load loadBanner: " + error.message)
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }
            })
            // With valid Amazon IDs, the MAX load waits for Amazon's answer. The bid response on
            // success, or the error on failure, is attached as a local extra parameter, and only
            // then does loadAd run. One MAX request happens either way.
            if (adsConfig.amazonIdsValid) {
                // The Amazon slot uses the MAX banner size so that the bid matches the view.
                val bannerSize = MaxAdFormat.BANNER.size
                val slot =
                    DTBAdSize(bannerSize.width, bannerSize.height, adsConfig.amazonBottomAdId)
                val adLoader = DTBAdRequest()
                adLoader.setSizes(slot)
                adLoader.loadAd(object : DTBAdCallback {
                    override fun onFailure(adError: AdError) {
                        Timber.d("Failed to load loadBanner amazon: " + adError.message)
                        adView.setLocalExtraParameter("amazon_ad_error", adError)
                        adView.loadAd()
                    }

                    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                        adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        adView.loadAd()
                    }
                })
            } else {
                adView.loadAd()
            }
        }

    }

    /**
     * Loads an interstitial for the activity, subject to the frequency gate. Success and failure
     * are reported to the most recent listener.
     */
    override fun loadInterstitial(
        listener: OnAbInterstitialAdLoadedListener,
        activity: Activity
    ) {
        // Returns without calling the listener at all when the last interstitial was shown too
        // recently (see InterstitialAdManager).
        if (!interstitialAdManager.shouldLoadInterstitial(adsConfig)) {
            Timber.tag("AppLovinInterstitials").d(
                "Skipping interstitial due to frequency"
            )
            return
        }
        Timber.tag("AppLovinInterstitials").d("Requesting interstitial")
        // Stored before any load, so the callbacks below report to this caller, including those of
        // a reused ad.
        interstitialListener = listener
        // One MaxInterstitialAd is kept for the activity that asked for it, as it shows in that
        // activity. Later requests from that activity reload it; another activity gets a new one.
        if (_appLovinInterstitialAdWrapper?.isFor(activity) == true) {
            // Reloads the existing ad. Its listener, set when the ad was created, fires again and
            // passes the same wrapper.
            _appLovinInterstitialAdWrapper?.loadAd()
        } else {
            // Destroys the ad kept for another activity before a new one is created for this
            // activity.
            _appLovinInterstitialAdWrapper?.onDestroy()
            _appLovinInterstitialAdWrapper = null
            // With no config yet, no ad is created and the listener is not called.
            adsConfig?.run {
                val interstitialAd = MaxInterstitialAd(
                    interstitialAdUnitId, activity
                )
                interstitialAd.setRevenueListener { ad -> logAdRevenue(ad) }
                interstitialAd.setListener(object : MaxAdListener {
                    // The wrapper is created only on the first successful load. If the ad never
                    // loads, the field stays null, and the next request builds a fresh
                    // MaxInterstitialAd even for the same activity.
                    override fun onAdLoaded(p0: MaxAd) {
                        Timber.tag("AppLovinInterstitials").d("On interstitial loaded")
                        if (_appLovinInterstitialAdWrapper != null) {
                            interstitialListener?.onLoad(_appLovinInterstitialAdWrapper!!)
                        } else {
                            _appLovinInterstitialAdWrapper =
                                AppLovinInterstitialAdWrapper(
                                    interstitialAd
                                )
                            interstitialListener?.onLoad(_appLovinInterstitialAdWrapper!!)
                        }
                    }

                    // The shown time stored here is what the next loadInterstitial checks against
                    // the frequency.
                    override fun onAdDisplayed(p0: MaxAd) {
                        interstitialAdManager.setInterstitialShown()
                        Timber.tag("AppLovinInterstitials").d(
                            "On interstitial shown"
                        )
                    }

                    override fun onAdHidden(p0: MaxAd) {
                    }

                    override fun onAdClicked(p0: MaxAd) {
                    }

                    // Load failures and display failures both end in onFailed on the current
                    // listener.
                    override fun onAdLoadFailed(
                        p0: String,
                        error: MaxError
                    ) {
                        Timber.tag("AppLovinInterstitials")
                            .d("Failed to load loadInterstitial: " + error.message)
                        interstitialListener?.onFailed()
                    }

                    override fun onAdDisplayFailed(
                        ad: MaxAd,
                        error: MaxError
                    ) {
                        Timber.tag("AppLovinInterstitials")
                            .d("Failed to display interstitial: " + error.message)
                        interstitialListener?.onFailed()
                    }
                })
                // Same Amazon-then-MAX order as the banner, using Amazon's interstitial size for
                // the configured slot.
                if (amazonIdsValid) {
                    val adLoader = DTBAdRequest()
                    val dtbAdSize = DTBAdSize.DTBInterstitialAdSize(amazonInterstitialAdId)
                    adLoader.setSizes(dtbAdSize)
                    adLoader.loadAd(object : DTBAdCallback {
                        override fun onFailure(adError: AdError) {
                            Timber.tag("AppLovinInterstitials")
                                .d("Failed to load loadInterstitial amazon: " + adError.message)

                            interstitialAd.setLocalExtraParameter(
                                "amazon_ad_error",
                                adError
                            )
                            interstitialAd.loadAd()
                        }

                        override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                            interstitialAd.setLocalExtraParameter(
                                "amazon_ad_response",
                                dtbAdResponse
                            )
                            interstitialAd.loadAd()
                        }
                    })
                } else {
                    interstitialAd.loadAd()
                }
            }
        }
    }

    /**
     * Returns true unless mrecLoadState holds true for this sourceHash. An unknown hash counts as
     * not loading.
     */
    override fun canRequestMrecAd(sourceHash: Int): Boolean {
        val loadState = mrecLoadState[sourceHash] ?: false
        if (!loadState) {
            Timber.d("MREC can be requested")
            return true
        } else {
            Timber.d("MREC is loading, skipping")
            return false
        }
    }

    /**
     * Hands out one pooled MREC and triggers a refill. Example: with the pool [A], A is taken and
     * the pool is empty. preloadMrecs then adds B from the next rotated unit, and A is returned.
     * If the pool was already empty, preloadMrecs runs first and its new ad is taken at once.
     * Returns null when there is no config or no MREC unit.
     */
    override fun getMrec(): AbAdViewWrapper? {
        var mrec = preloadedMrecs.firstOrNull()
        if (mrec == null) {
            preloadMrecs()
            mrec = preloadedMrecs.firstOrNull()
            mrec?.let { preloadedMrecs.remove(it) }
        } else {
            preloadedMrecs.remove(mrec)
        }
        // Refills the slot just emptied, so the next caller finds an ad already loading.
        preloadMrecs()
        // Only a load that has already failed brings in the backfill. Because a wrapper starts as
        // Success, one still loading is returned as it is. The backfill is taken from its pool
        // either way, but it replaces the MREC only if its own state is Success.
        if (mrec?.loadingState == AdLoadingState.Failed) {
            val backfillAd = getBackfillMrec()
            if (backfillAd != null && backfillAd.loadingState == AdLoadingState.Success) {
                mrec = backfillAd
            }
        }
        return mrec
    }

    /**
     * Same take-then-refill pattern as getMrec, applied to the backfill pool.
     */
    private fun getBackfillMrec(): AbAdViewWrapper? {
        Timber.tag("AppLovinManager")
            .d("getBackfillMrec called")
        var backfillMrec = preloadedBackfillAds.firstOrNull()
        if (backfillMrec == null) {
            preloadBackfill()
            backfillMrec = preloadedBackfillAds.firstOrNull()
            backfillMrec?.let { preloadedBackfillAds.remove(it) }
        } else {
            preloadedBackfillAds.remove(backfillMrec)
        }
        preloadBackfill()
        return backfillMrec
    }

    /**
     * Tops preloadedMrecs up to one entry with ads built from the rotated unit list. Loads start
     * here and finish asynchronously.
     */
    private fun preloadMrecs() {
        if (!preloadingMrecs) {
            adsConfig?.run {
                preloadingMrecs = true
                // The target size is one. With an empty pool the count is 1. With one ad it is 0,
                // the range 1..0 is empty, and nothing is added.
                val preloadCount = 1 - preloadedMrecs.size
                this?.let {
                    for (i in 1..preloadCount) {
                        val mrecToLoad = getNextMrecAdUnit()
                        // A null unit means the configured list is empty, so nothing is added.
                        if (mrecToLoad != null) {
                            // Mrec units become MaxAdView MRECs, and Native units become a
                            // NativeMrecAdViewWrapper over a MaxNativeAdLoader.
                            when (mrecToLoad.type) {
                                MrecType.Mrec -> {
                                    preloadedMrecs.add(createMrecAdView(mrecToLoad))
                                }
                                MrecType.Native -> {
                                    preloadedMrecs.add(createNativeAdView(mrecToLoad.appLovinId))
                                }
                            }
                        }
                    }
                    preloadingMrecs = false
                }
                    ?: run {
                        preloadingMrecs = false
                        Timber.tag("AppLovinManagerNewLogic")
                            .d("no config yet")
                    }
            }
        }
    }

    /**
     * With no config or no backfill unit it only logs. The backfill is always built as a MaxAdView
     * MREC, whatever its type.
     */
    private fun preloadBackfill() {
        if (preloadedBackfillAds.isEmpty()) {
            adsConfig?.backfillMrecAdUnit?.run {
                Timber.tag("BackfillPreload")
                    .d("Preloading backfill MREC")
                preloadedBackfillAds.add(createMrecAdView(this))
            } ?: run {
                Timber.tag("BackfillPreload")
                    .d("Skip backfill MREC because of null")
            }
        }
    }

    // Rotates the ad units: the first one is moved to the end of the list
    private fun getNextMrecAdUnit(): AdsConfig.MrecAdUnit? {
        // Example: [A, B, C] returns A and leaves [B, C, A], and the next call returns B. An empty
        // list returns null and stays empty.
        val unit = availableMrecAdUnits.firstOrNull()
        if (unit != null) {
            availableMrecAdUnits.remove(unit)
            availableMrecAdUnits.add(unit)
        }
        return unit
    }

    /**
     * Builds a 300 by 250 dp MREC for the unit and starts its load at once. The returned wrapper
     * starts as Success, and the listener below updates its loadingState.
     */
    @Suppress("DEPRECATION")
    private fun createMrecAdView(mrecConfig: AdsConfig.MrecAdUnit): AbAdViewWrapper {
        Timber.tag("AppLovinManager")
            .d("createMrecAdView for ID: " + mrecConfig.appLovinId)
        val mrecAdView = MaxAdView(mrecConfig.appLovinId, MaxAdFormat.MREC, context)
        val wrapper = AppLovinAdViewWrapper(mrecAdView)
        // Auto refresh is stopped so a pooled ad does not refresh while it waits.
        // AppLovinAdViewWrapper.onBind restarts it.
        mrecAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        mrecAdView.stopAutoRefresh()
        val width = AppLovinSdkUtils.dpToPx(context, 300)
        val height = AppLovinSdkUtils.dpToPx(context, 250)
        mrecAdView.layoutParams = ConstraintLayout.LayoutParams(width, height)
        mrecAdView.setBackgroundColor(Color.WHITE)
        mrecAdView.setRevenueListener { ad -> logAdRevenue(ad) }
        mrecAdView.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(p0: MaxAd) {}
            override fun onAdClicked(p0: MaxAd) {}
            override fun onAdCollapsed(p0: MaxAd) {}
            // These two callbacks are the only place loadingState changes, and getMrec reads it to
            // decide on a backfill.
            override fun onAdLoaded(p0: MaxAd) {
                wrapper.loadingState = AdLoadingState.Success
                Timber.tag("AppLovinManager")
                    .d("MREC loaded, ID:" + mrecConfig.appLovinId)
            }

            override fun onAdLoadFailed(
                p0: String,
                error: MaxError
            ) {
                wrapper.loadingState = AdLoadingState.Failed
                Timber.tag("AppLovinManager")
                    .d("Failed to load loadMrecBanner: " + error.message)
            }

            override fun onAdDisplayed(p0: MaxAd) {}
            override fun onAdHidden(p0: MaxAd) {}

            override fun onAdDisplayFailed(
                p0: MaxAd,
                error: MaxError
            ) {
                Timber.tag("AppLovinManager")
                    .d("Failed to display onAdDisplayFailed: " + error.message)
            }
        })
        // An empty amazonId skips the Amazon bid and loads straight from MAX. Otherwise the MAX
        // load waits for Amazon, as in loadBanner.
        if (mrecConfig.amazonId.isNotEmpty()) {
            Timber.d("loadMrecBanner request")
            val adLoader = DTBAdRequest()
            val dtbAdSize = DTBAdSize(300, 250, mrecConfig.amazonId)
            adLoader.setSizes(dtbAdSize)
            adLoader.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    Timber.d("Failed to load loadMrecBanner amazon: " + adError.message)
                    // The Amazon reply can arrive after the wrapper was destroyed, and in that
                    // case the view is not loaded.
                    if (!wrapper.isDestroyed) {
                        mrecAdView.setLocalExtraParameter("amazon_ad_error", adError)
                        mrecAdView.loadAd()
                    }
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    if (!wrapper.isDestroyed) {
                        mrecAdView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        mrecAdView.loadAd()
                    }

                }
            })
        } else {
            mrecAdView.loadAd()
        }
        return wrapper
    }

    /**
     * This method makes no Amazon request for native units.
     */
    private fun createNativeAdView(adUnit: String): AbAdViewWrapper {
        Timber.tag("NativeAb").d("createNativeAdView for ID: $adUnit")
        return NativeMrecAdViewWrapper(MaxNativeAdLoader(adUnit, context))
    }

    /**
     * Called by the revenue listeners of the banners, interstitials and MRECs built here. Each
     * impression is logged three times: as a custom AD_IMPRESSION Firebase event, as Firebase's
     * standard ad impression event with the same values, and as a Singular ad revenue record. The
     * MaxAd revenue is labelled USD.
     */
    private fun logAdRevenue(impressionData: MaxAd) {
        Firebase.analytics.logEvent(
            "AD_IMPRESSION"
        ) {
            param(
                "AD_PLATFORM",
                "AppLovin"
            )
            param(
                "AD_UNIT",
                impressionData.adUnitId
            )
            param(
                "AD_FORMAT",
                impressionData.format.label
            )
            param(
                "AD_SOURCE",
                impressionData.networkName
            )
            param(
                "AD_VALUE",
                impressionData.revenue
            )
            param(
                "AD_CURRENCY",
                "USD"
            )
        }
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.AD_IMPRESSION
        ) {
            param(
                FirebaseAnalytics.Param.AD_PLATFORM,
                "AppLovin"
            )
            param(
                FirebaseAnalytics.Param.AD_UNIT_NAME,
                impressionData.adUnitId
            )
            param(
                FirebaseAnalytics.Param.AD_FORMAT,
                impressionData.format.label
            )
            param(
                FirebaseAnalytics.Param.AD_SOURCE,
                impressionData.networkName
            )
            param(
                FirebaseAnalytics.Param.VALUE,
                impressionData.revenue
            )
            param(
                FirebaseAnalytics.Param.CURRENCY,
                "USD"
            )
        }
        val adRevenue: SingularAdData = SingularAdData(
            "AppLovin",
            "USD",
            impressionData.revenue
        )
            .withAdUnitId(impressionData.adUnitId)
            .withAdType(impressionData.format.label)
            .withNetworkName(impressionData.networkName)
        Singular.adRevenue(adRevenue)
        Timber.d("logAdRevenue: $adRevenue")
    }
}
