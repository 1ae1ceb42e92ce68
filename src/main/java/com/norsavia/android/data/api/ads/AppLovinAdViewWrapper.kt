/*
 * Wraps a MaxAdView as an AbAdViewWrapper, turning bind, detach and destroy into AppLovin
 * auto-refresh and destroy calls.
 */
package com.norsavia.android.data.api.ads

import android.view.View

import com.applovin.mediation.ads.MaxAdView

class AppLovinAdViewWrapper(maxAdView: MaxAdView) : AbAdViewWrapper {

    /**
     * Starts as Success. AppLovinManager sets it to Failed or Success from the load callbacks of
     * the MRECs it builds.
     */
    override var loadingState: AdLoadingState = AdLoadingState.Success

    private var _maxAdView: MaxAdView? = maxAdView

    override val adView: View?
        get() = _maxAdView

    override val isDestroyed: Boolean get() = _maxAdView == null

    override fun onBind() {
        _maxAdView?.startAutoRefresh()
    }

    override fun onDetach() {
        _maxAdView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        _maxAdView?.stopAutoRefresh()
    }

    /**
     * After destroy the view reference is dropped, isDestroyed turns true and every later call
     * does nothing.
     */
    override fun onDestroy() {
        _maxAdView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        _maxAdView?.stopAutoRefresh()
        _maxAdView?.destroy()
        _maxAdView = null
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun setLoadListener(listener: AbAdViewWrapperLoadListener) {}
}
