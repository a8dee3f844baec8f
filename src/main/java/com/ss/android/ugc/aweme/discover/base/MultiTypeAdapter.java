/*
 * Routes every row to one of an ordered set of delegates, all of which share the single items
 * list. getItemViewType picks the delegate for a position, and that delegate's index becomes the
 * view type RecyclerView stores on the holder. The create, bind and attach calls then read that
 * index back to reach the same delegate. Delegates must be added before items are shown, because a
 * position that no delegate claims throws.
 */
package com.ss.android.ugc.aweme.discover.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.common.adapter.AdapterDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose rows are drawn by delegates: each position goes to the first delegate
 * (in the order added) that claims it; the delegate's index is the view type.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Delegates are only ever appended, so an index handed out as a view type keeps naming the
     * same delegate.
     */
    private final List<AdapterDelegate<List<T>>> delegates = new ArrayList<>();
    /**
     * getItems returns this live list, so callers change it in place and notify the adapter
     * themselves.
     */
    private final List<T> items = new ArrayList<>();

    public void addDelegate(AdapterDelegate<List<T>> delegate) {
        delegates.add(delegate);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The first claim wins: if delegates 0 and 2 both accept a position, its type is 0.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty payload list asks the delegate for a full bind.
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegates.get(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
