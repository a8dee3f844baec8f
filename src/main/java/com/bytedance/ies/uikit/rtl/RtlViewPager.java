/*
 * Subclasses ViewPager, passes both standard constructors straight through and adds no behaviour
 * of its own, so paging works exactly as in ViewPager.
 */
package com.bytedance.ies.uikit.rtl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The kit's view pager for layouts that may run right-to-left. Pages keep the adapter's order and
 * positions (the app's screens are laid out left-to-right).
 */
public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
