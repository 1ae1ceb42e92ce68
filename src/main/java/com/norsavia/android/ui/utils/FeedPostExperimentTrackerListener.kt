/*
 * Scroll listener that reports which experiment post fills most of a LinearLayoutManager
 * RecyclerView, never the same post twice in a row. On each scroll step outside fling settling,
 * and again on reaching idle, it pairs visible adapter positions with holders that implement
 * ExperimentPostViewHolder and supply a post. It then measures how much of each is on screen and
 * passes the top one, with its position and feed type, to the tracking service once it is over 80
 * percent shown.
 */
package com.norsavia.android.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.internal.feed.FeedType
import com.norsavia.android.data.services.ExperimentTrackingService

class FeedPostExperimentTrackerListener(
    private val experimentTrackingService: ExperimentTrackingService,
    private val feedType: FeedType,
) : RecyclerView.OnScrollListener() {

    /**
     * Id of the last reported post; a post is reported again only after a different one has been
     * reported in between.
     */
    private var lastTrackedPostId: Int? = null
    /**
     * True while a fling settles, so onScrolled skips work until the IDLE state triggers a final
     * check.
     */
    private var isSettling: Boolean = false

    private fun trackMostVisiblePost(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        val parentRect = Rect().apply { recyclerView.getGlobalVisibleRect(this) }

        val visibleHolderPairs = (firstVisiblePosition..lastVisiblePosition)
            .mapNotNull { index ->
                recyclerView.findViewHolderForAdapterPosition(index)?.let {
                    index to it
                }
            }

        val visiblePosts = visibleHolderPairs
            .mapNotNull { (index, holder) ->
                val viewHolder = holder as? ExperimentPostViewHolder
                val post = viewHolder?.providePostExperiment()

                if (viewHolder != null && post != null) {
                    val visiblePercentage = calculateVisibleHeightPercent(holder.itemView)
                    index to (post to visiblePercentage)
                } else {
                    null
                }
            }

        // Example: holders at 40.0 and 85.5 percent pick the 85.5 one; with no experiment holders
        // it returns without tracking.
        val maxPost = visiblePosts.maxByOrNull { it.second.second } ?: return

        val mostVisiblePost = maxPost.second.first
        val maxVisibilityPercent = maxPost.second.second
        val position = maxPost.first

        // Strictly above 80, so a post shown exactly 80 percent is not tracked.
        if (maxVisibilityPercent > 80) {
            if (lastTrackedPostId != mostVisiblePost.id) {
                experimentTrackingService.trackPostViewInList(mostVisiblePost, position, feedType)
                lastTrackedPostId = mostVisiblePost.id
            }
        }
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isSettling = newState == RecyclerView.SCROLL_STATE_SETTLING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackMostVisiblePost(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isSettling) return

        trackMostVisiblePost(recyclerView)
    }
}

/**
 * Visible share of the view's measured height, e.g. 300 of 400 pixels gives 75.0; a view with no
 * visible rect gives 0.0.
 */
private fun calculateVisibleHeightPercent(view: View): Double {
    val rect = Rect()
    val isVisible: Boolean = view.getLocalVisibleRect(rect)
    val visibleHeight = rect.height()
    val measuredHeight = view.measuredHeight
    val visibleHeightPercent = (visibleHeight.toDouble() / measuredHeight) * 100
    return if (isVisible) visibleHeightPercent else 0.0
}
