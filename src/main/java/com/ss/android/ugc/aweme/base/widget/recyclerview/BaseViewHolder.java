/*
 * Wraps an ItemBinder in a RecyclerView holder. The binder's view becomes the item view, and
 * adapters later fetch the binder through getBinder to bind data.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.adapter.ItemBinder;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public int itemPosition = RecyclerView.NO_POSITION;

    private ItemBinder binder;

    private BaseViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * Takes the item view from binder.getView(), so the binder must already have built its view
     * when this constructor runs.
     */
    public BaseViewHolder(ItemBinder binder) {
        this(binder.getView());
        this.binder = binder;
    }

    public ItemBinder getBinder() {
        return binder;
    }
}
