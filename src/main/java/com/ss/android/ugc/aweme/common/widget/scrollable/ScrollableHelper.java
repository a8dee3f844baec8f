/*
 * Holds the inner scrolling view of the page currently shown under the layout, through a container
 * that can change as pages switch. isTop tells the layout when it may move down. smoothScrollBy
 * passes on the rest of a fling.
 */
package com.ss.android.ugc.aweme.common.widget.scrollable;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Knows the inner scrolling view of the page shown under a {@link ScrollableLayout} (through the
 * page's {@link ScrollableContainer}): whether it is at its top, so the layout may move, and hands
 * it the rest of a fling once the header is gone.
 */
public class ScrollableHelper {

    /** A page whose list scrolls inside the layout. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    private View getScrollableView() {
        // With no container, isTop is true and smoothScrollBy does nothing.
        return container == null ? null : container.getScrollableView();
    }

    /** True when there is no inner view or it shows its first content at the top. */
    public boolean isTop() {
        View view = getScrollableView();
        // canScrollVertically(-1) is false once the view can't scroll further toward its start.
        return view == null || !view.canScrollVertically(-1);
    }

    /** Lets the inner view fling on with the given velocity (px/s, positive: content moves up). */
    public void smoothScrollBy(int velocityY) {
        View view = getScrollableView();
        // Views of any other kind ignore the fling.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
