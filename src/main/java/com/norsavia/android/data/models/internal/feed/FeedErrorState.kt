package com.norsavia.android.data.models.internal.feed

import com.norsavia.android.data.models.FeedItem
import rx.functions.Action0

/**
 * This class represents the error state shown in the feed, with an action to retry
 */

data class FeedErrorState(
    val retryAction: Action0,
    override val itemType: FeedItem.FeedType = FeedItem.FeedType.ERROR
) : FeedItem() {
    override fun areContentsTheSame(newItem: FeedItem): Boolean {
        return newItem is FeedErrorState && newItem == this
    }

    /**
     * There is at most one logical error item. Contents match only when retryAction also compares
     * equal.
     */
    override fun areItemsTheSame(newItem: FeedItem): Boolean {
        return newItem is FeedErrorState
    }
}
