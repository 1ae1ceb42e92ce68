/*
 * Wraps a feed of posts and returns them with posts by blocked authors removed.
 */
package com.norsavia.android.data.models.response

import com.norsavia.android.data.models.Post

class FeedResponse(private val data: List<Post>) {

    /**
     * Keeps each post whose author id matches no blocked id, in the original order, and keeps a
     * post with no author. For example, blocked [7] over posts by authors 7 and 3 returns only the
     * post by 3. A NullPointerException returns the unfiltered list.
     */
    fun getData(blockedIds: List<Int>): List<Post> {
        return try {
            val list = arrayListOf<Post>()

            data.forEach {
                if (!blockedIds.any { id -> it.author?.id() == id }) {
                    list.add(it)
                }
            }

            list
        } catch (e: NullPointerException) {
            e.printStackTrace()
            data
        }
    }

    override fun toString(): String {
        return "Feed{" +
                "data=" + data +
                '}'
    }
}
