/*
 * Drives pagination from scroll events. On each scroll it asks the provider whether more items may
 * load and, if so, calls loadMoreItems once the last visible position is within three items of the
 * end.
 */
package com.norsavia.android.ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MoreItemsListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final MoreItemsViewProvider viewProvider;

    public MoreItemsListener(MoreItemsViewProvider viewProvider, LinearLayoutManager layoutManager) {
        this.viewProvider = viewProvider;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = layoutManager.getItemCount();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (viewProvider.shouldLoadMore()) {
            // Example: with 20 items, loading starts when position 17 is the last visible one (20
            // <= 17 + 3). It fires again on each later scroll for as long as shouldLoadMore
            // returns true.
            if (itemCount <= (lastPosition + 3)) {
                viewProvider.loadMoreItems();
            }
        }
    }

    public interface MoreItemsViewProvider {
        void loadMoreItems();
        boolean shouldLoadMore();
    }
}
