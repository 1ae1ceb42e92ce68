/*
 * Shows one post as a scrolling list and reacts to what the user does in it. onCreate takes the
 * post from the arguments or from the hosting PostActivity. onViewCreated then builds the toolbar
 * and the list and calls refreshContent, which fills a PostContentData model that PostAdapter
 * renders. When the post is incomplete, loadPost fetches it through Api with RxJava, and
 * onPostLoaded swaps in the result and calls refreshContent again with firstLoad false. The post
 * and postContentData fields are shared by every callback, each model change is followed by
 * notifyDataSetChanged, and the stored subscriptions are cancelled in onDestroy.
 */
package com.norsavia.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.api.Api
import com.norsavia.android.data.api.RemoteConfigHandler
import com.norsavia.android.data.api.ads.AbAdViewWrapper
import com.norsavia.android.data.api.ads.AbAdsManager
import com.norsavia.android.data.cache.PostSwipesCounter
import com.norsavia.android.data.events.PostLoginEvent
import com.norsavia.android.data.models.ContentItem
import com.norsavia.android.data.models.FeedItem
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.User
import com.norsavia.android.data.models.VideoAttachment
import com.norsavia.android.data.models.ab.AbDoubledPostPagination
import com.norsavia.android.data.models.ab.AbPostRecommendations
import com.norsavia.android.data.models.internal.PostLoginAction
import com.norsavia.android.data.models.internal.PostLoginActionName
import com.norsavia.android.data.models.internal.post.PostContentData
import com.norsavia.android.data.models.request.ReportRequest
import com.norsavia.android.data.models.request.ReportType
import com.norsavia.android.data.models.response.FeedResponse
import com.norsavia.android.data.models.response.PostResponse
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.data.services.VoteService
import com.norsavia.android.databinding.FragmentPostBinding
import com.norsavia.android.ui.activities.AddSubmissionActivity
import com.norsavia.android.ui.activities.CommentsActivity
import com.norsavia.android.ui.activities.ExternalVideoActivity
import com.norsavia.android.ui.activities.GalleryActivity
import com.norsavia.android.ui.activities.PostActivity
import com.norsavia.android.ui.activities.ProfileActivity
import com.norsavia.android.ui.activities.ReportProblemActivity
import com.norsavia.android.ui.activities.ReportSource
import com.norsavia.android.ui.activities.VideoActivity
import com.norsavia.android.ui.activities.WebViewActivity
import com.norsavia.android.ui.activities.WelcomeActivity
import com.norsavia.android.ui.adapters.PostAdapter
import com.norsavia.android.ui.holders.ImageHolder
import com.norsavia.android.ui.utils.ImagePickCallback
import com.norsavia.android.ui.utils.ToolbarTransparencyListener
import com.norsavia.android.ui.utils.TrackerScrollListener
import com.norsavia.android.utils.DialogFactory
import com.norsavia.android.utils.Downloader
import com.norsavia.android.utils.EncryptedPreferences
import com.norsavia.android.utils.ExtraSpaceLayoutManager
import com.norsavia.android.utils.GlideImageRequestUtils
import com.norsavia.android.utils.PostViewTracker
import com.norsavia.android.utils.ShareUtils
import com.norsavia.android.utils.Strings
import com.norsavia.android.utils.Toaster
import com.norsavia.android.utils.UrlUtils
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.chartbeat.androidsdk.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbruyelle.rxpermissions.RxPermissions

import dagger.hilt.android.AndroidEntryPoint

import de.greenrobot.event.EventBus

import im.ene.toro.CacheManager
import im.ene.toro.PlayerSelector
import im.ene.toro.media.PlaybackInfo

import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import pl.aprilapps.easyphotopicker.EasyImage

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

import com.norsavia.android.utils.viewBinding

@AndroidEntryPoint
class PostFragment : Hilt_PostFragment(R.layout.fragment_post), PostAdapter.PostInteractionListener {
    @Inject
    lateinit var abAdsManager: AbAdsManager

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var appPrefs: EncryptedPreferences

    /**
     * The post on screen. onPostLoaded, onVoteClick (item type 1) and the submission-append paths
     * replace it, so read it fresh rather than keeping a copy.
     */
    private lateinit var post: Post
    /**
     * The adapter and model stay null until setupContentList runs; most callers use safe calls, so
     * calls made earlier do nothing.
     */
    private var postAdapter: PostAdapter? = null
    private var postContentData: PostContentData? = null
    /**
     * Each loadPost call overwrites this field, so only the latest post request can be cancelled
     * in onDestroyView or onDestroy.
     */
    private var postSubscription: Subscription? = null
    private var openListSubscription: Subscription? = null
    private var voteSubscription: Subscription? = null

    private var trackerScrollListener: TrackerScrollListener? = null

    /**
     * Read from the arguments. When true, the swipe UI is treated as inactive and onResume tracks
     * the screen view directly.
     */
    private var unswipeable = false

    @Inject
    lateinit var postSwipesCounter: PostSwipesCounter
    private var toolbarTransparencyListener: ToolbarTransparencyListener? = null

    private var postViewTracker: PostViewTracker? = null

    @Inject
    lateinit var remoteConfigHandler: RemoteConfigHandler

    private var footerSubscription: Subscription? = null

    @Inject
    lateinit var session: UserSession

    private var adViewWrapper: AbAdViewWrapper? = null

    @Inject
    lateinit var tracker: RootTracker

    @Inject
    lateinit var voteService: VoteService

    /**
     * Only valid between onViewCreated and onDestroyView; callbacks that outlive the view must not
     * touch it.
     */
    private val binding by viewBinding(FragmentPostBinding::bind)

    /**
     * Shared by PostAdapter and the RecyclerViewPreloader so that preload requests use the
     * measured view sizes.
     */
    private val viewPreloadSizeProvider = ViewPreloadSizeProvider<ContentItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to position 0 when the key or the whole arguments bundle is absent.
        val postPosition = arguments?.getInt(POST_FRAGMENT_POST_POSITION_KEY, 0) ?: 0
        (arguments?.getParcelable<Post>(POST_FRAGMENT_POST_KEY)
            ?: (activity as PostActivity?)?.getPost(postPosition))?.let {
            post = it
            // Reports the view to the Chartbeat tracker with the post id and title.
            Tracker.trackView(context, it.id.toString(), it.nonNullTitle)
        } ?: activity?.finish()

        // Defaults to false when the key is absent.
        arguments?.let {
            unswipeable = it.getBoolean(POST_FRAGMENT_UNSWIPEABLE_KEY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the toolbar and the list must exist before refreshContent adds items and
        // notifies the adapter.
        setupToolbar()
        setupContentList()
        refreshContent(true)
    }

    private fun setupToolbar() {
        with(binding.postToolbar) {
            setNavigationIcon(R.drawable.top_bar_back_white)
            // Only a post that accepts submissions and is ongoing gets the open-list menu. For
            // example, acceptingSubmissions true with ongoing false falls to the plain post menu.
            inflateMenu(
                when {
                    !post.acceptingSubmissions -> R.menu.menu_post
                    post.ongoing -> R.menu.menu_open_list
                    else -> R.menu.menu_post
                }
            )

            // Relies on both menus defining action_comment.
            menu.findItem(R.id.action_comment).isVisible = !post.hideComments()
            setOnMenuItemClickListener { handleToolbarMenuItem(it) }
            setNavigationOnClickListener { handleNavigationClick(it) }
        }
    }

    /**
     * Returns true only for the comment and add-submission items; the report-problem branch starts
     * its activity and then returns false.
     */
    private fun handleToolbarMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_comment -> {
                if (post.openList) {
                    tracker.trackOpenListTopCommentsClick()
                } else {
                    tracker.trackSinglePostTopCommentsClick()
                }

                // Passing item type 0 keeps onCommentsClick from tracking again, since the top-bar
                // click was already tracked here.
                onCommentsClick(post.id, 0)
                return true
            }

            R.id.action_add_submission -> {
                tracker.trackOpenListTopAddSubmissionClick()
                onAddSubmissionRequested()
                return true
            }

            R.id.action_report_problem -> {
                // These fields tell ReportProblemActivity which page and post the report concerns.
                val fields: MutableMap<String, String> = HashMap()
                fields["page"] = "post"
                fields["id"] = post.id.toString()
                ReportProblemActivity.startActivity(activity, ReportSource(fields))
            }

            else -> return false
        }
        return false
    }

    private fun handleNavigationClick(view: View) {
        // Routes through the back dispatcher so the toolbar arrow behaves like the system back
        // button.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun trackScreenView() {
        // Open lists are reported under the submission screen name and every other post under the
        // post screen name.
        tracker.trackScreen(if (post.openList) SCREEN_NAME_SUBMISSION else SCREEN_NAME_POST)
    }

    /**
     * A text open list opens AddSubmissionActivity, whose result comes back in onActivityResult
     * under ADD_SUBMISSION_REQUEST_CODE. Other lists open an image chooser whose result EasyImage
     * handles there. Logged-out users are sent to login with a no-op action.
     */
    private fun onAddSubmissionRequested() {
        if (session.isLoggedIn) {
            if (post.isTextOpenList()) {
                AddSubmissionActivity.startActivityForResult(
                    this,
                    post.id,
                    post.nonNullTitle,
                    null,
                    ADD_SUBMISSION_REQUEST_CODE,
                    false
                )
            } else {
                EasyImage.openChooserWithGallery(
                    this, getString(R.string.post_open_list_choose_image), 0
                )
            }
        } else {
            onLoginActionCalled(PostLoginAction(0, PostLoginActionName.NOTHING))
        }
    }

    private fun addFullContent() {
        // Inserts at index 2, past the first two items; refreshContent adds the header and title
        // items just before calling this. Ads are added only for plain POST items.
        postContentData?.addAll(2, post.contentItems)
        if (post.itemType == FeedItem.FeedType.POST) {
            postContentData?.addAds(abAdsManager.adsConfig)
        }
    }

    /**
     * firstLoad is true when called from onViewCreated and false when called from onPostLoaded.
     * postHasId tells whether the post replaced by the load had only an id.
     */
    private fun refreshContent(firstLoad: Boolean, postHasId: Boolean = false) {
        // Removes the progress item that showLoadingIndicator added before the load.
        postContentData?.removeItemsOfType("progress")
        when {
            // An id-only post has nothing to render yet, so it is fetched first; onPostLoaded then
            // calls back here with the full post.
            post.hasIdOnly() -> {
                loadPost(post)
            }
            else -> {
                addHeaderItem()
                addTitleItem()
                // On the pass after a load, full content is added only if the previous post had
                // only an id, because otherwise the first pass already inserted it.
                if (post.hasFullContent() && (firstLoad || postHasId)) {
                    // Delayed content-view tracking is scheduled only for an unswipeable post that
                    // isScrollable reports as not scrollable.
                    if (unswipeable && !post.isScrollable()) {
                        postViewTracker?.trackPostContentViewDelayed(post)
                    }
                    addFullContent()
                }
                // Load the post again when the first load lacks full content or open list submissions
                val fullContentMissing = post.hasFullContent() || !firstLoad
                if (!fullContentMissing
                    || (firstLoad && post.itemType === FeedItem.FeedType.OPEN_LIST && !post.hasSubmissions())
                ) {
                    loadPost(post)
                }
                // Submission items are added only on the pass after a load, never on the first
                // pass, even if the post already carries submissions.
                if (!firstLoad) {
                    if (post.itemType === FeedItem.FeedType.OPEN_LIST && post.hasSubmissions()) {
                        addSubmissionItems()
                    }
                }
                // bindFooter guards against duplicates, so calling it on every pass is harmless;
                // the single notify covers all inserts above.
                bindFooter()
                postAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun bindFooter() {
        // The share button gets a click listener only when sharable URLs exist.
        if (post.sharableUrls != null) {
            binding.postFab.setOnClickListener { view ->
                tracker.trackFabShareClick(post.openList)
                ShareUtils.sharePost(post.sharableUrls?.url, activity)
            }
        }

        // The footer-count check makes this block run once per model, so recommendations are
        // requested at most once per view.
        if (postContentData?.getItemCount("footer") == 0) {
            postContentData?.add(ContentItem.create("footer"))
            val abPostRecommendations = AbPostRecommendations.isEnabled(remoteConfigHandler)
            if (abPostRecommendations) {
                // Requests three recommended posts for this post; getData drops items from users
                // on the stored blocked list.
                footerSubscription = api.postRecommendations(3, post.id)
                    .map { feedResponse: FeedResponse ->
                        feedResponse.getData(
                            appPrefs.blockedUsersList
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ posts ->
                        if (posts.isNullOrEmpty()) return@subscribe

                        postContentData?.add(
                            ContentItem.create(
                                "heading",
                                getString(R.string.post_recommendations)
                            )
                        )
                        // Gives each recommended item its index within the block, so three results
                        // get 0, 1 and 2.
                        var itemPosition = 0
                        for (recommendedPost in posts!!) {
                            postContentData?.add(
                                ContentItem.create(
                                    "recommended_post", recommendedPost, itemPosition
                                )
                            )
                            itemPosition++
                        }
                        postAdapter?.notifyDataSetChanged()
                    }) { Timber.e(it) }
            }
        }
    }

    /**
     * Video and single-picture posts get a user header, and the toolbar becomes opaque and sits
     * above the list. Other types get a full header. The count checks stop repeated refreshContent
     * passes from adding a second header.
     */
    private fun addHeaderItem() {
        when (post.itemType) {
            FeedItem.FeedType.VIDEO, FeedItem.FeedType.SINGLE_PIC -> {
                if (postContentData?.getItemCount("user_header") == 0) {
                    applyToolbarLayout()
                    postContentData?.add(
                        ContentItem.create("user_header")
                    )
                }
            }
            else -> {
                if (postContentData?.getItemCount("full_header") == 0) {
                    postContentData?.add(
                        ContentItem.create("full_header")
                    )
                }
            }
        }
    }

    private fun setupContentList() {
        // A new model is created each time the view is created, and the previous one is dropped
        // along with its items.
        val data = PostContentData().also { postContentData = it }
        // Swiping is inactive when the fragment is unswipeable, or when the recommendations footer
        // variant is off and the swipe counter reports its limit reached.
        val isSwipeInactive = unswipeable ||
                (!AbPostRecommendations.isFooterEnabled(remoteConfigHandler) && postSwipesCounter.isSwipeLimitReached())

        postAdapter = PostAdapter(
            this,
            post,
            data,
            session,
            viewPreloadSizeProvider,
            isSwipeInactive,
            this,
            voteService,
            abAdsManager
        )

        // Lets recycled image rows release their images.
        binding.postContentList.setRecyclerListener { clearRecycledHolder(it) }

        val layoutManager = ExtraSpaceLayoutManager(activity)
        // The threshold is read in pixels and truncated to Int for the listener.
        val transparencyTreshold = resources.getDimension(R.dimen.post_toolbar_transparency_threshold)
        toolbarTransparencyListener = ToolbarTransparencyListener(
            binding.postToolbar, layoutManager, transparencyTreshold.toInt()
        )

        // postViewTracker is already set here because onAttach runs before the view is created.
        trackerScrollListener = TrackerScrollListener(
            postViewTracker,
            layoutManager,
            data,
            tracker,
            post
        )

        binding.postContentList.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            // The DEFAULT cache manager and player selector let the list pick which video plays;
            // other methods switch the selector to NONE to stop playback.
            setCacheManager(CacheManager.DEFAULT)
            setPlayerSelector(PlayerSelector.DEFAULT)
            addOnScrollListener(toolbarTransparencyListener!!)
            // Preloads images for up to five items ahead of the visible ones.
            addOnScrollListener(
                RecyclerViewPreloader(
                    this@PostFragment,
                    postAdapter!!,
                    viewPreloadSizeProvider,
                    5
                )
            )

            addOnScrollListener(trackerScrollListener!!)
            adapter = postAdapter
        }

        // Paired with the unregister in onDestroyView, giving one registration per created view.
        EventBus.getDefault().register(this)
    }

    /**
     * Only ImageHolder rows are cleared; other holders pass through untouched.
     */
    private fun clearRecycledHolder(holder: RecyclerView.ViewHolder) {
        val imageHolder = holder as? ImageHolder
        imageHolder?.clearImage()
    }

    private fun addSubmissionItems() {
        // The image-add button appears only while the list accepts submissions and is still
        // ongoing.
        if (post.acceptingSubmissions && post.ongoing) {
            postContentData?.addImageAdditionButton()
        }

        // Submissions start at offset 0, and the load-more button receives the total submission
        // count.
        postContentData?.addSubmissions(post.submissions, 0, post.openListTexts)
        postContentData?.addLoadMoreButton(post.submissionCount)
        postContentData?.addAds(abAdsManager.adsConfig)
    }

    /**
     * Places the title after the video, image or full-header item, matching the header item chosen
     * for the same type in addHeaderItem.
     */
    private fun addTitleItem() {
        postContentData?.addTitleItemAfter(
            post.nonNullTitle,
            when (post.itemType) {
                FeedItem.FeedType.VIDEO -> "video"
                FeedItem.FeedType.SINGLE_PIC -> "image"
                else -> "full_header"
            }
        )
    }

    private fun releaseAdView() {
        adViewWrapper?.onDestroy()
        adViewWrapper = null
    }

    /**
     * On API 29 and up, Downloader saves the file whatever the permission result. The name is a
     * millisecond timestamp plus .gif or .jpg, chosen from the URL. Below API 29, the Glide path
     * runs only when permission is granted, and a denial shows a failure message.
     */
    private fun downloadImage(url: String) {
        val rxPermissions = RxPermissions(requireActivity())
        rxPermissions
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Downloader.downloadFile(
                        context,
                        (Date().time).toString() + if (UrlUtils.isGifUrl(url)) ".gif" else ".jpg",
                        "",
                        url
                    )
                } else {
                    if (granted) {
                        GlideImageRequestUtils.downloadAndSaveImage(this, url)
                    } else {
                        Toaster.showMessage(
                            activity,
                            getString(R.string.image_download_fail),
                            -1
                        )
                    }
                }
            }
    }

    /**
     * Handles the video return and the new-submission return, and then passes every result to
     * EasyImage, including results already handled above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == VIDEO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The non-null assertion expects the video screen to return data whenever it reports
            // RESULT_OK.
            val playbackInfo: PlaybackInfo? = data!!.getParcelableExtra(VIDEO_PLAYBACK_INFO_EXTRA)
            val position = data.getIntExtra(VIDEO_PLAYBACK_POSITION_EXTRA, 0)

            // Save the returned playback info with the player selector switched off, then switch it back on
            binding.postContentList.apply {
                setPlayerSelector(PlayerSelector.NONE)
                savePlaybackInfo(position, playbackInfo)
                setPlayerSelector(PlayerSelector.DEFAULT)
            }
        }

        if (requestCode == ADD_SUBMISSION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val newSubmission: Post? = data.getParcelableExtra(ADD_SUBMISSION_ACTIVITY_SUBMISSION_EXTRA)
            // Skips the update if the view was not rebuilt yet or the submission is missing.
            if (newSubmission != null && postContentData != null && postAdapter != null) {
                val submissions = listOf(newSubmission)
                // Keeps the post's own submission list in step with the model before the model is
                // updated.
                post = post.addSubmissions(submissions)
                // Appends at the current submission count, so the new entry lands after the
                // existing ones.
                postContentData?.addSubmissions(submissions, postContentData!!.getSubmissionItemCount(), post.openListTexts)
                // Rebuilds an existing load-more button so that it reflects the new
                // submissionCount; no button is added if none was shown.
                if ((postContentData?.getItemCount("open_list_load_more") ?: 0) > 0) {
                    postContentData?.removeItemsOfType("open_list_load_more")
                    postContentData?.addLoadMoreButton(post.submissionCount)
                }
                postAdapter?.notifyDataSetChanged()
                // Scrolls to the second-to-last item; with 10 items that is index 8.
                binding.postContentList.smoothScrollToPosition(postContentData!!.getItemCount() - 2)
            }
        }

        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            activity,
            ImagePickCallback(this, tracker, post)
        )
    }

    /**
     * Records whether the footer or the header button was used, then follows the same flow as the
     * toolbar button.
     */
    override fun onAddSubmissionClick(isFromFooter: Boolean) {
        if (isFromFooter) {
            tracker.trackOpenListFooterAddSubmissionClick()
        } else {
            tracker.trackOpenListHeaderAddSubmissionClick()
        }
        onAddSubmissionRequested()
    }

    /**
     * The host activity must implement PostViewTracker; any other host makes this throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PostViewTracker) {
            postViewTracker = context
        } else {
            throw IllegalStateException(context.javaClass.name + " must implement PostViewTracker")
        }
    }

    /**
     * Item type 1 is the bottom comments button and type 2 a submission's comments. Type 0, from
     * the toolbar, tracks nothing here.
     */
    override fun onCommentsClick(postId: Int, itemType: Int) {
        if (itemType == 1) {
            tracker.trackPostCommentsBottomClick(post.openList)
        } else if (itemType == 2) {
            tracker.trackOpenListSubmissionCommentsClick()
        }

        CommentsActivity.startActivity(requireActivity(), null, postId, 0)
    }

    override fun onCommentsCountClick() {
        tracker.trackCommentStatsClick(post.openList)
    }

    /**
     * Blank URLs are ignored. The gallery opens at the index that the model reports for this URL
     * among its image items.
     */
    override fun onContentImageClick(imageUrl: String?) {
        if (imageUrl.isNullOrBlank()) return

        tracker.trackPostImageClick(post.openList)
        GalleryActivity.startActivity(
            requireContext(),
            post,
            postContentData!!.getImagePosition(imageUrl, "image")
        )
    }

    /**
     * postSubscription is cancelled in onDestroyView too, because its result touches the view; the
     * other requests are cancelled only here.
     */
    override fun onDestroy() {
        releaseAdView()
        postSubscription?.unsubscribe()
        openListSubscription?.unsubscribe()
        voteSubscription?.unsubscribe()
        footerSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Unregistering here keeps onEvent from running after the view and binding are gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        postSubscription?.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Drops the error item and repeats loadPost with the current post.
     */
    override fun onErrorRetryButtonClick() {
        if (postAdapter != null && postContentData != null) {
            postContentData?.removeItemsOfType("error")
            loadPost(post)
        }
    }

    /**
     * EventBus delivers PostLoginEvent to this method by its onEvent name. After login it shows a
     * message and replays a pending upvote or downvote.
     */
    fun onEvent(loginEvent: PostLoginEvent) {
        Toaster.showMessage(
            activity, getString(R.string.login_success), -1
        )

        val action = loginEvent.action ?: return
        if (action.name == PostLoginActionName.UPVOTE || action.name == PostLoginActionName.DOWNVOTE
        ) {
            if (postContentData != null) {
                val postId = action.id
                val votedPost = findPostById(postId)
                if (votedPost != null) {
                    // The vote is replayed only when the vote service has no stored vote for that
                    // post. The score is adjusted locally by +1 or -1 and sent with vote code 0
                    // for up or 1 for down.
                    if (!voteService.getVotes(0).containsKey(postId)) {
                        val scoredPost = votedPost.withScore(
                            votedPost.score + if (action.name == PostLoginActionName.UPVOTE) 1 else -1
                        )
                        onVoteClick(
                            if (action.name == PostLoginActionName.UPVOTE) 0 else 1,
                            scoredPost,
                            action.itemType
                        )
                    }
                }
            }
        }
    }

    /**
     * Casts the host to PostActivity, so any other host activity makes this throw.
     */
    override fun onFeedItemClick(post: Post, isImageClick: Boolean) {
        tracker.trackPostFeedItemClick(FeedItem.FeedType.OPEN_LIST == post.itemType)
        (activity as PostActivity).onRecommendedPostClick(post)
    }

    /**
     * An active page resumes player selection after 400 ms; an inactive page stops it at once. The
     * guards skip both when the fragment has no view.
     */
    fun onFragmentStateChange(isActive: Boolean) {
        Timber.d("onFragmentStateChange: %s", isActive)
        if (isAdded && !isDetached && view != null) {
            if (isActive) {
                binding.postContentList.postDelayed({ restorePlayerSelector() }, 400)
            } else {
                binding.postContentList.setPlayerSelector(PlayerSelector.NONE)
            }
        }
    }

    /**
     * Blank URLs are ignored; the popup passes the chosen URL to downloadImage.
     */
    override fun onImageDownloadClick(imageUrl: String?) {
        if (imageUrl.isNullOrBlank()) return

        val imageDownloadPopup = DialogFactory.createImageDownloadPopup(
            context, imageUrl
        ) { url: String -> downloadImage(url) }
        imageDownloadPopup.show()
    }

    override fun onLoginActionCalled(postLoginAction: PostLoginAction) {
        WelcomeActivity.startNewActivity(requireActivity(), postLoginAction)
    }

    /**
     * Only the report item is handled; logged-out users are sent to login instead of the reason
     * menu.
     */
    override fun onPostMenuActionClick(postId: Int, view: View) {
        val popup = PopupMenu(requireContext(), view)
        popup.inflate(R.menu.menu_post_actions)
        popup.setOnMenuItemClickListener { item -> handlePostActionItem(postId, view, item) }
        popup.show()
    }

    private fun handlePostActionItem(postId: Int, view: View, item: MenuItem): Boolean {
        return if (item.itemId == R.id.report_post) {
            if (session.isLoggedIn) {
                showReportMenu(postId, view)
            } else {
                onLoginActionCalled(PostLoginAction(0, PostLoginActionName.NOTHING))
            }
            true
        } else {
            false
        }
    }

    private fun showReportMenu(postId: Int, v: View) {
        val reportPostPopup = PopupMenu(requireContext(), v)
        reportPostPopup.inflate(R.menu.menu_report_actions)
        reportPostPopup.setOnMenuItemClickListener { item -> handleReportReasonItem(postId, item) }
        reportPostPopup.show()
    }

    /**
     * Each reason item maps to a fixed report type string; any other item returns false.
     */
    private fun handleReportReasonItem(postId: Int, item: MenuItem): Boolean = when (item.itemId) {
        R.id.copy_violation -> {
            sendReport(postId, "Copyright Violation")
            true
        }
        R.id.offensive_content -> {
            sendReport(postId, "Offensive Content")
            true
        }
        R.id.spam -> {
            sendReport(postId, "Spam")
            true
        }
        else -> false
    }

    private fun logCategoriesError(err: Throwable) {
        Timber.e(err, "error getting categories")
    }

    /**
     * Does nothing without a logged-in user. The success toast appears on subscribe, before the
     * server answers, and errors are only logged.
     */
    private fun sendReport(postId: Int, type: String) {
        val user = session.getUser() ?: return

        api.report(
            ReportRequest(
                ReportType.POST, postId, type, user.id()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showReportSuccess() }
            .subscribe({ Timber.d("Report sent") }) { err -> logCategoriesError(err) }
    }

    private fun showReportSuccess() {
        Toast.makeText(
            requireContext(), getString(R.string.report_success_message), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Null authors are ignored. Tracking depends on the post type, and other types track nothing
     * before the profile opens.
     */
    override fun onProfileClick(author: User?) {
        if (author == null) return

        when(post.itemType) {
            FeedItem.FeedType.VIDEO,
            FeedItem.FeedType.SINGLE_PIC,
            FeedItem.FeedType.POST -> tracker.trackSinglePostProfileClick()
            FeedItem.FeedType.OPEN_LIST -> tracker.trackOpenListSubmissionAuthorClick()
            else -> { }
        }

        ProfileActivity.startActivity(requireActivity(), author)
    }

    /**
     * Id-only posts are tracked in onPostLoaded once loaded, so they are skipped here.
     */
    override fun onResume() {
        super.onResume()

        if (!post.hasIdOnly() && unswipeable) {
            trackScreenView()
        }
    }

    override fun onShareButtonClick() {
        if (post.sharableUrls == null) return

        // Tracks whether the share came from an open list before opening the share sheet.
        tracker.trackPostBottomShareClick(post.openList)
        ShareUtils.sharePost(post.sharableUrls?.url, context)
    }

    override fun onShowMoreClick() {
        if (post.openList) {
            tracker.trackOpenListReadMoreClick()
        } else {
            tracker.trackSinglePostReadMoreClick()
        }
    }

    override fun onSourceViewClick(sourceUrl: String) {
        tracker.trackOpenListSubmissionSourceClick()
        WebViewActivity.startActivity(requireActivity(), sourceUrl)
    }

    override fun onVideoActionNotice(postId: Int) {
        tracker.trackVideoView(true, postId)
    }

    /**
     * Stores the current playback state in the list before opening the full-screen player;
     * onActivityResult restores the returned state.
     */
    override fun onVideoItemClick(position: Int, playbackInfo: PlaybackInfo) {
        binding.postContentList.savePlaybackInfo(position, playbackInfo)
        VideoActivity.startActivity(this, post.videoUrl, playbackInfo, position)
    }

    /**
     * Item type 1 replaces the main post in this fragment and in the adapter, and item type 2
     * updates the matching submission in the model. The request is sent in both cases; a failure
     * is only logged, and the local change stays.
     */
    override fun onVoteClick(vote: Int, post: Post, itemType: Int) {
        if (itemType == 1) {
            this.post = post
            postAdapter!!.setPost(post)

            if (post.openList) {
                tracker.trackOpenListVoteClick()
            } else {
                tracker.trackSinglePostVoteClick()
            }
        } else if (itemType == 2) {
            postContentData?.updateSubmission(post)
            tracker.trackOpenListSubmissionVoteClick()
        }

        voteSubscription = voteService.getVoteRequest(0, post.id, vote)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Timber.i("vote success: $vote ${voteService.getVotes(0)}") }
            ) { err -> onVoteError(vote, err) }
    }

    /**
     * Throws on a null attachment. Blank URLs and types other than external, webm or mp4 are
     * ignored.
     */
    override fun openRelevantVideo(relevantVideo: VideoAttachment?) {
        val url = relevantVideo!!.url()
        if (Strings.isBlank(url)) return

        when (relevantVideo.type()) {
            "external" -> ExternalVideoActivity.startActivity(requireContext(), url)
            "video/webm", "video/mp4" -> VideoActivity.startActivity(context, url)
        }
    }

    private fun onVoteError(vote: Int, err: Throwable) {
        Timber.e(err, "vote fail: $vote ${voteService.getVotes(0)}")
    }

    /**
     * The offset is the number of submissions already in the model, so 20 loaded items make the
     * next page start at 20. The progress item replaces the load-more button during the request
     * and is removed after success or failure.
     */
    override fun loadMoreOpenListItems() {
        tracker.trackOpenListShowMoreClick()
        val offset = postContentData?.getSubmissionItemCount() ?: 0
        openListSubscription = api.submissions(post.id, getPageSize(), offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showOpenListLoading() }
            .doAfterTerminate { removeProgressItems() }
            .subscribe(
                { response: FeedResponse ->
                    post = post.addSubmissions(
                        response.getData(appPrefs.blockedUsersList)
                    )

                    // Drops a trailing ad before appending, then addAds runs again over the longer
                    // list.
                    postContentData?.removeLastAdIfNeeded()
                    postContentData?.addSubmissions(response.getData(appPrefs.blockedUsersList), offset, post.openListTexts)
                    postContentData?.addLoadMoreButton(post.submissionCount)
                    postContentData?.addAds(abAdsManager.adsConfig)
                }
            ) { error -> onOpenListLoadError(error) }
    }

    private fun getPageSize(): Int {
        return if (AbDoubledPostPagination.isEnabled(remoteConfigHandler)) {
            // Returns 10 when the doubled-pagination flag is on and 20 otherwise.
            10
        } else {
            20
        }
    }

    private fun showOpenListLoading() {
        postContentData?.removeItemsOfType("open_list_load_more")
        postContentData?.addProgressBar()
        postAdapter?.notifyDataSetChanged()
    }

    private fun removeProgressItems() {
        postContentData?.removeItemsOfType("progress")
        postAdapter?.notifyDataSetChanged()
    }

    /**
     * Puts the load-more button back so the user can try again.
     */
    private fun onOpenListLoadError(e: Throwable) {
        Timber.e(e, "error loading more open list items")
        postContentData?.addLoadMoreButton(post.submissionCount)
    }

    /**
     * Checks the main post first and searches submissions only for open lists; otherwise returns
     * null.
     */
    fun findPostById(postId: Int): Post? {
        if (post.id == postId) return post

        return if (FeedItem.FeedType.OPEN_LIST == post.itemType) {
            postContentData?.getSubmission(postId)
        } else {
            null
        }
    }

    /**
     * Places the list below the toolbar, gives the toolbar a solid color and removes the
     * transparency listener so that scrolling no longer changes it.
     */
    private fun applyToolbarLayout() {
        val params = binding.postCoordinator.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.BELOW, binding.postToolbar.id)
        binding.postToolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.panda_blue))

        if (toolbarTransparencyListener != null) {
            binding.postContentList.removeOnScrollListener(toolbarTransparencyListener!!)
        }
    }

    /**
     * The delayed call can run after the fragment was removed or its state saved; in that case
     * this does nothing.
     */
    private fun restorePlayerSelector() {
        if (isAdded && !isStateSaved) {
            binding.postContentList.setPlayerSelector(PlayerSelector.DEFAULT)
        }
    }

    private fun showLoadingIndicator() {
        postContentData?.addProgressBar()
        postAdapter?.notifyDataSetChanged()
    }

    /**
     * Open lists and id-only posts fetch the post and the first submission page together; zipWith
     * emits once both arrive, and the two are merged into one Post. Other posts fetch only the
     * post body. The loading indicator is added on subscribe.
     */
    private fun loadPost(post: Post) {
        postSubscription = (if (post.openList || post.hasIdOnly()) {
            api.post(post.id)
                .zipWith(api.submissions(post.id, getPageSize(), 0)) { p1: PostResponse, p2: FeedResponse -> Pair(p1, p2) }
                .map { pair: Pair<PostResponse, FeedResponse> ->
                    Post.getMergedOpenList(pair.first, pair.second)
                }
        } else {
            api.post(post.id).map({ obj: PostResponse -> obj.data })
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingIndicator() }
            .subscribe(
                { result -> onPostLoaded(result) }
            ) { error -> showLoadError(error) }
    }

    private fun onPostLoaded(result: Post) {
        // Captured before post is overwritten, so refreshContent knows that full content was never
        // added.
        val postHadOnlyId = post.hasIdOnly()
        if (post.hasIdOnly()) {
            trackScreenView()
        }

        // The scroll tracker and adapter receive the new post before refreshContent rebuilds the
        // items.
        post = result
        trackerScrollListener?.setPost(result)
        postAdapter?.setPost(result)
        refreshContent(false, postHadOnlyId)
    }

    /**
     * Records the failure, removes the progress item and shows an error row that the retry button
     * clears.
     */
    private fun showLoadError(throwable: Throwable) {
        with(FirebaseCrashlytics.getInstance()) {
            recordException(throwable)
        }
        tracker.trackError("PostFragment", "error getting post")
        postContentData?.removeItemsOfType("progress")

        val size = postContentData?.size() ?: 0
        // Inserts the error item before the last item; with 5 items it goes to index 4, and an
        // empty model puts it at 0.
        postContentData?.add(if (size > 0) size - 1 else 0, ContentItem.create("error"))
        postAdapter?.notifyDataSetChanged()
    }

    companion object {
        const val SCREEN_NAME_POST = "Post"
        const val SCREEN_NAME_SUBMISSION = "Submission"

        private const val POST_FRAGMENT_POST_KEY = "postFragmentPostKey"
        private const val POST_FRAGMENT_POST_POSITION_KEY = "postFragmentPostPositionKey"
        private const val POST_FRAGMENT_UNSWIPEABLE_KEY = "postFragmentUnswipeableKey"

        /**
         * These request codes keep the submission and video results apart in onActivityResult.
         */
        private const val ADD_SUBMISSION_REQUEST_CODE = 111
        private const val VIDEO_REQUEST_CODE = 1001
        private const val VIDEO_PLAYBACK_INFO_EXTRA = "videoPlaybackInfoExtra"
        private const val VIDEO_PLAYBACK_POSITION_EXTRA = "videoPlaybackPositionExtra"
        private const val ADD_SUBMISSION_ACTIVITY_SUBMISSION_EXTRA = "addSubmissionActivitySubmissionExtra"

        /**
         * Passes the post itself in the arguments, which onCreate prefers over a position.
         */
        fun newInstance(post: Post?, unswipeable: Boolean): PostFragment {
            val args = Bundle()
            args.putParcelable(POST_FRAGMENT_POST_KEY, post)
            args.putBoolean(POST_FRAGMENT_UNSWIPEABLE_KEY, unswipeable)
            return PostFragment().apply {
                arguments = args
            }
        }

        /**
         * Passes only a position, which onCreate resolves through the hosting PostActivity.
         */
        fun newInstance(postPosition: Int, unswipeable: Boolean): PostFragment {
            val args = Bundle()
            args.putInt(POST_FRAGMENT_POST_POSITION_KEY, postPosition)
            args.putBoolean(POST_FRAGMENT_UNSWIPEABLE_KEY, unswipeable)
            return PostFragment().apply {
                arguments = args
            }
        }
    }
}
