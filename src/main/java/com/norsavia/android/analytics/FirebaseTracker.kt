/*
 * Sends analytics to Firebase Analytics as one of RootTracker's trackers. Named events with a
 * Bundle go straight to logEvent. A screen is logged as a view_item event with category "Screen"
 * and the screen name as item name. A category/action/label triple becomes an event named by the
 * sanitized category, with one parameter named by the sanitized action whose value is the label
 * cut to 36 characters. Campaign parameters are ignored.
 */
package com.norsavia.android.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern
import kotlin.math.min
import timber.log.Timber

class FirebaseTracker(context: Context) : RootTracker.Tracker {
    val spaceDashPattern: Pattern = Pattern.compile("[ -]")
    val invalidCharPattern: Pattern = Pattern.compile("[^A-Za-z0-9_]")
    val analytics: FirebaseAnalytics

    // Turns spaces and dashes into underscores, drops other invalid characters and truncates the result
    fun sanitizeName(input: String, maxLength: Int): String {
        // Example: "Feed Page!" becomes "Feed_Page!" and then "Feed_Page", which is under 32
        // characters and stays whole. An input made only of invalid characters comes back empty.
        return spaceDashPattern.matcher(input).replaceAll("_")
            .let { invalidCharPattern.matcher(it).replaceAll("") }
            .let { it.substring(0, min(it.length, maxLength)) }
    }

    override fun setUserProperty(key: String, value: String?) {
        analytics.setUserProperty(key, value)
    }

    override fun trackEvent(event: String, params: Bundle?) {
        Timber.d("TrackEvent $event, params: $params")
        analytics.logEvent(event, params)
    }

    override fun trackScreen(screenName: String) {
        analytics.logEvent(BOMP_EVENT_VIEW_ITEM, bundleOf(ITEM_CATEGORY to ITEM_CATEGORY_SCREEN, ITEM_NAME to screenName))
    }

    override fun trackEvent(category: String, action: String, label: String) {
        val event = sanitizeName(category, EVENT_NAME_MAX_LENGTH)
        val params = Bundle()
        // The label is not sanitized, only truncated; a 50-character label keeps its first 36.
        params.putString(sanitizeName(action, EVENT_PARAM_NAME_MAX_LENGTH), label.substring(0, min(label.length, EVENT_PARAM_VALUE_MAX_LENGTH)))
        analytics.logEvent(event, params)
    }

    override fun trackCampaign(campaignParameters: String) {
    }

    init {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    companion object {
        private const val ITEM_CATEGORY = "item_category"
        private const val ITEM_CATEGORY_SCREEN = "Screen"
        private const val ITEM_NAME = "item_name"
        private const val BOMP_EVENT_VIEW_ITEM = "view_item"
        private const val EVENT_NAME_MAX_LENGTH = 32
        private const val EVENT_PARAM_NAME_MAX_LENGTH = 24
        private const val EVENT_PARAM_VALUE_MAX_LENGTH = 36
    }
}
