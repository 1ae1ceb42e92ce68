/*
 * Maps a feed type string to its enum entry, falling back to FEATURED for null or unknown text.
 */
package com.norsavia.android.data.models.internal.feed

enum class FeedType(val value: String) {
    FEATURED("Featured"),
    TRENDING("Trending");

    companion object {
        fun fromValue(value: String?) =
            entries.firstOrNull { it.value == value } ?: FEATURED
    }
}
