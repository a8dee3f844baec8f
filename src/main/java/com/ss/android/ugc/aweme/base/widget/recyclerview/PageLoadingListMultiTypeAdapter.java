/*
 * An adapter that may only be attached to a BaseRecyclerView, and it keeps a reference to that
 * view while attached. On attach it stores the view, runs the parent's attach logic, then
 * registers scrollListener. On detach it clears the reference, runs the parent's detach logic and
 * unregisters the listener.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.adapter.AdapterItem;
import com.ss.android.ugc.aweme.base.widget.BaseRecyclerView;

public abstract class PageLoadingListMultiTypeAdapter extends MultiTypeAdapter<AdapterItem> {

    private BaseRecyclerView recyclerView;

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public @CallSuper
    void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any other RecyclerView type is rejected with IllegalArgumentException; the same check
        // guards detach.
        if (!(recyclerView instanceof BaseRecyclerView)) {
            throw new IllegalArgumentException("RecyclerView to hold PageLoadingListMultiTypeAdapter must be a " + BaseRecyclerView.class.getName() + " !");
        }
        this.recyclerView = (BaseRecyclerView) recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
        addScrollListener((BaseRecyclerView) recyclerView);
    }

    @Override
    public @CallSuper
    void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (!(recyclerView instanceof BaseRecyclerView)) {
            throw new IllegalArgumentException("RecyclerView to hold PageLoadingListMultiTypeAdapter must be a " + BaseRecyclerView.class.getName() + " !");
        }
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
        removeScrollListener((BaseRecyclerView) recyclerView);
    }

    private void removeScrollListener(BaseRecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private void addScrollListener(BaseRecyclerView recyclerView) {
        // No listener is registered while scrollListener is null.
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }


}
