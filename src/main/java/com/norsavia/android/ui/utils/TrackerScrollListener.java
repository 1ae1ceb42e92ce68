/*
 * Sends two one-time analytics events while a post's content list scrolls. The end-of-content
 * event fires once the last item is visible and no progress item is shown; for open lists, every
 * submission the post counts must also be loaded. The post-view event fires after a net 200 px of
 * scrolling, for posts that have a content type and are neither single pictures nor videos. Each
 * event has its own flag, so each is sent at most once per listener. setPost swaps the post but
 * resets neither the flags nor the distance.
 */
package com.norsavia.android.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsavia.android.analytics.RootTracker;
import com.norsavia.android.data.models.FeedItem;
import com.norsavia.android.data.models.Post;
import com.norsavia.android.data.models.internal.post.PostContentData;
import com.norsavia.android.utils.PostViewTracker;

public class TrackerScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final RootTracker rootTracker;
    private final PostContentData contentData;
    private final PostViewTracker viewTracker;

    /**
     * A running sum of dy, so scrolling back up subtracts from it; only the net distance is
     * compared with 200.
     */
    private int scrolledDistance = 0;
    private boolean shouldTrackEndOfContent = true;
    private boolean shouldTrackPostView = true;

    private Post post;

    public TrackerScrollListener(PostViewTracker viewTracker, LinearLayoutManager layoutManager, PostContentData contentData, RootTracker rootTracker, Post post) {
        this.layoutManager = layoutManager;
        this.rootTracker = rootTracker;
        this.contentData = contentData;
        this.post = post;
        this.viewTracker = viewTracker;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager != null) {
            scrolledDistance += dy;
            if (shouldTrackEndOfContent && !contentData.hasProgressItem()) {
                // Turned into a count: a last visible index of 9 means 10 items are shown, which
                // is compared with getItemCount.
                int lastPosition = layoutManager.findLastVisibleItemPosition() + 1;
                if (post.getOpenList()) {
                    // For open lists, reaching the last row is not enough when more submissions
                    // are still expected. For example, 30 of 45 loaded submissions does not count
                    // as the end.
                    if (lastPosition == contentData.getItemCount() && contentData.getSubmissionItemCount() == post.getSubmissionCount()) {
                        shouldTrackEndOfContent = false;
                        rootTracker.trackEndOfContent(post.getOpenList());
                    }
                } else {
                    if (contentData.getItemCount() == lastPosition) {
                        shouldTrackEndOfContent = false;
                        rootTracker.trackEndOfContent(post.getOpenList());
                    }
                }
            }
            // Evaluated on every scroll, so it always reflects the post last passed to setPost.
            boolean sendEvent = post.getContentType() != null && !post.getItemType().equals(FeedItem.FeedType.SINGLE_PIC) && !post.getItemType().equals(FeedItem.FeedType.VIDEO);
            if (shouldTrackPostView && sendEvent) {
                if (scrolledDistance >= 200) {
                    shouldTrackPostView = false;
                    viewTracker.trackPostContentView(post);
                }
            }
        }
    }

    public void setPost(Post post) {
        this.post = post;
    }
}
