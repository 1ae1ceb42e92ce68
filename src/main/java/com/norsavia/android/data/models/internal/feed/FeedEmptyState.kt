/*
 * Describes an empty-feed row by the string resource ids of its title and details.
 */
package com.norsavia.android.data.models.internal.feed

import androidx.annotation.StringRes
import com.norsavia.android.data.models.FeedItem

/**
 * This class represents the empty state shown in the feed
 */

data class FeedEmptyState(
    @StringRes val title: Int,
    @StringRes val details: Int,
    override val itemType: FeedItem.FeedType = FeedItem.FeedType.EMPTY
) : FeedItem() {
    override fun areContentsTheSame(newItem: FeedItem): Boolean {
        return newItem is FeedEmptyState && newItem == this
    }

    override fun areItemsTheSame(newItem: FeedItem): Boolean {
        // Rows with the same title count as one item, so a differing details id shows up only as
        // changed contents.
        return newItem is FeedEmptyState && newItem.title == this.title
    }
}
