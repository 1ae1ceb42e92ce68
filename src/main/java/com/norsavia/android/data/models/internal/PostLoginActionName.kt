/*
 * Action kinds, each with a fixed integer code from 0 to 5.
 */
package com.norsavia.android.data.models.internal

enum class PostLoginActionName(val value: Int) {
    UPVOTE(0),
    DOWNVOTE(1),
    COMMENT(2),
    NOTHING(3),
    UPVOTE_COMMENT(4),
    DOWNVOTE_COMMENT(5),
}
