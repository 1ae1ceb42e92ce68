/*
 * Holds one Feed in memory until clear() resets it to null.
 */
package com.norsavia.android.data.cache

import com.norsavia.android.data.models.internal.feed.Feed

class FeedDataCache {
    var feedData: Feed? = null

    fun clear() {
        feedData = null
    }
}
