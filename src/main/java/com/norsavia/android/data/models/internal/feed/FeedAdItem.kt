/*
 * Wraps an ad view as a feed row of type AD, with the checks used to compare rows.
 */
package com.norsavia.android.data.models.internal.feed

import com.norsavia.android.data.api.ads.AbAdViewWrapper
import com.norsavia.android.data.models.FeedItem

/**
 * This class represents the ads that the app displays
 */
data class FeedAdItem(
    val abAdViewWrapper: AbAdViewWrapper,
    override val itemType: FeedItem.FeedType = FeedItem.FeedType.AD
) : FeedItem() {
    override fun areContentsTheSame(newItem: FeedItem): Boolean {
        return newItem is FeedAdItem && newItem == this
    }

    override fun areItemsTheSame(newItem: FeedItem): Boolean {
        // Item identity is the wrapped adView's hash code, so two wrappers with null views match;
        // contents use full data-class equality.
        return newItem is FeedAdItem && newItem.abAdViewWrapper.adView?.hashCode() == abAdViewWrapper.adView?.hashCode()
    }
}
