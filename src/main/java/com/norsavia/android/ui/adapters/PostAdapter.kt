/*
 * Shows one post as a RecyclerView list, one row per ContentItem in postContentData, and hands
 * image rows to Glide's ListPreloader. RecyclerView asks getItemViewType for an int per position.
 * onCreateViewHolder turns that int back into a type string through ContentItem.getTypeByInt, then
 * inflates a layout and builds a holder. onBindViewHolder works out the type string again and
 * calls that holder's bind. Post-level rows bind the post field, which setPost can replace, while
 * content rows bind their own ContentItem. Every holder reports clicks to one
 * PostInteractionListener, and native ad holders also get detach and recycle calls.
 */
package com.norsavia.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.norsavia.android.R
import com.norsavia.android.data.api.ads.AbAdsManager
import com.norsavia.android.data.models.ContentItem
import com.norsavia.android.data.models.FeedItem
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.VideoAttachment
import com.norsavia.android.data.models.internal.post.PostContentData
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.data.services.VoteService
import com.norsavia.android.databinding.FeedMrecAdBinding
import com.norsavia.android.databinding.PostErrorBinding
import com.norsavia.android.databinding.PostOpenTextParagraphBinding
import com.norsavia.android.ui.holders.ActionControlsHolder
import com.norsavia.android.ui.holders.BaseVideoHolder
import com.norsavia.android.ui.holders.HeaderDataHolder
import com.norsavia.android.ui.holders.NativeAdHolder
import com.norsavia.android.ui.holders.feed.FeedItemHolder
import com.norsavia.android.ui.holders.post.DescriptionItemHolder
import com.norsavia.android.ui.holders.post.FullHeaderHolder
import com.norsavia.android.ui.holders.post.HeadingItemHolder
import com.norsavia.android.ui.holders.post.NativeVideoHolder
import com.norsavia.android.ui.holders.post.OpenListAddHolder
import com.norsavia.android.ui.holders.post.OpenListControlsItemHolder
import com.norsavia.android.ui.holders.post.OpenListLoadMoreHolder
import com.norsavia.android.ui.holders.post.OpenListTexItemHolder
import com.norsavia.android.ui.holders.post.PostFooterHolder
import com.norsavia.android.ui.holders.post.PostImageHolder
import com.norsavia.android.ui.holders.post.UserHeaderHolder
import com.norsavia.android.ui.holders.post.VideoHolder
import com.norsavia.android.utils.GlideImageRequestUtils
import com.norsavia.android.utils.ScreenHelper
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider

/**
 * preloadSizeProvider serves two roles: it is handed to some holders, and it receives the image
 * view of each image holder created here.
 */
class PostAdapter(
	private val fragment: Fragment,
	private var post: Post,
	private val postContentData: PostContentData,
	private val session: UserSession,
	private val preloadSizeProvider: ViewPreloadSizeProvider<ContentItem>,
	private val hideSwipeFooter: Boolean,
	private val listener: PostInteractionListener,
	private val voteService: VoteService,
	private val abAdsManager: AbAdsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<ContentItem> {

	/**
	 * Content width in pixels is the screen width minus the side padding on both sides, truncated
	 * to an int. For a 1080 px screen with 16 px padding this is 1080 - 32 = 1048. Holders and
	 * every preload request use it.
	 */
	private val itemWidth = (ScreenHelper.getScreenWidth(fragment.context) - 2 * fragment.resources.getDimension(R.dimen.feed_content_side_padding)).toInt()
	/**
	 * Cover height in pixels, truncated from the dimension and given to the full header, native
	 * video and recommended-post holders.
	 */
	private val coverHeight = fragment.resources.getDimension(R.dimen.post_cover_height).toInt()

	/**
	 * The adapter keeps no copy of the content, so the row count follows postContentData directly.
	 */
	override fun getItemCount() = postContentData.size()

	override fun getItemViewType(position: Int): Int {
		val type = postContentData.get(position).type()
		// A video item in a post whose itemType is VIDEO gets the fixed view type 5 instead of the
		// mapped one. onBindViewHolder repeats this same check to bind such rows as native video,
		// so the two checks must stay in step.
		return if (type == "video" && post.itemType == FeedItem.FeedType.VIDEO) {
			5
		} else {
			ContentItem.getTypeInt(type)
		}
	}

	/**
	 * Called by ListPreloader for a position. An image row yields a one-element view of itself
	 * through subList(position, position + 1).
	 */
	override fun getPreloadItems(position: Int): List<ContentItem> {
		val contentItems: List<ContentItem> = if (postContentData.get(position).type() == "image") {
			postContentData.subList(position, position + 1)
		} else {
			// Non-image positions get a placeholder image item
			arrayListOf(ContentItem.create("image"))
		}
		return contentItems
	}

	/**
	 * The casts below assume onCreateViewHolder built the holder for the same type string, and a
	 * mismatch throws ClassCastException. Header, footer, native video and open-list add rows bind
	 * the post as it currently stands, so setPost followed by a rebind shows the new data.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val contentItem = postContentData.get(position)
		val type = if (contentItem.type() == "video" && post.itemType == FeedItem.FeedType.VIDEO) {
			"video_native"
		} else {
			contentItem.type()
		}
		// progress rows, and any type not listed, are left unbound.
		when (type) {
			"full_header" -> (holder as FullHeaderHolder).bind(post)
			"user_header" -> (holder as UserHeaderHolder).bind(post)
			"paragraph" -> (holder as DescriptionItemHolder).bind(contentItem)
			"image" -> (holder as PostImageHolder).bind(contentItem)
			"video" -> (holder as VideoHolder).bind(contentItem)
			"footer" -> (holder as PostFooterHolder).bind(post)
			"recommended_post" -> (holder as FeedItemHolder).bind(contentItem.submission())
			"video_native" -> (holder as NativeVideoHolder).bind(post)
			"open_list_add" -> (holder as OpenListAddHolder).bind(post)
			"open_list_text" -> (holder as OpenListTexItemHolder).bind(contentItem)
			"open_list_controls" -> (holder as OpenListControlsItemHolder).bind(contentItem, post.ongoing)
			"open_list_load_more" -> (holder as OpenListLoadMoreHolder).bind(contentItem)
			"ad" -> (holder as NativeAdHolder).bind(abAdsManager.mrec)
			"error" -> (holder as ErrorHolder).bind()
			"embed", "title", "heading" -> (holder as HeadingItemHolder).bind(contentItem, session)
			"progress" -> {
			}
			else -> {
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val holder: RecyclerView.ViewHolder?
		val contentType = ContentItem.getTypeByInt(viewType)
		val inflater = LayoutInflater.from(parent.context)
		// The open_list_text, ad and error holders take view bindings, while the others take
		// inflated views. All of them inflate with attachToRoot false so that RecyclerView adds
		// the view itself.
		holder = when (contentType) {
			"full_header" -> FullHeaderHolder(
				inflater.inflate(R.layout.post_content_main_header, parent, false),
				listener,
				fragment,
				itemWidth,
				coverHeight
			)
			"user_header" -> UserHeaderHolder(
				inflater.inflate(R.layout.post_content_user_header, parent, false),
				listener,
				fragment
			)
			"paragraph" -> DescriptionItemHolder(
				inflater.inflate(R.layout.post_content_paragraph, parent, false),
				listener
			)
			"image" -> {
				val holder = PostImageHolder(
					inflater.inflate(R.layout.post_content_image, parent, false),
					itemWidth,
					listener
				)
				// Lets the size provider measure this image view, so preloads for later rows are
				// requested at that size.
				preloadSizeProvider.setView(holder.image)
				holder
			}
			"video" -> VideoHolder(
				inflater.inflate(R.layout.post_content_video, parent, false),
				fragment,
				listener
			)
			"video_native" -> NativeVideoHolder(
				inflater.inflate(R.layout.post_content_video_native, parent, false),
				preloadSizeProvider,
				fragment,
				listener,
				itemWidth,
				coverHeight
			)
			"heading", "embed", "title" -> HeadingItemHolder(inflater.inflate(R.layout.post_content_heading, parent, false))
			"footer" -> PostFooterHolder(
				inflater.inflate(R.layout.post_content_footer, parent, false),
				builder,
				hideSwipeFooter,
				listener,
				session,
				voteService
			)
			"recommended_post" -> FeedItemHolder(
				inflater.inflate(R.layout.post_feed_item, parent, false),
				preloadSizeProvider,
				1,
				listener,
				fragment,
				itemWidth,
				coverHeight,
				session,
				voteService
			)
			"open_list_add" -> OpenListAddHolder(
				inflater.inflate(R.layout.post_open_list_add, parent, false),
				listener
			)
			"open_list_text" -> OpenListTexItemHolder(
				PostOpenTextParagraphBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
			"open_list_controls" -> OpenListControlsItemHolder(
				inflater.inflate(R.layout.post_content_open_list_controls_item, parent, false),
				session,
				voteService,
				builder,
				listener
			)
			"open_list_load_more" -> OpenListLoadMoreHolder(
				inflater.inflate(R.layout.post_open_list_load, parent, false),
				listener
			)
			"ad" -> NativeAdHolder(
				FeedMrecAdBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
			"error" -> ErrorHolder(
				PostErrorBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				), listener
			)
			"progress" -> ProgressHolder(inflater.inflate(R.layout.progressbar, parent, false))
			else -> null
		}
		// A type with no branch above ends here as null and throws.
		return holder
			?: throw IllegalArgumentException("No other types supported yet")
	}

	/**
	 * Only native ad holders need these lifecycle calls, and every other holder gets just the
	 * default behaviour.
	 */
	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		super.onViewDetachedFromWindow(holder)
		if (holder is NativeAdHolder) {
			holder.onDetach()
		}
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		super.onViewRecycled(holder)
		if (holder is NativeAdHolder) {
			holder.onRecycled()
		}
	}


	/**
	 * Replaces the post used by later binds. It notifies no change, so rows already shown keep the
	 * old data until they are rebound.
	 */
	fun setPost(post: Post) {
		this.post = post
	}

	/**
	 * Builds the Glide request for a preload item. With a non-blank attachment url, the attachment
	 * scales the height to itemWidth. Otherwise the url stays empty, the height stays 0 and the
	 * last argument is false. Placeholder items from getPreloadItems take this same path.
	 */
	override fun getPreloadRequestBuilder(item: ContentItem): RequestBuilder<*> {
		var imageUrl = ""
		var height = 0
		val attachment = item.attachment()
		val attachmentUrl = attachment?.attachmentUrl()
		if (!attachmentUrl.isNullOrBlank()) {
			imageUrl = attachmentUrl
			// The !! holds because a non-blank url can only come from a non-null attachment.
			height = attachment!!.getProportionalHeightToWidth(itemWidth)
		}
		return GlideImageRequestUtils.getGlideRequestByUrl(fragment.requireContext(), imageUrl, itemWidth, height, height != 0)
	}

	class ProgressHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	/**
	 * Retry does nothing when listener is null.
	 */
	class ErrorHolder(val binding: PostErrorBinding, val listener: PostInteractionListener?) : RecyclerView.ViewHolder(binding.root) {

		fun bind() {
			binding.postError.setRetryAction {
				listener?.onErrorRetryButtonClick()
			}
		}
	}

	companion object {
		/**
		 * One bold, round TextDrawable builder is shared by all adapter instances and passed to
		 * the footer and open-list controls holders.
		 */
		val builder = TextDrawable.builder().beginConfig().bold().endConfig().round()
	}

	/**
	 * A single listener object takes callbacks from every holder kind, so it extends the feed
	 * item, header, video and controls listener interfaces.
	 */
	interface PostInteractionListener : FeedItemHolder.FeedItemInteractionListener,
		HeaderDataHolder.HeaderActionListener,
		BaseVideoHolder.VideoActionListener,
		ActionControlsHolder.ControlsActionListener {
		fun onSourceViewClick(sourceUrl: String)
		fun loadMoreOpenListItems()
		fun onAddSubmissionClick(isFromFooter: Boolean)
		fun onShowMoreClick()
		fun onContentImageClick(imageUrl: String?)
		fun onImageDownloadClick(imageUrl: String?)
		fun onShareButtonClick()
		fun openRelevantVideo(relevantVideo: VideoAttachment?)
		fun onErrorRetryButtonClick()
	}
}
