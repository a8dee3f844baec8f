/*
 * Wraps ViewPager's touch handling so that multi-finger gestures stay away from paging and a bad
 * pointer index does not end the gesture in an exception.
 */
package com.alvabex.touchtileimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages: while the page under the finger can still scroll horizontally
 * (a zoomed image) the pager leaves the drag to it (ViewPager.canScroll asks the child), and a
 * multi-touch event whose pointer went away mid-gesture is dropped instead of making the pager
 * jump or throw.
 */
public class FixScrollJumpViewPager extends ViewPager {

    public FixScrollJumpViewPager(Context context) {
        super(context);
    }

    public FixScrollJumpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A second finger (pinch) belongs to the image, never to paging.
        if (ev.getPointerCount() > 1) {
            return false;
        }
        // ViewPager can throw IllegalArgumentException (pointer index out of range) when a tracked
        // pointer has left the event; the event is then simply not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same guard for the pager's own drag handling; false reports the event as unhandled
        // instead of letting the exception propagate.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
