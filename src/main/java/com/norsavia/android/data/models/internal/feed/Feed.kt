/*
 * Holds the ordered rows the feed shows, mixing posts with ad, progress, empty and error rows,
 * plus a page counter. A feed is built from a response, one item or a list. It then grows through
 * append, which skips posts whose id is already present, while the loading and error rows are
 * added and removed around it. addAds inserts ad rows into the live list, so positionByPostId
 * steps past them, and clone returns an ad-free copy.
 */
package com.norsavia.android.data.models.internal.feed

import androidx.annotation.StringRes
import com.norsavia.android.data.api.ads.model.AdsConfig
import com.norsavia.android.data.models.FeedItem
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.response.FeedResponse
import rx.functions.Action0

/**
 * This class represents the data that the app will store and display
 */

class Feed : Cloneable {
    companion object {
        /**
         * Returned by getFirstId when the feed holds no Post.
         */
        private const val NO_ID = -1

        /**
         * blockedIds is handed to the response's getData, and the result is copied into a new
         * ArrayList; currentPage starts at 0.
         */
        fun feedFromResponse(response: FeedResponse, blockedIds: List<Int>): Feed = Feed(ArrayList(response.getData(blockedIds)))
    }

    var feedList = mutableListOf<FeedItem>()
    var currentPage = 0

    constructor(feedItem: FeedItem) {
        feedList = arrayListOf()
        feedList.add(feedItem)
    }

    constructor(feedList: List<FeedItem>) {
        // toMutableList copies the list, so later edits to the caller's list don't reach this
        // feed.
        this.feedList = feedList.toMutableList()
    }

    fun add(position: Int, post: Post) {
        this.feedList.add(position, post)
    }

    fun addAds(adsConfig: AdsConfig) {
        var mrecOffset = adsConfig.feed.firstMrecPosition
        val mrecInterval = adsConfig.feed.mrecDensity

        // placedAds counts the ads already placed, shifting later positions by one each
        var placedAds = 0
        // Each pass places one ad and advances the slot by mrecDensity; placedAds is added because
        // every earlier ad shifted later rows down one. Example: 10 rows, first position 2 and
        // density 3 put ads at 2, 6 and 10, leaving 13 rows.
        while (mrecOffset + placedAds < feedList.size) {
            val position = mrecOffset + placedAds
            mrecOffset += mrecInterval
            // This check uses the next slot without placedAds, against the already grown size, so
            // no ad goes in when that next slot would lie past the end.
            if (mrecOffset >= feedList.size) {
                break
            }
            val adItem = FeedAdItemV2()
            // An ad row already at the slot is replaced rather than doubled, yet placedAds still
            // rises, so later slots shift by one anyway.
            if (feedList[position].itemType == FeedItem.FeedType.AD) {
                feedList[position] = adItem
            } else {
                feedList.add(position, adItem)
            }
            placedAds++
        }
    }

    fun addBottomProgress() {
        this.feedList.add(FeedProgressBar())
    }

    fun addEmptyState(@StringRes title: Int, @StringRes details: Int) {
        this.feedList.add(FeedEmptyState(title, details))
    }

    fun addErrorView(retryAction: Action0) {
        this.feedList.add(FeedErrorState(retryAction))
    }

    fun append(feed: Feed) {
        feed.feedList.forEach {
            if (it is Post) {
                // containsId scans the growing list, so duplicate ids inside the appended feed are
                // dropped too; non-post rows are always appended.
                if (!containsId(it.id)) {
                    it.let(feedList::add)
                }
            } else {
                feedList.add(it)
            }
        }
    }

    fun clear() {
        this.feedList.clear()
    }

    /**
     * Linear scan; an empty list or no matching Post gives false.
     */
    fun containsId(id: Int): Boolean {
        return if (this.feedList.isNotEmpty()) {
            feedList.forEach { item ->
                if (item is Post && item.id == id) {
                    return true
                }
            }

            false
        } else {
            false
        }
    }

    /**
     * Returns null instead of throwing when position is out of range.
     */
    operator fun get(position: Int): FeedItem? {
        return this.feedList.getOrNull(position)
    }

    fun getById(id: Int): Post? = this.feedList.find { it is Post && it.id == id } as? Post

    // Retrieve the first id from the feed.
    fun getFirstId(): Int = (this.feedList.find { it is Post } as? Post)?.id ?: NO_ID

    fun hasItems(): Boolean = this.feedList.size > 0

    // Position counted without ads
    fun positionByPostId(postId: Int): Int {
        // Counts the non-ad rows before the match, e.g. [Post 1, ad, Post 2] gives 1 for id 2; an
        // unknown id yields the count of all non-ad rows.
        var i = 0
        for (item in feedList) {
            if (FeedItem.FeedType.AD == item.itemType) {
                continue
            }
            if ((item as? Post)?.id == postId) {
                break
            }
            i++
        }
        return i
    }

    fun removeErrorViews() {
        feedList.removeAll { it is FeedErrorState }
    }

    fun removeProgressBars() {
        if (hasItems()) {
            feedList.removeAll { it is FeedProgressBar }
        }
    }

    fun size() = feedList.size

    /**
     * Returns a view backed by feedList, so changes made through it alter this feed.
     */
    fun subList(start: Int, end: Int) = feedList.subList(start, end)

    override fun toString(): String {
        return "Feed{" +
                "feedList=" + feedList +
                ", currentPage=" + currentPage +
                '}'
    }

    fun updatePost(post: Post) {
        // Only the first row with a matching id is replaced, and a missing id leaves the list
        // unchanged.
        val oldPostPosition = this.feedList.indexOfFirst { it is Post && it.id == post.id }

        if (oldPostPosition > -1) {
            this.feedList[oldPostPosition] = post
        }

    }

    /**
     * Creates and returns a copy of this object excluding ads.
     *
     * @return a copy of this instance. Never `null`.
     */
    public override fun clone(): Feed {
        // Rows are shared, not copied, and the new Feed's currentPage starts at 0 rather than
        // taking this one's value.
        val noAdsFeed = arrayListOf<FeedItem>()

        feedList.forEach {
            if (it.itemType != FeedItem.FeedType.AD) {
                noAdsFeed.add(it)
            }
        }
        return Feed(noAdsFeed)
    }
}
