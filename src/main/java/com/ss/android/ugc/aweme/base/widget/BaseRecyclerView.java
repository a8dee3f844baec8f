/*
 * Adds nothing to RecyclerView: every constructor passes straight through, so it differs from a
 * plain RecyclerView only in its type, which other code can check.
 */
package com.ss.android.ugc.aweme.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the paging adapters (PageLoadingListMultiTypeAdapter) require, so that an
 * adapter meant to page is not put on a list that is not laid out for it.
 */
public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
