/*
 * Row holder for a post card in a list, showing a cover image, header counts and author, optional
 * vote controls, title and excerpt. It composes three helpers on the same item view: a
 * PictureHolder in FEED mode, a HeaderDataHolder with no listener and a ControlsHolder. bind()
 * feeds each the same post. Cover and title-area taps go to the interaction listener with a flag
 * telling which was tapped. One constructor takes a FeedInteractionListener and shares it with the
 * controls; the other gives the controls no listener and hides them for the POST type.
 */
package com.norsavia.android.ui.holders.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.data.models.ContentItem;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.adapters.FeedInteractionListener;
import com.norsavia.android.ui.holders.ControlsHolder;
import com.norsavia.android.ui.holders.HeaderDataHolder;
import com.norsavia.android.ui.holders.ImageHolder;
import com.norsavia.android.ui.holders.PictureHolder;
import com.norsavia.android.ui.utils.ExperimentPostViewHolder;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedItemHolder extends RecyclerView.ViewHolder implements ImageHolder, ExperimentPostViewHolder {

    /**
     * Must be non-null once bind() has attached click listeners, since both tap handlers call it
     * without a check.
     */
    public final FeedItemInteractionListener interactionListener;
    public final int feedType;
    /**
     * Used both to scale the cover's height and as the Glide width bound.
     */
    public final int screenWidth;
    /**
     * Fallback cover height when the post has no cover or its proportional height comes out 0.
     */
    public final int defaultHeight;
    public final PictureHolder pictureHolder;
    public final HeaderDataHolder headerHolder;
    public final ControlsHolder controlsHolder;
    /**
     * Last bound post, read by providePostExperiment().
     */
    public Post post;
    @BindView(R.id.feed_title)
    public TextView title;
    @BindView(R.id.feed_excerpt)
    public TextView excerpt;
    @BindView(R.id.feed_image_holder)
    public View coverImage;
    @BindView(R.id.feed_item)
    public View titleArea;

    public FeedItemHolder(View itemView,
                          ViewPreloadSizeProvider<FeedItem> sizeProvider,
                          @FeedItemHolder.Type int type,
                          FeedInteractionListener listener,
                          Fragment fragment,
                          int screenWidth,
                          int defaultHeight,
                          UserSession userSession,
                          VoteService voteService) {
        super(itemView);

        interactionListener = listener;
        feedType = type;
        this.screenWidth = screenWidth;
        this.defaultHeight = defaultHeight;

        ButterKnife.bind(this, itemView);

        pictureHolder = new PictureHolder(
                itemView,
                PictureHolder.Type.FEED,
                fragment,
                screenWidth);

        // A null listener makes the header's portrait non-clickable and its taps no-ops.
        headerHolder = new HeaderDataHolder(itemView, null, fragment);

        controlsHolder = new ControlsHolder(itemView, userSession, voteService, listener);

        // This enables preloading images
        if (sizeProvider != null) {
            // The size provider reads the cover view's dimensions and hands them to Glide's
            // preloader.
            sizeProvider.setView(pictureHolder.coverImage);
        }
    }

    public FeedItemHolder(View itemView,
                          ViewPreloadSizeProvider<ContentItem> sizeProvider,
                          @FeedItemHolder.Type int type,
                          FeedItemInteractionListener listener,
                          Fragment fragment,
                          int screenWidth,
                          int defaultHeight,
                          UserSession userSession,
                          VoteService voteService) {
        super(itemView);

        interactionListener = listener;
        feedType = type;
        this.screenWidth = screenWidth;
        this.defaultHeight = defaultHeight;

        ButterKnife.bind(this, itemView);

        pictureHolder = new PictureHolder(
                itemView,
                PictureHolder.Type.FEED,
                fragment,
                screenWidth);

        headerHolder = new HeaderDataHolder(itemView, null, fragment);

        controlsHolder = new ControlsHolder(itemView, userSession, voteService, null);

        // Controls are not shown for items inside a post
        if (feedType == Type.POST) {
            controlsHolder.hide();
        }

        if (sizeProvider != null) {
            sizeProvider.setView(pictureHolder.coverImage);
        }
    }

    /**
     * Cover taps pass true; title taps pass false.
     */
    private void onCoverImageClick(Post post, View view) {
        interactionListener.onFeedItemClick(post, true);
    }

    public void bind(Post item) {
        post = item;

        // Listeners are reattached on every bind so the lambdas capture the current item rather
        // than the post a recycled row showed before.
        coverImage.setOnClickListener(view -> onCoverImageClick(item, view));
        titleArea.setOnClickListener(view -> onTitleAreaClick(item, view));

        // No cover, or a cover whose proportional height is 0, leaves 0 here; the next step
        // substitutes defaultHeight, so PictureHolder only sees 0 if defaultHeight is 0.
        int bestMatchHeight = 0;

        if (item.getCoverImage() != null) {
            bestMatchHeight = item.getCoverImage().getHeightProportionalToWidth(screenWidth);
        }

        bestMatchHeight = bestMatchHeight == 0 ? defaultHeight : bestMatchHeight;

        // false marks the feed context: the header shows the author without submit time and never
        // switches to the submission count.
        headerHolder.bind(item, false);
        pictureHolder.bind(item.getCoverImage() != null ? item.getCoverImage().url() : null, bestMatchHeight);

        // Controls are bound only for FEED; for POST they keep whatever state the constructor
        // left.
        if (feedType == Type.FEED) {
            controlsHolder.bind(item);
        }

        title.setText(post.getNonNullTitle());
        excerpt.setText(post.getExcerpt());
    }

    @Override
    public void clearImage() {
        // Releases the cover's Glide request for this row.
        pictureHolder.clearCoverImage();
    }

    public final void onTitleAreaClick(Post item, View view) {
        interactionListener.onFeedItemClick(item, false);
    }

    @Nullable
    @Override
    public Post providePostExperiment() {
        // Returns the bound post only if it carries an experiment; null before the first bind or
        // when there is none.
        return post != null && post.getExperiment() != null ? post : null;
    }

    public interface FeedItemInteractionListener {

        void onFeedItemClick(Post item, boolean isImageClick);

    }

    /**
     * Holder variants, unrelated to PictureHolder.Type's drawable ids; FEED binds controls in
     * bind(), and POST hides them in the second constructor.
     */
    @IntDef({ Type.FEED, Type.POST })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int FEED = 0;
        int POST = 1;
    }
}
