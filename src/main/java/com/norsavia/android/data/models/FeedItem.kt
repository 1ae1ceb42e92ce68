/*
 * Base type for feed entries: each subclass supplies identity and content comparison plus a type
 * tag, and the nested enum maps that tag to and from string and integer codes.
 */
package com.norsavia.android.data.models

abstract class FeedItem {
    abstract fun areItemsTheSame(newItem: FeedItem): Boolean
    abstract fun areContentsTheSame(newItem: FeedItem): Boolean
    abstract val itemType: FeedType

    enum class FeedType(val value: String, val intValue: Int) {
        POST("regular", 0),
        OPEN_LIST("open_list", 1),
        VIDEO("video", 2),
        SINGLE_PIC("single_pic", 3),
        SUBMISSION("list_submission", 4),
        PROGRESS("progress", 5),
        EMPTY("empty", 6),
        ERROR("error", 7),
        AD("ad", 8);

        companion object {
            /**
             * A null or unmatched int throws IllegalArgumentException; for example, fromInt(2)
             * returns VIDEO.
             */
            fun fromInt(value: Int?): FeedType {
                return entries.firstOrNull { value != null && it.intValue == value }
                    ?: throw IllegalArgumentException("Add new type")
            }

            fun fromString(value: String?): FeedType {
                // The match is exact and case-sensitive, so null or unknown strings throw.
                return entries.firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException("Add new type")
            }
        }
    }
}
