/*
 * Stores two app settings in SharedPreferences, reading them with defaults and writing them
 * through the core-ktx edit block.
 */
package com.norsavia.android.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppSettingsRepository @Inject constructor(private val preferences: SharedPreferences) {

    /**
     * Reads 0 until first written, so an unset time is older than any stored one.
     */
    var interstitialLastShownTime: Long
        get() = preferences.getLong(INTERSTITIAL_LAST_SHOWN_TIME_KEY, 0L)
        set(value) = preferences.edit { putLong(INTERSTITIAL_LAST_SHOWN_TIME_KEY, value) }

    /**
     * False until set; writes go through edit, which applies asynchronously by default.
     */
    var notificationPermissionRequested: Boolean
        get() = preferences.getBoolean(NOTIFICATION_PERMISSION_REQUESTED_KEY, false)
        set(value) = preferences.edit { putBoolean(NOTIFICATION_PERMISSION_REQUESTED_KEY, value) }

    companion object {
        private const val INTERSTITIAL_LAST_SHOWN_TIME_KEY = "interstitial_last_shown_time_key"
        private const val NOTIFICATION_PERMISSION_REQUESTED_KEY = "notification_permission_requested_key"
    }
}
