/*
 * Describes remote ad settings: a separate MREC density for post and feed, interstitial timing and
 * unit ID, MREC unit ID pairs with an optional backfill, and a rate-dialog flag.
 */
package com.norsavia.android.data.api.ads.model

import com.google.errorprone.annotations.Keep

@Keep
data class RemoteAdsConfig(
    val post: Config,
    val feed: Config,
    val interstitialFrequencySeconds: Long,
    val interstitialAdUnitId: String,
    val mrecAdUnits: List<RemoteMrecAdUnit> = emptyList(),
    val backfillMrecAdUnit: RemoteMrecAdUnit? = null,
    val showRateUsDialog: Boolean? = false
) {
    @Keep
    data class RemoteMrecAdUnit(
        val appLovinId: String,
        val amazonId: String,
        val type: String? = null
    )
    @Keep
    data class Config(
        val mrecDensity: Int,
    )
}
