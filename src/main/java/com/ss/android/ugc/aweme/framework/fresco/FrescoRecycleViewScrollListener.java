/*
 * Each list gets its own listener, and all of them drive Fresco's single process-wide image
 * pipeline from their scroll state.
 */
package com.ss.android.ugc.aweme.framework.fresco;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Pauses Fresco's image requests while a list flings and resumes them once it settles or is
 * dragged, so images for rows that fly past are not decoded.
 */
public class FrescoRecycleViewScrollListener extends RecyclerView.OnScrollListener {
    private final Context context;

    public FrescoRecycleViewScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Until Fresco is initialized, the pipeline is not touched at all.
        if (context == null || !Fresco.hasBeenInitialized()) {
            return;
        }
        // Idle and dragging both resume the pipeline; only the fling state pauses it.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Fresco.getImagePipeline().pause();
        } else {
            Fresco.getImagePipeline().resume();
        }
    }
}
