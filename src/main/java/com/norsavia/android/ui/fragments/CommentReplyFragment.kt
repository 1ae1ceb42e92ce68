/*
 * Shows one parent comment with its author, avatar and time above a reply box, and sends the typed
 * reply to CommentsActivity. newInstance puts the parent comment into the arguments as a
 * Parcelable, and onCreate reads it once. That read must succeed before bindViews runs from
 * onViewCreated. Posting and author taps both go through the host activity, so they do nothing
 * when the host is another type.
 */
package com.norsavia.android.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.amulyakhare.textdrawable.TextDrawable
import com.norsavia.android.R
import com.norsavia.android.analytics.RootTracker
import com.norsavia.android.data.models.Comment
import com.norsavia.android.data.models.User
import com.norsavia.android.databinding.FragmentReplyCommentsBinding
import com.norsavia.android.ui.activities.CommentsActivity
import com.norsavia.android.utils.CircleTransform
import com.norsavia.android.utils.Strings
import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import com.norsavia.android.utils.viewBinding

@AndroidEntryPoint
class CommentReplyFragment : Hilt_CommentReplyFragment(R.layout.fragment_reply_comments) {
    private var parentComment: Comment? = null
    private val binding by viewBinding(FragmentReplyCommentsBinding::bind)

    @Inject lateinit var tracker: RootTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle or a missing key both leave this null, and the fragment then
        // fails fast below, so later code can rely on parentComment!!.
        parentComment = arguments?.getParcelable(PARENT_COMMENT)
        if (parentComment == null) {
            throw IllegalStateException("Can't create reply fragment with no parent supplied.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun onPostClicked() {
        tracker.trackSubmitCommentClick(true)

        // The trim predicate strips every character at or below a space, so tabs, newlines and
        // other control characters at either end go too.
        val commentText = binding.commentsPostSection.commentsPostText.text.toString().trim { it <= ' ' }

        // Don't post blank comments
        if (Strings.isBlank(commentText)) {
            // Clearing the field removes input such as three spaces, so no invisible text stays
            // behind.
            binding.commentsPostSection.commentsPostText.setText("")
            return
        }

        (activity as? CommentsActivity)?.postReply(commentText, parentComment!!.id())
    }

    fun bindViews() {
        binding.commentsPostSection.commentsPostSubmit.setOnClickListener { onPostClicked() }

        with (binding.commentContent) {
            text = parentComment?.content()
        }

        val author = parentComment?.author()

        binding.commentAuthorName.text = author?.displayName()
        binding.commentAuthorPortrait.setOnClickListener { onAuthorClicked(author) }

        // Only an author that reports an avatar has it loaded through Glide and cropped to a
        // circle. Otherwise, including when the author is null, a round bold badge of initials on
        // the default user colour is drawn.
        if (author != null && author.hasAvatar()) {
            Glide.with(requireContext())
                .load(author.avatarUrl())
                .transform(CircleTransform(context))
                .into(binding.commentAuthorPortrait)
        } else {
            val avatarDrawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(author?.initials, ContextCompat.getColor(requireContext(), R.color.default_user_background))
            binding.commentAuthorPortrait.setImageDrawable(avatarDrawable)
        }

        // The date is multiplied by 1000 before it becomes the reference time, which treats it as
        // seconds: 1,500,000,000 becomes 1,500,000,000,000 milliseconds.
        parentComment?.date()?.let { date ->
            binding.commentTime.setReferenceTime(date * 1000L)
        }

        binding.commentsPostSection.commentsPostText.requestFocus()
    }

    private fun onAuthorClicked(author: User?) {
        val activity = activity as? CommentsActivity
        activity?.gotoProfile(author)
    }

    companion object {
        const val TAG = "commentsReplyFragmentTag"
        private const val PARENT_COMMENT = "commentReplyFragmentParentComment"

        /**
         * The parent goes into the arguments Bundle rather than a field, so it survives the system
         * recreating the fragment.
         */
        fun newInstance(parent: Comment): CommentReplyFragment {
            val args = Bundle().apply {
                putParcelable(PARENT_COMMENT, parent)
            }
            val fragment = CommentReplyFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
