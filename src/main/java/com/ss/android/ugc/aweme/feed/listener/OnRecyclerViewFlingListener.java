package com.ss.android.ugc.aweme.feed.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks the list's owner for the next page as soon as the user flings towards the end of the list,
 * before the footer comes into view: a downward fling whose last visible item is within
 * {@link #PRELOAD_DISTANCE} items of the end calls {@link FeedListener#onLoadMore()} when the owner
 * has more. The fling itself goes on (the listener never consumes it).
 */
public class OnRecyclerViewFlingListener extends RecyclerView.OnFlingListener {

    /** How many items before the end a fling starts the next page. */
    static final int PRELOAD_DISTANCE = 6;

    private final RecyclerView recyclerView;
    private final FeedListener feedListener;

    public OnRecyclerViewFlingListener(RecyclerView recyclerView, FeedListener feedListener) {
        this.recyclerView = recyclerView;
        this.feedListener = feedListener;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (velocityY <= 0 || feedListener == null || recyclerView == null) {
            return false;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (manager == null || adapter == null) {
            return false;
        }
        int last = lastVisiblePosition(manager);
        if (last >= 0 && adapter.getItemCount() - 1 - last <= PRELOAD_DISTANCE && feedListener.hasMore()) {
            feedListener.onLoadMore();
        }
        return false;
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : positions) max = Math.max(max, p);
            return max;
        }
        return -1;
    }
}
