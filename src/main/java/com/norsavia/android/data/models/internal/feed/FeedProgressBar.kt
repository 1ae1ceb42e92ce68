/*
 * Marks a loading-indicator row in the feed: any two progress rows count as the same item, and
 * their contents compare by data-class equality.
 */
package com.norsavia.android.data.models.internal.feed

import com.norsavia.android.data.models.FeedItem

data class FeedProgressBar(
    override val itemType: FeedItem.FeedType = FeedItem.FeedType.PROGRESS
) : FeedItem() {

    override fun areContentsTheSame(newItem: FeedItem): Boolean {
        return newItem is FeedProgressBar && newItem == this
    }

    override fun areItemsTheSame(newItem: FeedItem): Boolean {
        return newItem is FeedProgressBar
    }
}
