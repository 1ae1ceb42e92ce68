/*
 * Fills the footer under a post: action controls, an author row, a swipe area and an
 * add-submission section for open lists. Taps on the author row, the add button and the share
 * button become calls on the shared PostInteractionListener. The constructor binds the views and
 * builds an ActionControlsHolder on the same item view. bind(Post) must run before any click,
 * because onProfileClick reads the stored post. Each section's visibility is set again on every
 * bind.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.norsavia.android.R;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.ui.holders.ActionControlsHolder;
import com.norsavia.android.utils.CircleTransform;
import com.bumptech.glide.Glide;

public class PostFooterHolder extends RecyclerView.ViewHolder {

    public final PostAdapter.PostInteractionListener listener;
    public final TextDrawable.IBuilder drawableBuilder;
    /**
     * Fixed for the holder's lifetime: when true, the swipe layout is hidden on every bind,
     * whatever the post.
     */
    public final boolean hideSwipeLayout;
    public final ActionControlsHolder actionControls;

    @BindView(R.id.post_author_holder) ViewGroup authorSection;
    @BindView(R.id.post_add_submission_holder) ViewGroup addSubmissionSection;
    @BindView(R.id.post_open_list_add_submission_footer) TextView addSubmissionButton;
    @BindView(R.id.add_submission_title) TextView addSubmissionTitle;
    @BindView(R.id.add_submission_body) TextView addSubmissionBody;
    @BindView(R.id.post_author_portrait) ImageView authorPortrait;
    @BindView(R.id.post_author_name) TextView authorName;
    @BindView(R.id.post_author_info) TextView authorInfo;
    @BindView(R.id.post_share_button) TextView shareButton;
    @BindView(R.id.post_swipe_layout) ViewGroup swipeLayout;
    /**
     * Set by bind and read by onProfileClick; it is null until the first bind.
     */
    public Post post;

    public PostFooterHolder(View itemView,
                            TextDrawable.IBuilder drawableBuilder,
                            boolean hideSwipeLayout,
                            PostAdapter.PostInteractionListener listener,
                            UserSession session,
                            VoteService voteService) {
        super(itemView);
        this.hideSwipeLayout = hideSwipeLayout;
        this.drawableBuilder = drawableBuilder;
        this.listener = listener;
        ButterKnife.bind(this, itemView);

        actionControls = new ActionControlsHolder(itemView, listener, session, voteService, 1);

        // The RecyclerView will not put this holder into its recycled pool, so it is not handed to
        // another position after it is detached.
        setIsRecyclable(false);
    }

    public void bind(Post post) {
        this.post = post;

        actionControls.bind(post, true);

        User author = post.getAuthor();

        //Show author section only if there is an author and the post is neither a single picture nor a video
        if (author != null && !FeedItem.FeedType.SINGLE_PIC.equals(post.getItemType()) && !FeedItem.FeedType.VIDEO.equals(post.getItemType())) {
            authorName.setText(author.displayName());
            // staff() picks between two string resources; setText with a resource id resolves it
            // against the view's context.
            authorInfo.setText(author.staff() ? R.string.post_author_staff : R.string.post_author_member);

            // With an avatar, Glide loads the URL asynchronously and crops it to a circle. Without
            // one, a drawable with the author's initials on the default user background colour is
            // set at once.
            if (author.hasAvatar()) {
                Glide.with(authorSection.getContext())
                        .load(author.avatarUrl())
                        .transform(new CircleTransform(authorSection.getContext()))
                        .into(authorPortrait);
            } else {
                int bgColor = ContextCompat.getColor(authorSection.getContext(), R.color.default_user_background);
                authorPortrait.setImageDrawable(drawableBuilder.build(author.getInitials(), bgColor));
            }

            authorSection.setVisibility(View.VISIBLE);
        } else {
            authorSection.setVisibility(View.GONE);
        }
        // Depends only on the constructor flag, never on the post being bound.
        swipeLayout.setVisibility(hideSwipeLayout ? View.GONE : View.VISIBLE);

        // Text open lists and other posts use the same views and differ only in these three
        // strings.
        if (post.isTextOpenList()) {
            addSubmissionButton.setText(R.string.post_text_open_list_add_button_short);
            addSubmissionTitle.setText(R.string.post_text_open_list_add);
            addSubmissionBody.setText(R.string.post_text_open_list_explanation);
        } else {
            addSubmissionButton.setText(R.string.post_open_list_add_button);
            addSubmissionTitle.setText(R.string.post_open_list_add);
            addSubmissionBody.setText(R.string.post_open_list_explanation);
        }

        // The section is shown only when the post accepts submissions and is also ongoing. If
        // either is false it is hidden, so a finished list that still accepts submissions shows no
        // add section.
        addSubmissionSection.setVisibility(post.getAcceptingSubmissions()
                && post.getOngoing() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.post_open_list_add_submission_footer)
    public void onAddSubmissionFooterClick() {
        // The listener receives true for this footer entry point.
        listener.onAddSubmissionClick(true);
    }

    @OnClick(R.id.post_author_holder)
    public void onProfileClick() {
        // Uses the post from the last bind. The author section is GONE when the author is null,
        // and also for single-picture and video posts, and a GONE view receives no clicks.
        listener.onProfileClick(post.getAuthor());
    }

    @OnClick(R.id.post_share_button)
    public void onShareClick() {
        listener.onShareButtonClick();
    }
}
