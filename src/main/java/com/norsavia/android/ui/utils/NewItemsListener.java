/*
 * Shows or hides a new-posts view by scroll direction, but only while the provider reports that
 * new items are available. Scrolling down by more than the threshold in one step, or having only
 * the first item as the last visible one, hides the view. Scrolling up by more than the threshold
 * shows it.
 */
package com.norsavia.android.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewItemsListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final NewItemsPostsProvider postsProvider;
    private final int threshold;

    public NewItemsListener(NewItemsPostsProvider postsProvider, int threshold, LinearLayoutManager layoutManager) {
        this.postsProvider = postsProvider;
        this.threshold = threshold;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (postsProvider.newItemsAvailable()) {
            // dy is this step's pixel change. With a threshold of 10, dy 15 hides, dy -15 shows,
            // and any dy from -10 to 10 leaves the view unchanged.
            if (dy > threshold || lastPosition == 0) {
                postsProvider.toggleNewPostsView(false);
            } else if (dy < -threshold) {
                postsProvider.toggleNewPostsView(true);
            }
        }
    }

    public interface NewItemsPostsProvider {
        void toggleNewPostsView(boolean showHide);
        boolean newItemsAvailable();
    }
}
