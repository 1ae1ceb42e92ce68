/*
 * Row holder for a video post in a feed. The inherited video holder receives the post and a
 * display height, while this class adds title, excerpt, vote controls and a tap handler on the
 * title area. bind() computes that height from the video's proportions with a default fallback,
 * calls the base bind, then fills the controls and text. Title-area taps reach the feed listener
 * as non-image clicks.
 */
package com.norsavia.android.ui.holders.feed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.android.R;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.services.UserSession;
import com.norsavia.android.data.services.VoteService;
import com.norsavia.android.ui.adapters.FeedInteractionListener;
import com.norsavia.android.ui.holders.BaseVideoHolder;
import com.norsavia.android.ui.holders.ControlsHolder;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

public class FeedVideoHolder extends BaseVideoHolder {

    public final ControlsHolder controlsHolder;
    public final FeedInteractionListener interactionListener;
    public final int defaultHeight;

    @BindView(R.id.feed_title)
    public TextView title;

    @BindView(R.id.feed_excerpt)
    public TextView excerpt;

    @BindView(R.id.feed_item)
    public View titleArea;


    public FeedVideoHolder(View itemView,
                           ViewPreloadSizeProvider<FeedItem> sizeProvider,
                           FeedInteractionListener interactionListener,
                           Fragment fragment,
                           UserSession userSession,
                           VoteService voteService,
                           int maxWidth,
                           int defaultHeight) {
        super(itemView, sizeProvider, fragment, maxWidth, interactionListener);

        this.interactionListener = interactionListener;
        this.defaultHeight = defaultHeight;

        this.controlsHolder = new ControlsHolder(itemView, userSession, voteService, interactionListener);

        // This runs FeedVideoHolder's binding, which also binds the base holder's views through
        // its superclass constructor.
        ButterKnife.bind(this, itemView);
    }


    public void bind(Post item) {
        titleArea.setOnClickListener(listener -> onContainerClick(item, listener));

        // screenWidth is inherited from the base holder. A missing video gives 0, replaced on the
        // next line, e.g. no video and defaultHeight 600 yields 600.
        int videoHeight = item.getVideo() != null
                ? item.getVideo().getProportionalHeightToWidth(screenWidth)
                : 0;

        videoHeight = videoHeight == 0 ? defaultHeight : videoHeight;

        super.bind(item, videoHeight);

        // Unlike FeedItemHolder, controls are bound for every video row.
        controlsHolder.bind(item);

        title.setText(item.getNonNullTitle());
        excerpt.setText(item.getExcerpt());
    }


    //------------------------------------------------------------------------------
    // Event handling
    //------------------------------------------------------------------------------

    public final void onContainerClick(Post item, View view) {
        interactionListener.onFeedItemClick(item, false);
    }
}
