/*
 * Fills a post's header row with comment and view counts, then either the author (name, round
 * avatar or initials, relative submit time) or, for open-list posts on the details screen, a
 * submission count. ButterKnife injects the views in the constructor. bind() stores the post and
 * picks which branch to show, and the click handlers read that stored post, so bind() must run
 * before any tap is handled. A null listener turns both taps into no-ops and makes the portrait
 * non-clickable.
 */
package com.norsavia.android.ui.holders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.User;
import com.norsavia.android.utils.CircleTransform;
import com.norsavia.android.utils.Strings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.curioustechizen.ago.RelativeTimeTextView;

/**
 * View holder for post header data.
 * Contains view bindings and click listeners accordingly
 */
public class HeaderDataHolder {

    /**
     * Shared by every instance: bold text on a round shape, used to draw the author's initials
     * when there is no avatar; each build() call supplies the text and background color.
     */
    public static final TextDrawable.IBuilder builder = TextDrawable.builder()
            .beginConfig()
            .bold()
            .endConfig()
            .round();
    public final Fragment fragment;
    public final HeaderActionListener actionListener;
    /**
     * Set by bind(); bindAuthor(), bindSubmissionCount() and onProfileClick() dereference it, so
     * they throw a NullPointerException if called before the first bind().
     */
    public Post post;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.view_count)
    TextView viewCount;
    @BindView(R.id.author_portrait)
    ImageView authorPortrait;
    @BindView(R.id.open_list_submissions)
    TextView submissionCount;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.author_submit_time)
    RelativeTimeTextView submitTime;

    /**
     * The listener may be null; the fragment supplies the context for Glide and colors and the
     * resources for plural strings.
     */
    public HeaderDataHolder(View itemView,
                     @Nullable HeaderActionListener listener,
                     Fragment fragment) {
        this.actionListener = listener;
        this.fragment = fragment;
        // Binding attaches click listeners, and Android marks a view clickable when a listener is
        // set, so the setClickable(false) below must come after this call or it would be undone.
        ButterKnife.bind(this, itemView);

        if (actionListener == null) {
            authorPortrait.setClickable(false);
        }
    }

    /**
     * atDetailsScreen only decides whether the submit time may appear. A missing author or blank
     * display name hides portrait and name as INVISIBLE, which keeps their space in the layout,
     * unlike GONE.
     */
    public final void bindAuthor(boolean atDetailsScreen) {
        int visibility;

        // Author mode and submission-count mode share the row, so the count view is hidden before
        // the author views are set up.
        submissionCount.setVisibility(View.GONE);

        User author = post.getAuthor();
        if (author == null || Strings.isBlank(author.displayName())) {
            visibility = View.INVISIBLE;
        }
        else {
            authorName.setText(author.displayName());

            // With an avatar, Glide loads it into the portrait cropped to a circle; otherwise the
            // initials are drawn with the shared builder on the default user background color.
            if (author.hasAvatar()) {
                RequestBuilder<Drawable> req = Glide.with(fragment.getContext())
                        .load(author.avatarUrl())
                        .transform(new CircleTransform());

                req.into(authorPortrait);
            } else {
                authorPortrait.setImageDrawable(builder.build(author.getInitials(),
                        ContextCompat.getColor(fragment.getContext(), R.color.default_user_background)));
            }
            visibility = View.VISIBLE;
        }

        authorPortrait.setVisibility(visibility);
        authorName.setVisibility(visibility);

        // Time shows only when the author is visible and this is the details screen; a feed row
        // (false) always hides it, as does a details screen whose author has no name.
        int timeVisibility = View.GONE;
        if (visibility == View.VISIBLE && atDetailsScreen) {
            timeVisibility = View.VISIBLE;
        }
        submitTime.setVisibility(timeVisibility);
    }

    /**
     * Replaces the author block: the three author views become GONE, so they take no space, and
     * the count text takes their place.
     */
    public final void bindSubmissionCount() {
        authorPortrait.setVisibility(View.GONE);
        authorName.setVisibility(View.GONE);
        submitTime.setVisibility(View.GONE);

        // The count is passed twice, once to pick the plural form and once as the format argument;
        // e.g. 1 selects the singular entry and 5 the plural one, each filled with the number.
        String formattedSubmissionText = fragment.getResources()
                .getQuantityString(R.plurals.feed_submissions_count,
                        post.getSubmissionCount(),
                        post.getSubmissionCount());

        submissionCount.setText(formattedSubmissionText);
        submissionCount.setVisibility(View.VISIBLE);
    }

    /**
     * Call on every (re)use of the row; each header view gets an explicit visibility on every
     * call, so visibilities left by a previous post are overwritten.
     */
    public void bind(Post item, boolean atDetailsScreen) {
        post = item;

        commentCount.setText(Strings.formatSuffix(post.getCommentCount()));

        // Zero or negative view counts hide the view entirely; otherwise the number is shown
        // through Strings.formatSuffix.
        if (post.getViews() < 1) {
            viewCount.setVisibility(View.GONE);
        } else {
            viewCount.setText(Strings.formatSuffix(post.getViews()));
            viewCount.setVisibility(View.VISIBLE);
        }

        // The submission count replaces the author only on the details screen; in the feed an
        // open-list post still shows its author.
        if (post.getOpenList() && atDetailsScreen) {
            bindSubmissionCount();
        } else {
            bindAuthor(atDetailsScreen);
        }

        if (post.hideComments()) {
            commentCount.setVisibility(View.GONE);
        } else {
            commentCount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.comment_count)
    public void onCommentsCountClick() {
        if (actionListener != null) {
            actionListener.onCommentsCountClick();
        }
    }

    @OnClick(R.id.author_portrait)
    public void onProfileClick() {
        // Passes the author as stored on the bound post, which may be null when bindAuthor hid the
        // author views.
        if (actionListener != null) {
            actionListener.onProfileClick(post.getAuthor());
        }
    }

    /**
     * Receives header taps; passing null to the constructor disables them.
     */
    public interface HeaderActionListener {

        void onProfileClick(User author);

        void onCommentsCountClick();

    }
}
