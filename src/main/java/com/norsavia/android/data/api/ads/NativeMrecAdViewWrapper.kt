/*
 * Wraps a MAX native ad loader whose ad starts loading as soon as the wrapper is constructed. The
 * init block registers callbacks and then calls loadAd. On each load, the callbacks destroy the
 * previously held ad, store the new ad and view, and set loadingState. The load listener is told
 * only when a view arrived. isDestroyed simply means no view is held, so it also reads true before
 * the first load. Pause, resume, bind and detach do nothing.
 */
package com.norsavia.android.data.api.ads

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import timber.log.Timber

class NativeMrecAdViewWrapper(
    private val nativeAdLoader : MaxNativeAdLoader,
) : AbAdViewWrapper {
    private var listener: AbAdViewWrapperLoadListener? = null

    private var _maxAdView: MaxNativeAdView? = null
    override val adView: View?
        get() = _maxAdView

    override var loadingState: AdLoadingState = AdLoadingState.Loading

    override val isDestroyed: Boolean
        get() = adView == null

    private var nativeAd: MaxAd? = null

    init {
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                Timber.tag("NativeAb").d("onNativeAdLoaded, hasView: ${(nativeAdView != null)}")
                // Releasing the old ad through the loader before replacing it keeps only one ad
                // alive at a time.
                nativeAd?.let { nativeAdLoader.destroy(it) }
                nativeAd = ad
                _maxAdView = nativeAdView
                // An ad delivered without a view counts as Failed and does not notify the
                // listener.
                this@NativeMrecAdViewWrapper.loadingState =
                    if (nativeAdView != null) AdLoadingState.Success else AdLoadingState.Failed
                nativeAdView?.let {
                    listener?.onLoaded(it)
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Failure only records the state; the listener hears nothing.
                loadingState = AdLoadingState.Failed
                Timber.tag("NativeAb").d("onNativeAdLoaded, error: $error")
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                Timber.tag("NativeAb").d("onNativeAdClicked, ad: ${ad.adUnitId}")
            }

        })
        nativeAdLoader.loadAd()
    }

    override fun onBind() {
        // DO NOTHING
    }

    override fun onDetach() {
        // DO NOTHING
    }

    /**
     * A listener set after the ad loaded is not called for that ad.
     */
    override fun setLoadListener(listener: AbAdViewWrapperLoadListener) {
        this.listener = listener
    }

    override fun onPause() {
        // nope
    }

    override fun onResume() {
        // nope
    }

    override fun onDestroy() {
        // DESTROY THE AD
        nativeAd?.let { nativeAdLoader.destroy(it) }
        nativeAd = null

        _maxAdView = null

        listener = null
    }
}
