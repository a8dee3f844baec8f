/*
 * A delegating adapter asks each delegate whether it owns a position, then lets the owning
 * delegate create and bind that position's holder. The attach and detach hooks do nothing unless a
 * delegate overrides them.
 */
package com.ss.android.ugc.aweme.common.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row type of a delegating adapter: it says which positions of the item list are its own,
 * makes their view holders and binds them.
 */
public abstract class AdapterDelegate<T> {

    public abstract boolean isForViewType(T items, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * items is the same value isForViewType receives, so the delegate reads its own row out of it
     * at position; payloads carries any partial-update data for the bind.
     */
    public abstract void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder, List<Object> payloads);

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
