/*
 * Supplies empty bodies for the error, load, click and impression callbacks of AdListener, so
 * subclasses override only the events they handle.
 */
package com.norsavia.android.utils.impls

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

abstract class FacebookAdListenerImpl : AdListener {
    override fun onError(ad: Ad, adError: AdError) {}

    override fun onAdLoaded(ad: Ad) {}

    override fun onAdClicked(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}
}
