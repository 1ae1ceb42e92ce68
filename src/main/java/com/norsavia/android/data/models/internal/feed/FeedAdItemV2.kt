package com.norsavia.android.data.models.internal.feed

import com.norsavia.android.data.models.FeedItem

/**
 * Represents an ad in the feed.
 *
 * A FeedAdItemV2 instance has no attached data besides its item type.
 */
data class FeedAdItemV2(override val itemType: FeedItem.FeedType = FeedItem.FeedType.AD) : FeedItem() {
    /**
     * Any two instances are the same item with equal contents, since the item type is their only
     * data.
     */
    override fun areContentsTheSame(newItem: FeedItem): Boolean = newItem is FeedAdItemV2 && newItem == this
    override fun areItemsTheSame(newItem: FeedItem): Boolean = newItem is FeedAdItemV2
}
