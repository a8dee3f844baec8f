package com.ss.android.ugc.aweme.arch.widgets;

import androidx.recyclerview.widget.RecyclerView;

public class ItemWidgetViewHolder extends RecyclerView.ViewHolder {

    protected ItemWidgetViewHolder() {
        // Passes a null item view to the RecyclerView base constructor, so subclasses get no view
        // from it.
        super(null);
    }
}
