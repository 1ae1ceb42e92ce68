/*
 * Holds ad unit ids, MREC placement settings, interstitial pacing and a rate-us flag. Every field
 * has a default, so AdsConfig() builds without arguments. The default interstitial interval is 30
 * * 60 = 1800 seconds.
 */
package com.norsavia.android.data.api.ads.model

import com.google.errorprone.annotations.Keep

@Keep
data class AdsConfig(
    val bottomAdUnitId: String = "YOUR_APPLOVIN_BOTTOM_AD_UNIT_ID",
    val interstitialAdUnitId: String = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID",
    val amazonInterstitialAdId: String = "YOUR_AMAZON_INTERSTITIAL_AD_ID",
    val amazonBottomAdId : String = "YOUR_AMAZON_BOTTOM_AD_ID",
    val post: PositioningConfig = PositioningConfig(3, 3),
    val feed: PositioningConfig = PositioningConfig(1, 3),
    val interstitialFrequencySeconds: Long = 30 * 60,
    val mrecAdUnits: List<MrecAdUnit> = listOf(
        MrecAdUnit(
            "YOUR_APPLOVIN_MREC_AD_UNIT_ID",
            "YOUR_AMAZON_MREC_AD_ID",
            MrecType.Mrec
        )
    ),
    val backfillMrecAdUnit: MrecAdUnit? = null,
    val showRateUsDialog: Boolean = false
) {

    /**
     * Only the bottom and interstitial Amazon ids are checked, and MREC amazonIds are ignored. The
     * non-empty placeholder defaults pass this check.
     */
    val amazonIdsValid: Boolean get() {
        return amazonBottomAdId.isNotEmpty() && amazonInterstitialAdId.isNotEmpty();
    }

    @Keep
    data class MrecAdUnit(
        val appLovinId : String,
        val amazonId : String,
        val type: MrecType,
    )
    /**
     * The defaults are (3, 3) for posts and (1, 3) for the feed.
     */
    @Keep
    data class PositioningConfig(val firstMrecPosition : Int, val mrecDensity : Int)
}
