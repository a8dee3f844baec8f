/*
 * Is a view pager for banners whose touch dispatch simply delegates to its SSViewPager parent,
 * leaving behavior unchanged.
 */
package com.ss.android.ugc.aweme.discover.widget;

import android.view.MotionEvent;

import com.bytedance.ies.uikit.viewpager.SSViewPager;

public class BannerViewPager extends SSViewPager
{
    @Override
    public boolean dispatchTouchEvent (MotionEvent event)
    {
        return super.dispatchTouchEvent (event);
    }
}
