/*
 * Sends the layout's own touches to a settable listener and falls back to FrameLayout's handling
 * when none is set.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The touch layer over a feed item's video: every touch goes to [tapListener] (tap to pause, double
 * tap to like), the children above it still get their own touches first.
 */
class LongPressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var tapListener: View.OnTouchListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The listener's result decides whether this layout keeps receiving the rest of the
        // gesture after ACTION_DOWN.
        val listener = tapListener ?: return super.onTouchEvent(event)
        return listener.onTouch(this, event)
    }
}
