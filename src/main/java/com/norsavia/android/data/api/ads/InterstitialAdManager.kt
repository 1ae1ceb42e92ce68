/*
 * Stores the time of the last shown interstitial in AppSettingsRepository and gates new
 * interstitial loads on it.
 */
package com.norsavia.android.data.api.ads

import com.norsavia.android.data.api.ads.model.AdsConfig
import com.norsavia.android.data.repository.AppSettingsRepository

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility class for interstitial ad management.
 * Handles:
 * - Ad shown time saving
 * - Ad visibility calculation
 */

@Singleton
class InterstitialAdManager @Inject constructor(
    private val appSettingsRepository: AppSettingsRepository
) {

    fun setInterstitialShown() {
        appSettingsRepository.interstitialLastShownTime = Date().time
    }

    fun shouldLoadInterstitial(adsConfig: AdsConfig?): Boolean {
        val lastShownTime = appSettingsRepository.interstitialLastShownTime

        // Zero means nothing has been shown yet, so the first load is always allowed.
        if (lastShownTime == 0L) return true

        // When adsConfig is null, the default of 1800 seconds applies.
        val frequencySeconds = adsConfig?.interstitialFrequencySeconds ?: 1800L
        val currentTime = Date().time

        // The comparison is strictly greater. With 1800 seconds, a load exactly 1,800,000 ms after
        // the last show is refused, and one a millisecond later is allowed.
        return currentTime - lastShownTime > frequencySeconds * 1000
    }
}
