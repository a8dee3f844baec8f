/*
 * Keeps a list of items for a load-more adapter and turns list changes into RecyclerView
 * notifications. Each adapter callback passes down a chain of hooks: the footer adapter's basic
 * hooks call the content hooks, and by default the content hooks call the item hooks. A subclass
 * can override at any level, for example the content level to add header rows ahead of the items.
 * The footer always sits after whatever getBasicItemCount reports.
 */
package com.ss.android.ugc.aweme.common.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A load-more adapter over a list of items: the content is the item list (subclasses may add
 * header rows by overriding the content methods), each item bound by onBindItemViewHolder.
 */
public abstract class BaseAdapter<T> extends LoadMoreRecyclerViewAdapter {
    /**
     * Owned by the adapter: setData and setDataAfterLoadMore always replace it with a fresh copy,
     * and addData appends to it.
     */
    protected List<T> mItems = new ArrayList<>();

    public List<T> getData() {
        return mItems;
    }

    /** Replaces the items (null clears them). */
    public void setData(List<T> list) {
        // The copy keeps later changes the caller makes to its own list out of the adapter, which
        // would otherwise go unnotified.
        mItems = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Appends the items of the next page. */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) return;
        // This is read before the append, so it is the first new position: with 10 items and 5
        // added, positions 10 to 14 are inserted and the footer moves down.
        int start = getBasicItemCount();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Takes the whole list after a page was loaded: the items past the old ones are inserted. */
    public void setDataAfterLoadMore(List<T> list) {
        int oldCount = getBasicItemCount();
        mItems = list == null ? new ArrayList<>() : new ArrayList<>(list);
        int newCount = getBasicItemCount();
        // Growth is told as an insert past the old end; for example, with 20 old items and 30 new
        // ones, positions 20 to 29 are inserted. A shorter list can't be expressed as an insert,
        // so the whole set is redrawn.
        if (newCount >= oldCount) {
            notifyItemRangeInserted(oldCount, newCount - oldCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public int getContentItemCount() {
        return mItems.size();
    }

    public int getContentItemViewType(int position) {
        return 0;
    }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // A subclass must override either this or onCreateContentViewHolder, or the first row it
        // creates throws.
        throw new IllegalStateException(getClass().getName() + " creates no item view holder");
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getBasicItemCount() {
        // Positions here count from the first content row; the footer is handled above this level.
        return getContentItemCount();
    }

    @Override
    public int getBasicItemViewType(int position) {
        return getContentItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindContentViewHolder(holder, position);
    }
}
