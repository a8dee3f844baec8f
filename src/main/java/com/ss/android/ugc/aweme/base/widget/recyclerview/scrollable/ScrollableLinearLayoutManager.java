package com.ss.android.ugc.aweme.base.widget.recyclerview.scrollable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager that scrolls only while scrollEnabled is true, which it is from the start.
 */
public class ScrollableLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public boolean canScrollVertically() {
        // With scrollEnabled false the view cannot scroll in either direction, whatever its
        // orientation.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
