/*
 * A frame layout that turns touches into tap, horizontal-scroll and scroll-end callbacks on a
 * ContainerTouchListener. Events pass through a GestureDetectorCompat driven by the inner
 * listener, and onTouchEvent reports the end of a gesture itself.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.bytedance.ultraman.m_album_feed.utils.ContainerTouchListener
import kotlin.math.abs

class TeenAlbumSeekBarContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = 0
) : FrameLayout(context, attributeSet, defAttr) {
    var onContainerTouchListener: ContainerTouchListener? = null
    val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val gestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            // Claiming the down makes onTouchEvent return true, so this view receives the move and
            // up events that follow.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                onContainerTouchListener?.onContainerClick()
                return true
            }

            override fun onScroll(
                down: MotionEvent,
                event: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Only mostly horizontal moves beyond the touch slop count as a scroll
                if (abs(down.x - event.x) > scaledTouchSlop && abs(down.x - event.x) / abs(down.y - event.y) > 2) {
                    // With a slop of 8 px, a move of 40 across and 10 down passes (40 > 8, ratio 4
                    // > 2), while 40 across and 25 down fails (ratio 1.6); a move with no vertical
                    // change divides to infinity and passes.
                    onContainerTouchListener?.onScroll(down, event, distanceX, distanceY)
                    return true
                }
                return false
            }
        }
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Scroll end is reported on every up or cancel, even after a plain tap, before the
        // detector sees the event.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onContainerTouchListener?.onScrollEnd()
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

}
