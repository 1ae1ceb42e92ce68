/*
 * Shows a feed of mixed items in a RecyclerView and gives Glide's list preloader the cover images
 * of posts. Each position's FeedItem type picks the holder in onCreateViewHolder and the bind call
 * in onBindViewHolder, so both switches must stay in step with getItemViewType. Post holders get
 * the fragment, session, vote service and listener, and share the content width and cover height
 * computed once at construction. Ad holders are told when their view leaves the window.
 */
package com.norsavia.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsavia.android.R
import com.norsavia.android.data.models.FeedItem
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.internal.feed.Feed
import com.norsavia.android.data.models.internal.feed.FeedAdItem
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

/**
 * Item count, view type and most binding read the feed passed in here, not the list held by
 * ListAdapter; only the empty and error rows go through getItem.
 */
class FeedListAdapter constructor(
    val fragment: Fragment,
    val feed: Feed,
    private val session: UserSession,
    private val voteService: VoteService,
    private val preloadSizeProvider: ViewPreloadSizeProvider<FeedItem>,
    private val listener: FeedInteractionListener
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(COMPARATOR),
    ListPreloader.PreloadModelProvider<FeedItem> {

    companion object {
        /**
         * Diffing is handed to the items themselves, so each FeedItem subtype decides its own
         * identity and content equality.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) =
                oldItem.areContentsTheSame(newItem)

            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) =
                oldItem.areItemsTheSame(newItem)
        }
    }

    /**
     * Usable width is the screen width minus the side padding on both sides, truncated to Int
     * after the subtraction; for example a 1080 px screen with 48 px padding gives 1080 - 96 =
     * 984.
     */
    private val contentWidth: Int = (ScreenHelper.getScreenWidth(fragment.context) -
            fragment.resources.getDimension(R.dimen.feed_content_side_padding) * 2)
        .toInt()

    private val coverHeight: Int =
        fragment.resources.getDimension(R.dimen.post_cover_height).toInt()


    override fun getItemCount(): Int = feed.size

    /**
     * A null item or null type gives 0, which onCreateViewHolder passes to FeedType.fromInt like
     * any other value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = feed[position]
        return item?.itemType?.intValue ?: 0
    }

    /**
     * Only a Post with a cover image changes the defaults: imageWidth takes the value of
     * getHeightProportionalToWidth for contentWidth and imageUrl takes the cover URL. A request is
     * returned unless imageUrl ends up null, and the last argument is true only when that computed
     * value is non-zero.
     */
    override fun getPreloadRequestBuilder(item: FeedItem): RequestBuilder<*>? {
        var imageUrl: String? = ""
        var imageWidth = 0

        val coverImage = (item as? Post)?.coverImage
        if (coverImage != null) {
            imageWidth = coverImage.getHeightProportionalToWidth(contentWidth)
            imageUrl = coverImage.url()
        }

        return imageUrl?.let {
            GlideImageRequestUtils.getGlideRequestByUrl(
                fragment.requireContext(),
                it,
                contentWidth,
                imageWidth,
                imageWidth != 0
            )
        }
    }

    /**
     * Returns one item per position: the item itself when it is a Post whose type is not AD,
     * otherwise the first item of the feed, so an ad at position 3 yields feed item 0. The
     * position must lie inside the feed, or subList throws.
     */
    override fun getPreloadItems(position: Int): MutableList<FeedItem> {
        val item = feed.subList(position, position + 1)[0]

        return if (item is Post && FeedItem.FeedType.AD != item.itemType) {
            feed.subList(position, position + 1)
        } else {
            feed.subList(0, 1)
        }
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder for the same type;
     * PROGRESS and any type without a branch fall to else and bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (feed[position]?.itemType) {
            FeedItem.FeedType.POST,
            FeedItem.FeedType.OPEN_LIST,
            FeedItem.FeedType.SINGLE_PIC -> (holder as FeedItemHolder).bind(feed[position] as Post)
            FeedItem.FeedType.SUBMISSION -> (holder as SubmissionHolder).bind(feed[position] as Post)
            FeedItem.FeedType.VIDEO -> (holder as FeedVideoHolder).bind(feed[position] as Post)
            // An AD item that is not a FeedAdItem passes null to the ad holder.
            FeedItem.FeedType.AD -> (holder as NativeAdHolder).bind((feed[position] as? FeedAdItem)?.abAdViewWrapper)
            // Empty and error rows read through ListAdapter.getItem, which uses the submitted list
            // rather than feed.
            FeedItem.FeedType.EMPTY -> (holder as EmptyHolder).bind(getItem(position) as FeedEmptyState)
            FeedItem.FeedType.ERROR -> (holder as ErrorHolder).bind(getItem(position) as FeedErrorState)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types are mapped back from the ints made by getItemViewType; any type without a branch
        // here throws IllegalArgumentException.
        return when (FeedItem.FeedType.fromInt(viewType)) {
            FeedItem.FeedType.POST,
            FeedItem.FeedType.OPEN_LIST,
            FeedItem.FeedType.SINGLE_PIC -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.feed_item, parent, false)

                FeedItemHolder(
                    itemView,
                    preloadSizeProvider,
                    0,
                    listener = listener,
                    fragment = fragment,
                    feedContentWidth = contentWidth,
                    feedContentHeight = coverHeight,
                    session = session,
                    voteService = voteService
                )
            }

            FeedItem.FeedType.SUBMISSION -> {
                val submissionItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.feed_submission, parent, false)

                SubmissionHolder(
                    submissionItemView,
                    listener = listener,
                    fragment = fragment,
                    feedContentWidth = contentWidth,
                    feedContentHeight = coverHeight,
                    userSession = session,
                    voteService = voteService
                )
            }
            FeedItem.FeedType.VIDEO -> {
                val videoItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.feed_video_item, parent, false)

                FeedVideoHolder(
                    videoItemView,
                    preloadSizeProvider,
                    listener = listener,
                    fragment = fragment,
                    feedContentWidth = contentWidth,
                    feedContentHeight = coverHeight,
                    userSession = session,
                    voteService = voteService
                )
            }
            // Ad, error and empty rows inflate through view binding, while post, submission, video
            // and progress rows inflate layouts directly.
            FeedItem.FeedType.AD -> {
                NativeAdHolder(
                    FeedMrecAdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            FeedItem.FeedType.ERROR -> {
                ErrorHolder(
                    FeedErrorBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            FeedItem.FeedType.EMPTY -> {
                EmptyHolder(
                    FeedEmptyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            FeedItem.FeedType.PROGRESS -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.progressbar, parent, false)
                ProgressHolder(itemView)
            }
            else -> throw IllegalArgumentException("Other types are not supported yet")
        }
    }

    /**
     * The super call runs first; only ad holders are notified when their view detaches, and other
     * holders are left as they are.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is NativeAdHolder -> holder.onDetach()
        }
    }

    fun refreshList(blockedIds: List<Int>?) {
    }

    /**
     * Progress rows have nothing to bind, so onBindViewHolder skips them.
     */
    class ProgressHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EmptyHolder(private val binding: FeedEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Copies only the title and details from the state item onto the feedEmpty view.
         */
        fun bind(emptyStateItem: FeedEmptyState) {
            binding.feedEmpty.apply {
                details = emptyStateItem.details
                title = emptyStateItem.title
            }
        }
    }

    class ErrorHolder(private val binding: FeedErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the retry action from the error state reaches the feedError view.
         */
        fun bind(errorState: FeedErrorState) {
            binding.feedError.retryAction = errorState.retryAction
        }
    }
}
