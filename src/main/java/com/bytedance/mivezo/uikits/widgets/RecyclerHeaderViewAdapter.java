/*
 * Extends BaseAdapter with an optional header at position 0 and a load-more footer, told apart by
 * the view-type constants. The header adds one to the content count, and binding shifts positions
 * down by one, so subclasses receive data indexes in onBindItem. Subclasses supply item holders
 * through createItemViewHolder. A span lookup set in the constructor lets the header take two
 * spans in a grid.
 */
package com.bytedance.mivezo.uikits.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.ugc.base.ui.res.R;
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter;
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter;

public abstract class RecyclerHeaderViewAdapter<DATA> extends BaseAdapter<DATA> {

    /**
     * Both values sit far from 0, which is the type used for every plain item, so they never
     * collide with it.
     */
    public static int HEADER_VIEW_TYPE = 10000;
    public static int FOOTER_VIEW_TYPE = 20000;

    private View headerView;
    private View footerView;

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }


    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // With a header, adapter position 3 binds data item 2; position 0 is the header and is
            // never bound here because its type is not 0.
            onBindItem(holder,  headerView != null && position != 0 ? position -1 :position);
        } else if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            // Only a load-more holder is bound; any other footer holder is left as created.
            if (holder instanceof LoadMoreRecyclerViewAdapter.LoadMoreViewHolder) {
                ((LoadMoreRecyclerViewAdapter.LoadMoreViewHolder) holder).bind();
            }
        }
    }

    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {

    }

    public RecyclerHeaderViewAdapter() {
        this.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header returns 2 spans, which fills a full row only when the grid has two
                // columns; every other cell takes 1.
                if (position == 0 && getContentItemViewType(position) == HEADER_VIEW_TYPE) {
                    return 2;
                }
                return 1;
            }
        });
        setNoMoreText(R.string.cur_no_more);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(headerView);
        }
        // Without a footerView, the footer type falls through to createItemViewHolder.
        if (footerView != null && viewType == FOOTER_VIEW_TYPE) {
            return onCreateFooterViewHolder(parent);
        }
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns null by default, so a subclass must override this to create plain item holders.
     */
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemViewType(int position) {
        // With neither a header nor a footer, every position is a plain item.
        if (headerView == null && footerView == null) {
            return 0;
        }
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        }
        // showFooter and getItemCount come from BaseAdapter; the last position is treated as the
        // footer only while the footer is shown.
        if (showFooter && position == getItemCount() - 1) {
            return FOOTER_VIEW_TYPE;
        }
        return 0;
    }

    @Override
    public int getContentItemCount() {
        int headerCount = headerView == null ? 0 : 1;
        return super.getContentItemCount() + headerCount;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
