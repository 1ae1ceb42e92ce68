/*
 * Binds the controls row under one open-list submission, made of action controls and a portrait.
 * The portrait shows a source icon when the submission has a source, and otherwise shows the
 * author's avatar or an initials drawable. bind stores the submission, and onAuthorClick uses it
 * to choose between opening the source link and opening the author's profile. Portrait styling is
 * reset on each bind, because the holder's views are reused across submissions.
 */
package com.norsavia.android.ui.holders.post;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.norsavia.android.R;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.adapters.PostAdapter;
import com.norsavia.android.ui.holders.ActionControlsHolder;
import com.norsavia.android.utils.CircleTransform;
import com.bumptech.glide.Glide;

public class OpenListControlsItemHolder extends RecyclerView.ViewHolder {
    public final PostAdapter.PostInteractionListener listener;
    public final ActionControlsHolder actionControlsHolder;
    /**
     * Builds the initials drawable used when the author has no avatar.
     */
    public final TextDrawable.IBuilder avatarBuilder;
    @BindView(R.id.post_open_list_author_portrait) ImageView authorPortrait;
    @BindView(R.id.open_list_bottom_divider) public View divider;
    /**
     * Padding in pixels applied only around the source icon. The author portrait is reset to zero
     * padding.
     */
    public final int avatarPadding;

    /**
     * The submission from the last bind. It is null when that content item had none, which makes
     * onAuthorClick do nothing.
     */
    public Post post;

    public OpenListControlsItemHolder(
            View itemView,
            UserSession userSession,
            VoteService voteService,
            TextDrawable.IBuilder avatarBuilder,
            PostAdapter.PostInteractionListener listener) {
        super(itemView);
        this.listener = listener;

        ButterKnife.bind(this, itemView);
        actionControlsHolder =
            new ActionControlsHolder(itemView, listener, userSession, voteService, 2);
        this.avatarBuilder = avatarBuilder;
        avatarPadding =
            itemView.getResources().getDimensionPixelSize(R.dimen.vote_button_padding);
    }

    public void bind(ContentItem contentItem, boolean areActionsEnabled) {
        post = contentItem.submission();
        // Returns before touching any view, so the controls and portrait keep whatever they showed
        // before.
        if (post == null) return;

        actionControlsHolder.bind(post, areActionsEnabled);

        // Cancels any pending Glide load into this view, so a slow load from a previous submission
        // cannot land after the new image is set.
        Glide.with(divider.getContext()).clear(authorPortrait);
        // Source posts get a fixed icon with a white button background and padding. The else
        // branch undoes both for author portraits.
        if (post.hasSource()) {
            authorPortrait.setImageResource(R.drawable.open_list_source);
            authorPortrait.setBackgroundResource(R.drawable.button_white);
            authorPortrait.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
        } else {
            User author = post.getAuthor();
            // Padding and background are cleared first, because this view may still carry the
            // source styling from a previous bind.
            authorPortrait.setPadding(0, 0, 0, 0);
            authorPortrait.setBackgroundResource(0);
            // Without an author, no new image is set on the portrait.
            if (author == null) return;

            // An avatar URL is loaded through a circle transform. Otherwise a drawable is built
            // from the author's initials on the default user background colour.
            if (author.hasAvatar()) {
                Glide
                    .with(divider.getContext())
                    .load(author.avatarUrl())
                    .transform(new CircleTransform(divider.getContext()))
                    .into(authorPortrait);
            } else {
                authorPortrait.setImageDrawable(
                    avatarBuilder.build(
                        author.getInitials(),
                        ContextCompat.getColor(divider.getContext(), R.color.default_user_background)
                    ));
            }
        }
    }

    @OnClick(R.id.post_open_list_author_portrait) public void onAuthorClick() {
        if (post == null) return;
        // The routing matches bind: a post with a source opens its link, and any other post opens
        // the author's profile.
        if (post.hasSource()) {
            listener.onSourceViewClick(post.getSource().link());
        } else {
            listener.onProfileClick(post.getAuthor());
        }
    }
}
