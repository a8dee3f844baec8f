/*
 * Attaches a FrescoRecycleViewScrollListener and an OnRecyclerViewFlingListener bound to a
 * FeedListener to a RecyclerView, then returns the same view for chaining.
 */
package com.ss.android.ugc.aweme.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.ugc.appinfo.AppConfig;
import com.ss.android.ugc.aweme.feed.listener.FeedListener;
import com.ss.android.ugc.aweme.feed.listener.OnRecyclerViewFlingListener;
import com.ss.android.ugc.aweme.framework.fresco.FrescoRecycleViewScrollListener;

public class RecyclerViewUtils {
    public static RecyclerView attachFlingListener(RecyclerView recyclerView, FeedListener feedListener) {
        // Uses a threshold of 2 when the caller gives none.
        return attachFlingListenerWithThreshold(recyclerView, feedListener, 2);
    }

    public static RecyclerView attachFlingListenerWithThreshold(RecyclerView recyclerView, FeedListener feedListener, int threshold) {
        // addOnScrollListener accumulates, so calling this twice on one view leaves two scroll
        // listeners, while setOnFlingListener below replaces any earlier fling listener.
        recyclerView.addOnScrollListener(new FrescoRecycleViewScrollListener(AppConfig.INSTANCE.getContext()));
        OnRecyclerViewFlingListener onRecyclerViewFlingListener = new OnRecyclerViewFlingListener(recyclerView, feedListener);
        onRecyclerViewFlingListener.setThreshold(threshold);
        recyclerView.setOnFlingListener(onRecyclerViewFlingListener);
        return recyclerView;
    }
}
