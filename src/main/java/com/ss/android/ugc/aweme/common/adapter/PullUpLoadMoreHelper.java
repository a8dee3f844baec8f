/*
 * Detects an upward drag at the bottom of a RecyclerView and fires a one-shot load-more callback.
 * The constructor registers it as an item touch listener. It only watches intercept events and
 * always returns false, so scrolling and child touches go on as usual. After it fires it disables
 * itself, and the owner must call setLoadMoreEnabled(true) to arm it again.
 */
package com.ss.android.ugc.aweme.common.adapter;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上划加载更多
 */
public class PullUpLoadMoreHelper implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;

    /**
     * Distance in pixels the finger must move up past the down point.
     */
    private int touchSlop;

    private float downY;

    @Nullable
    private LoadMoreRecyclerViewAdapter.ILoadMore listener;

    private boolean enabled = false;
    private boolean touchDown = false;

    public PullUpLoadMoreHelper(RecyclerView recyclerView, @Nullable LoadMoreRecyclerViewAdapter.ILoadMore listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        touchSlop = ViewConfiguration.get(this.recyclerView.getContext()).getScaledTouchSlop();
        this.recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

        // The down position is recorded even while disabled, so enabling during a gesture still
        // measures from its real start.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downY = motionEvent.getY();
            touchDown = true;
        }

        if (this.recyclerView == null || !enabled || !touchDown) return false;

        // canScrollVertically(1) is false when the list is at the bottom. For example, with a slop
        // of 16, a down at y=500 and a move to 480 gives 20 > 16 and fires, while a move to 490
        // gives 10 and does not.
        boolean pullUp = !this.recyclerView.canScrollVertically(1) && downY - motionEvent.getY() > touchSlop;
        if (pullUp) {
            if (listener != null) {
                listener.loadMore();
            }
            enabled = false;
            // Clearing touchDown stops the same gesture from firing again even if load more is
            // re-enabled before the finger lifts.
            touchDown = false;
        }

        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
