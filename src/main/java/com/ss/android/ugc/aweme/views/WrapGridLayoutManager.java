/*
 * Wraps GridLayoutManager's layout pass in a catch and turns off predictive item animations.
 * GridLayoutManager's inherited scrollToPositionWithOffset fulfils the interface.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager of the video grids. The grids' data is swapped while a layout may be
 * pending; a layout pass that then finds positions past the new data ("Inconsistency detected")
 * is dropped instead of crashing, and the next pass lays the new data out.
 */
public class WrapGridLayoutManager extends GridLayoutManager implements OffsetScrollLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WrapGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from layout still
            // propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The adapter changed under a pending layout; the following pass uses the new data.
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView runs no pre-layout pass for item animations, so adapter changes
        // animate without predicting where items come from.
        return false;
    }
}
