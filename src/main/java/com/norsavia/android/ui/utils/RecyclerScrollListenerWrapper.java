/*
 * Lets an AbsListView.OnScrollListener listen to a RecyclerView. Scroll states are mapped to their
 * AbsListView equivalents, and positions are reported as first visible item, visible count and
 * total count. onScroll is forwarded only when one of these three numbers has changed since the
 * last report. The wrapped listener always receives null in place of a view.
 */
package com.norsavia.android.ui.utils;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListenerWrapper extends RecyclerView.OnScrollListener {

    private final AbsListView.OnScrollListener listener;

    /**
     * Starting at -1 makes the first onScrolled call forward its values, because the visible count
     * it computes is never below 0.
     */
    private int previousFirstVisibleItem = -1;
    private int previousVisibleCount  = -1;
    private int previousItemCount = -1;

    /**
     * Reported for any RecyclerView state that has no AbsListView counterpart; Integer.MIN_VALUE
     * sits far from the 0–2 range those constants use.
     */
    public static final int UNKNOWN_SCROLL_STATE = Integer.MIN_VALUE;

    public RecyclerScrollListenerWrapper(AbsListView.OnScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int state;
        switch ( newState ) {
            case RecyclerView.SCROLL_STATE_IDLE:
                state = AbsListView.OnScrollListener.SCROLL_STATE_IDLE; break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                state = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL; break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                state = AbsListView.OnScrollListener.SCROLL_STATE_FLING; break;
            default:
                state = UNKNOWN_SCROLL_STATE; break;
        }
        listener.onScrollStateChanged( null, state );
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Requires a LinearLayoutManager and an attached adapter, because both the cast and the
        // item count read them directly.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Example: with first 4 and last 7 visible, the count is |4 - 7| + 1 = 4. When nothing is
        // laid out, first is NO_POSITION and the count is 0.
        int visibleCount = firstVisibleItem == RecyclerView.NO_POSITION ? 0 : Math.abs( ( firstVisibleItem - layoutManager.findLastVisibleItemPosition() ) ) + 1;
        int itemCount = recyclerView.getAdapter().getItemCount();

        if ( firstVisibleItem != previousFirstVisibleItem || visibleCount != previousVisibleCount || itemCount != previousItemCount ) {
            listener.onScroll( null, firstVisibleItem, visibleCount, itemCount );

            previousFirstVisibleItem = firstVisibleItem;
            previousVisibleCount = visibleCount;
            previousItemCount = itemCount;
        }
    }
}
