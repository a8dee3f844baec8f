/*
 * A RecyclerView holder typed by DATA whose protected constructor passes null as the item view.
 */
package com.bytedance.ies.dmt.ui.base;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<DATA> extends RecyclerView.ViewHolder {
    protected BaseViewHolder() {
        super(null);
    }
}
