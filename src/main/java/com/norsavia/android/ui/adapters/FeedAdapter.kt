/*
 * Turns a Feed into RecyclerView rows and gives Glide's list preloader the cover-image requests
 * for posts. Each row's view type is the item's itemType int value. onCreateViewHolder maps that
 * int back through FeedType.fromInt to build a holder, and onBindViewHolder then casts holder and
 * item to the matching pair. Ad holders are told when they detach and when they are recycled.
 * Preloading runs through getPreloadItems and then getPreloadRequestBuilder, and both are sized by
 * the content width computed once at construction.
 */
package com.norsavia.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavia.android.R
import com.norsavia.android.data.api.ads.AbAdsManager
import com.norsavia.android.data.models.FeedItem
import com.norsavia.android.data.models.FeedItem.FeedType
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.internal.feed.Feed
import com.norsavia.android.data.models.internal.feed.FeedEmptyState
import com.norsavia.android.data.models.internal.feed.FeedErrorState
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.data.services.VoteService
import com.norsavia.android.databinding.FeedEmptyBinding
import com.norsavia.android.databinding.FeedErrorBinding
import com.norsavia.android.databinding.FeedMrecAdBinding
import com.norsavia.android.ui.holders.NativeAdHolder
import com.norsavia.android.ui.holders.feed.FeedItemHolder
import com.norsavia.android.ui.holders.feed.FeedVideoHolder
import com.norsavia.android.ui.holders.feed.SubmissionHolder
import com.norsavia.android.utils.GlideImageRequestUtils
import com.norsavia.android.utils.ScreenHelper
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider

class FeedAdapter constructor(

    private val fragment: Fragment,
    private val feed: Feed,
    private val session: UserSession,
    private val voteService: VoteService,
    private val preloadSizeProvider: ViewPreloadSizeProvider<FeedItem>,
    private val listener: FeedInteractionListener,
    private val abAdsManager: AbAdsManager

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<FeedItem> {
    /**
     * Screen width minus the side padding on both sides, truncated to whole pixels. For example, a
     * 1080 px screen with 16 px padding gives 1048. It is read once, so later screen-width changes
     * are not reflected.
     */
    private val contentWidth: Int =
        (ScreenHelper.getScreenWidth(fragment.context) - fragment.resources.getDimension(R.dimen.feed_content_side_padding) * 2).toInt()
    /**
     * Fixed cover height shared by the video, item and submission holders.
     */
    private val coverHeight: Int = fragment.resources.getDimension(R.dimen.post_cover_height).toInt()

    fun getItem(position: Int) = feed[position]

    override fun getItemCount() = feed.size()

    /**
     * A null item yields view type 0, which onCreateViewHolder passes to FeedType.fromInt like any
     * other value.
     */
    override fun getItemViewType(position: Int) = feed[position]?.itemType?.intValue ?: 0

    fun refreshList(blockedIds: List<Int>?) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder cast relies on onCreateViewHolder having built that holder class for the
        // same FeedType. Each item cast assumes video, list, picture, post and submission rows
        // hold Post instances. PROGRESS and null types bind nothing.
        when (feed[position]?.itemType) {
            // The ad row binds the ads manager's mrec, not the feed item at this position.
            FeedType.AD -> (holder as NativeAdHolder).bind(abAdsManager.mrec)
            FeedType.VIDEO -> (holder as FeedVideoHolder).bind(feed[position] as Post)
            FeedType.OPEN_LIST, FeedType.SINGLE_PIC, FeedType.POST -> (holder as FeedItemHolder).bind(
                feed[position] as Post
            )
            FeedType.SUBMISSION -> (holder as SubmissionHolder).bind(feed[position] as Post)
            FeedType.EMPTY -> (holder as EmptyHolder).bind(getItem(position) as FeedEmptyState)
            FeedType.ERROR -> (holder as ErrorHolder).bind(getItem(position) as FeedErrorState)
            else -> {}
        }
    }

    /**
     * The view type received here is the int from getItemViewType, converted back to a FeedType to
     * choose the holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (FeedType.fromInt(viewType)) {
            FeedType.AD -> NativeAdHolder(
                FeedMrecAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            FeedType.VIDEO -> FeedVideoHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.feed_video_item, parent, false),
                preloadSizeProvider,
                listener,
                fragment,
                session,
                voteService,
                contentWidth,
                coverHeight
            )
            // Three feed types share this layout and holder class.
            FeedType.OPEN_LIST, FeedType.SINGLE_PIC, FeedType.POST -> FeedItemHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.feed_item, parent, false),
                preloadSizeProvider,
                0,
                listener,
                fragment,
                contentWidth,
                coverHeight,
                session,
                voteService
            )
            // ProgressHolder has no bind, so this row shows only its inflated spinner.
            FeedType.PROGRESS -> ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.progressbar, parent, false)
            )
            FeedType.SUBMISSION -> SubmissionHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.feed_submission, parent, false),
                listener,
                fragment,
                session,
                voteService,
                contentWidth,
                coverHeight
            )

            FeedType.EMPTY -> EmptyHolder(
                FeedEmptyBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            FeedType.ERROR -> ErrorHolder(
                FeedErrorBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    /**
     * Glide calls this with a list position to learn which models to preload. A non-ad Post at
     * that position is returned as a one-element list. The subList call needs the position to be
     * inside the feed.
     */
    override fun getPreloadItems(position: Int): MutableList<FeedItem> {
        val item = feed.subList(position, position + 1)[0]
        if (item is Post && item.itemType != FeedType.AD)
            return feed.subList(position, position + 1)
        // Non-Post and AD positions preload the feed's first item instead when it is a non-AD
        // Post, which requires a non-empty feed; otherwise nothing is preloaded.
        val first = feed.subList(0, 1)[0]
        if (first is Post && first.itemType != FeedType.AD)
            return feed.subList(0, 1)
        return mutableListOf()
    }

    /**
     * Only ad holders get detach and recycle callbacks beyond the base adapter behaviour.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is NativeAdHolder)
            holder.onDetach()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is NativeAdHolder)
            holder.onRecycled()
    }

    override fun getPreloadRequestBuilder(item: FeedItem): RequestBuilder<*>? {
        // The cast holds for models coming from getPreloadItems, which only returns Posts.
        val cover = (item as Post).coverImage
        // Without a cover, the height is 0. Passing height != 0 as the last argument tells the
        // request helper whether a height is known.
        val (height, url) = if (cover != null) cover.getHeightProportionalToWidth(contentWidth) to cover.url() else 0 to ""
        // No request when the cover exists but has no url
        return url?.let {
            GlideImageRequestUtils.getGlideRequestByUrl(
                fragment.requireContext(), it,
                contentWidth, height, height != 0
            )
        }
    }

    /**
     * Spinner row with no bound data.
     */
    class ProgressHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ErrorHolder(private val binding: FeedErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(errorState: FeedErrorState) {
            // Hands the state's retry action to the error view.
            binding.feedError.setRetryAction(errorState.retryAction)
        }
    }

    class EmptyHolder(private val binding: FeedEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(emptyStateItem: FeedEmptyState) {
            // Copies the empty state's details and title into the empty view.
            with(binding.feedEmpty){
                details = emptyStateItem.details
                title = emptyStateItem.title
            }
        }
    }
}
