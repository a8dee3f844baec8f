/*
 * RecyclerView view holder base whose protected constructor only passes the item view upward.
 */
package com.ss.android.ugc.aweme.arch.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemWidgetViewHolder extends RecyclerView.ViewHolder {

    protected ItemWidgetViewHolder(View itemView) {
        super(itemView);
    }
}
