package com.ss.android.ugc.aweme.base.widget.recyclerview.scrollable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that scrolls only while scrollEnabled is true, which it is from the start.
 */
public class ScrollableGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public boolean canScrollVertically() {
        // Scrolling happens only when it is enabled and the orientation also allows it.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
