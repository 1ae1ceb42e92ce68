/*
 * Binds one feed post into a card with a cover picture, title, excerpt, vote controls and an
 * overflow button that can open the post's source link. The constructor binds the annotated views,
 * then passes the same item view to a PictureHolder for the cover and a ControlsHolder for the
 * controls. bind(Post) must run before the overflow menu or providePostExperiment is used, because
 * both read the post it stores. Tapping the cover reports the post to the feed listener, and the
 * popup menu sends its item clicks to openSourceFromMenu.
 */
package com.norsavia.android.ui.holders.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsavia.android.R;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.adapters.FeedInteractionListener;
import com.norsavia.android.ui.holders.ControlsHolder;
import com.norsavia.android.ui.holders.ImageHolder;
import com.norsavia.android.ui.holders.PictureHolder;
import com.norsavia.android.ui.utils.ExperimentPostViewHolder;
import com.norsavia.android.utils.Strings;

public class SubmissionHolder extends RecyclerView.ViewHolder implements ImageHolder, ExperimentPostViewHolder {
    public final FeedInteractionListener feedListener;
    public final Fragment fragment;
    /**
     * Pixel width used both to scale the cover's height in bind and by the PictureHolder.
     */
    public final int coverWidth;
    /**
     * Height used whenever the cover's proportional height comes out as zero.
     */
    public final int fallbackHeight;

    public final PictureHolder pictureHolder;
    public final ControlsHolder controlsHolder;

    @BindView(R.id.feed_submission_item) public View coverImage;
    @BindView(R.id.feed_submission_title) public TextView title;
    @BindView(R.id.feed_submission_description) public TextView description;
    @BindView(R.id.feed_submission_extra_settings) ImageView settingsButton;
    @BindView(R.id.cover_image_container) public View coverImageContainer;

    /**
     * Stored by bind and null until the first bind, a case providePostExperiment checks for.
     */
    public Post post;

    public SubmissionHolder(
            View itemView,
            FeedInteractionListener feedListener,
            Fragment fragment,
            UserSession userSession,
            VoteService voteService,
            int coverWidth,
            int fallbackHeight) {
        super(itemView);
        this.feedListener = feedListener;
        this.fragment = fragment;
        this.coverWidth = coverWidth;
        this.fallbackHeight = fallbackHeight;

        // Fills the @BindView fields from itemView; they stay null until this call.
        ButterKnife.bind(this, itemView);
        pictureHolder = new PictureHolder(itemView, R.drawable.post_header_gradient, fragment, coverWidth);
        controlsHolder = new ControlsHolder(itemView, userSession, voteService, feedListener);
    }

    /**
     * Reports the post to the feed listener, always with the flag set to true.
     */
    private void notifyFeedItemClick(Post post, View itemView) {
        feedListener.onFeedItemClick(post, true);
    }

    public void bind(Post post) {
        // The lambda captures the post given to this call, so each rebind of a recycled holder
        // replaces the listener with one for the new post.
        coverImage.setOnClickListener(view -> notifyFeedItemClick(post, view));

        this.post = post;
        // A zero result, for example when the cover has no usable size, falls back to
        // fallbackHeight so the picture still gets a height.
        int height = post.getCoverImage().getHeightProportionalToWidth(coverWidth);
        if (height == 0) {
            height = fallbackHeight;
        }

        String imageUrl = post.getCoverImage().url();
        // A blank URL hides the whole cover container and skips pictureHolder.bind entirely.
        if (!Strings.isBlank(imageUrl)) {
            coverImageContainer.setVisibility(View.VISIBLE);
            pictureHolder.bind(imageUrl, height);
        } else {
            coverImageContainer.setVisibility(View.GONE);
        }
        controlsHolder.bind(post);

        title.setText(post.getNonNullTitle());
        description.setText(post.getExcerpt());
        description.setVisibility(post.hasExcerpt() ? View.VISIBLE : View.GONE);
        // The overflow button shows only when the post has a source, and only that button leads to
        // openSourceFromMenu, which reads post.getSource().
        settingsButton.setVisibility(post.hasSource() ? View.VISIBLE : View.GONE);
    }

    @Override public void clearImage() {
        pictureHolder.clearCoverImage();
    }

    /**
     * Starts an ACTION_VIEW intent for the source link only when the item is action_source. It
     * returns true for every item, so the menu treats each click as handled.
     */
    public final boolean openSourceFromMenu(MenuItem item) {
        if (item.getItemId() == R.id.action_source) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(post.getSource().link())));
        }
        return true;
    }

    @OnClick(R.id.feed_submission_extra_settings)
    public void onSettingsButtonClick() {
        // The popup is anchored to the overflow button and takes its context from the hosting
        // fragment.
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), settingsButton);
        popupMenu.inflate(R.menu.menu_gallery);
        popupMenu.setOnMenuItemClickListener(this::openSourceFromMenu);
        popupMenu.show();
    }

    /**
     * Returns the bound post only when it carries an experiment. It returns null both before the
     * first bind and for posts without one.
     */
    @Override @Nullable public Post providePostExperiment() {
        return post != null && post.getExperiment() != null ? post : null;
    }
}
