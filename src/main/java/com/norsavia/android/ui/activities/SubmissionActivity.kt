/*
 * Shows one Post passed in as an extra: a cover image sized to the screen width, a numbered title,
 * the author's portrait, and the shared vote and comment controls from ActionControlsHolder.
 * Callers build the launch intent with getActivityIntent. onCreate requires that extra, sets up
 * the toolbar and then fills the content. Votes go to VoteService on the IO scheduler and are only
 * logged. The latest vote subscription is kept so that onDestroy can unsubscribe it. Login
 * requests open WelcomeActivity with the pending action.
 */
package com.norsavia.android.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.balysv.materialmenu.MaterialMenuDrawable
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.models.Post
import com.norsavia.android.data.models.internal.PostLoginAction
import com.norsavia.android.data.services.UserSession
import com.norsavia.android.data.services.VoteService
import com.norsavia.android.databinding.ActivitySubmissionBinding
import com.norsavia.android.ui.holders.ActionControlsHolder
import com.norsavia.android.utils.CircleTransform
import com.norsavia.android.utils.GlideImageRequestUtils
import com.norsavia.android.utils.HandlesLogin
import com.norsavia.android.utils.HandlesVote
import com.norsavia.android.utils.ScreenHelper
import com.norsavia.android.utils.getBoolean
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@AndroidEntryPoint
class SubmissionActivity: Hilt_SubmissionActivity(), HandlesLogin,
    HandlesVote, ActionControlsHolder.ControlsActionListener {
    companion object {
        const val SUBMISSION_EXTRA = "submissionActivitySubmissionExtra"

        /**
         * Returns null instead of an intent when submission is null, so every caller has to handle
         * a missing intent before starting anything.
         */
        fun getActivityIntent(context: Context?, submission: Post?): Intent? {
            if (submission == null) {
                return null
            }
            val intent = Intent(context, SubmissionActivity::class.java)
            // Stored under SUBMISSION_EXTRA, the same key onCreate reads back with
            // getParcelableExtra.
            intent.putExtra(SUBMISSION_EXTRA, submission)
            return intent
        }
    }

    lateinit var binding: ActivitySubmissionBinding

    @Inject lateinit var session: UserSession
    @Inject lateinit var tracker: RootTracker
    @Inject lateinit var voteService: VoteService

    private val avatarDrawableBuilder: TextDrawable.IBuilder = TextDrawable.builder()
        .beginConfig()
        .bold()
        .endConfig()
        .round()

    /**
     * Holds the most recent vote request. Each call to vote overwrites it, and onDestroy
     * unsubscribes whichever one is held.
     */
    private var voteSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivitySubmissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra stops creation with an exception instead of showing an empty screen.
        val submission: Post = intent.getParcelableExtra(SUBMISSION_EXTRA)
            ?: throw IllegalStateException("can't create PostActivity with null post extra.")

        // The toolbar receives openListParent, which its menu item opens through openPost. If it
        // is null, that menu item does nothing.
        setupToolbar(submission.openListParent)
        showSubmission(submission)
    }

    override fun onDestroy() {
        super.onDestroy()

        voteSubscription?.unsubscribe()
    }

    private fun showSubmission(submission: Post) {
        // This activity is passed in and implements ControlsActionListener; its vote and comment
        // callbacks are handled further down.
        val holder = ActionControlsHolder(
            binding.postContentControls.postOpenListItem,
            this, session, voteService, 2)

        holder.bind(submission, true)

        val screenWidth = ScreenHelper.getScreenWidth(this)

        binding.submissionImage.setOnClickListener { openGallery(submission) }

        // The height keeps the cover's proportions at full screen width. With no cover it is 0:
        // the declared layout height stays, and the Glide call gets false as its last argument.
        var imageHeight: Int = submission.coverImage?.getHeightProportionalToWidth(screenWidth) ?: 0
        if (imageHeight > 0) {
            binding.submissionImage.layoutParams.height = imageHeight
        }

        submission.coverImage?.url()?.let { url ->
            GlideImageRequestUtils.getGlideRequestByUrl(this@SubmissionActivity, url, screenWidth,
                imageHeight, imageHeight != 0).into(binding.submissionImage)
        }

        // For example, position 3 and title "Lakes" give "#3 Lakes".
        val title = "#${submission.position} ${submission.nonNullTitle}"
        binding.submissionTitle.apply {
            text = title
            setTextColor(ContextCompat.getColor(this@SubmissionActivity, R.color.panda_black))
        }

        submission.author.let {
            binding.postContentControls.postOpenListAuthorPortrait.apply {
                setPadding(0, 0, 0, 0)
                setBackgroundResource(0)
            }

            // With a null author the call yields null, and getBoolean() decides the branch for
            // that case as well.
            if (it?.hasAvatar().getBoolean()) {
                Glide.with(this@SubmissionActivity)
                    .load(it?.avatarUrl())
                    .transform(CircleTransform(this@SubmissionActivity))
                    .into(binding.postContentControls.postOpenListAuthorPortrait)
            } else {
                // Without an avatar, a round, bold drawable of the author's initials on the
                // default user colour is used instead.
                binding.postContentControls.postOpenListAuthorPortrait.setImageDrawable(avatarDrawableBuilder.build(
                    it?.initials, ContextCompat.getColor(this@SubmissionActivity, R.color.default_user_background)))
            }

            binding.postContentControls.postOpenListAuthorPortrait.setOnClickListener {
                // submission.author is read when the click happens and passed on even if it is
                // null.
                ProfileActivity.startActivity(this@SubmissionActivity, submission.author)
            }
        }

    }

    private fun openGallery(submission: Post) {
        val intent = Intent(this, GalleryActivity::class.java)
        intent.putExtra("galleryActivityPostExtra", submission)
        // The post is sent under literal key strings, with the SINGLE post type for a one-post
        // gallery.
        intent.putExtra("galleryActivityTypeExtra", GalleryActivity.PostType.SINGLE)
        startActivity(intent)
    }

    override fun gotoLogin(postLoginAction: PostLoginAction) {
        WelcomeActivity.startNewActivity(this, postLoginAction)
    }

    override fun onLoginActionCalled(postLoginAction: PostLoginAction) {

    }

    private fun openPost(post: Post) {
        // getActivityIntent returns null for a null post, and then nothing is started.
        val intent = PostActivity.getActivityIntent(this, post)
        intent?.let { startActivity(it) }
    }

    private fun setupToolbar(post: Post?) {
        val menuDrawable = MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN)
        menuDrawable.setIconState(MaterialMenuDrawable.IconState.ARROW)

        binding.submissionToolbar.apply {
            navigationIcon = menuDrawable
            // The back arrow goes through the back dispatcher, so any registered back callbacks
            // still run.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            title = ""
            inflateMenu(R.menu.menu_submission)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_goto_open_list) {
                    post?.let { openPost(it) }
                }

                false
            }
        }
    }

    /**
     * itemType from the holder is ignored; only the vote type and post id are passed on.
     */
    override fun onVoteClick(type: Int, post: Post, itemType: Int) {
        vote(type, post.id)
    }

    override fun onCommentsClick(postId: Int, itemType: Int) {
        // Opens comments by post id alone, with null and 0 for the other two arguments.
        CommentsActivity.startActivity(this, null, postId, 0)
    }

    override fun onPostMenuActionClick(postId: Int, view: View) {

    }

    override fun vote(type: Int, postId: Int) {
        // The request runs on the IO scheduler and its callbacks run on the main thread. Both
        // outcomes are only logged, together with what voteService.getVotes(0) returns at that
        // moment, so nothing on screen changes here.
        voteSubscription = voteService.getVoteRequest(0, postId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    response -> Timber.i("vote success: $type ${voteService.getVotes(0)}")
                }, {
                    e -> Timber.e(e, "vote fail: $type ${voteService.getVotes(0)}")
                }
            )
    }
}
