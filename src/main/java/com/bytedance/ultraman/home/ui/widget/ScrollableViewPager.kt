/*
 * With scrollEnabled off, both touch methods return false before ViewPager sees the event, so no
 * drag starts.
 */
package com.bytedance.ultraman.home.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off ([scrollEnabled]); pages can still be changed from
 * code while it is off.
 */
open class ScrollableViewPager : ViewPager {

    var scrollEnabled = true

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    /**
     * Short-circuits: while off, ViewPager never sees the event and touches go on to the pages'
     * own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
