/*
 * Lets the user drag the layout's first child inside its bounds and, on release, animates it to an
 * edge. Events go to a ViewDragHelper only when they land on that child. The helper's callback
 * clamps the position while dragging. On release it picks a quadrant and calls slideView, which
 * moves the child frame by frame with layout(). dragMode decides whether the snap may move along
 * either axis, only one axis, or not at all. The four bounds set how far from each edge the child
 * comes to rest.
 */
package com.ss.android.ugc.aweme.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.customview.widget.ViewDragHelper

class EdgeSnapDragLayout : RelativeLayout {
    /**
     * A sensitivity of 1.0 keeps ViewDragHelper's normal touch slop. DragCallback reads this
     * layout's private fields through the reference it is given.
     */
    private var dragHelper: ViewDragHelper? = ViewDragHelper.create(this, 1.0f, DragCallback(this))
    private var dragView: View? = null
    /**
     * Set for each event in onInterceptTouchEvent and read by onTouchEvent. It decides whether
     * events go to the drag helper or to RelativeLayout.
     */
    private var touchInDragView = false
    /**
     * Holds one of the companion DRAG_ constants. The initial 0 is DRAG_FREE.
     */
    private var dragMode = 0
    /**
     * Gaps in pixels left between the child and the top, bottom, left and right edges after a
     * snap. All start at 0, so the child then rests flush with the edge.
     */
    private var topBound = 0
    private var bottomBound = 0
    private var leftBound = 0
    private var rightBound = 0

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Recomputed on every intercepted event, so a gesture that starts outside the child is
        // left to normal handling.
        touchInDragView = isTouchInDragView(event)
        return if (touchInDragView) {
            dragHelper?.shouldInterceptTouchEvent(event) ?: false

        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    /**
     * Hit test against the child's current frame, inclusive on all sides. With no child every edge
     * is 0, so only a touch exactly at (0, 0) counts.
     */
    private fun isTouchInDragView(event: MotionEvent): Boolean {
        val left = dragView?.left ?: 0
        val top = dragView?.top ?: 0
        val right = dragView?.right ?: 0
        val bottom = dragView?.bottom ?: 0
        return event.x >= left && event.x <= right && event.y >= top && event.y <= bottom
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (touchInDragView) {
            try {
                // Stops ancestor views from taking over the gesture while the child is being
                // dragged.
                parent.requestDisallowInterceptTouchEvent(true)
                dragHelper?.processTouchEvent(event)
                true
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                true
            }
        } else {
            super.onTouchEvent(event)
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child becomes the only draggable view. With no children, getChildAt gives
        // null.
        dragView = getChildAt(0)
    }

    /**
     * Moves the view by dx or dy from where it stands now. dx wins when both are non-zero, and
     * nothing happens when both are zero. For example, left 100 with dx -100 ends at left 0.
     */
    fun slideView(view: View, dx: Int = 0, dy: Int = 0) {
        val left = view.left
        val top = view.top
        val valueAnimator: ValueAnimator? = if (dx != 0) {
            ValueAnimator.ofInt(0, dx).apply { addUpdateListener(HorizontalSlideListener(view, left, top)) }
        } else if (dy != 0) {
            ValueAnimator.ofInt(0, dy).apply { addUpdateListener(VerticalSlideListener(view, left, top)) }
        } else {
            null
        }
        valueAnimator?.let {
            // Every snap takes 250 ms.
            it.duration = 250
        }
        valueAnimator?.start()
    }

    protected constructor() : super(null)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Captures the start position once, so each frame places the view at the start plus the
     * animated offset rather than adding to the previous frame. Width and height stay unchanged.
     */
    private class VerticalSlideListener(private val view: View, private val left: Int, private val top: Int) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val dy = animator.animatedValue as Int
            val width = view.width
            val height = view.height
            view.layout(left, top + dy, left + width, top + dy + height)
        }

    }

    /**
     * Horizontal counterpart of VerticalSlideListener: it shifts left and right by the animated
     * offset.
     */
    private class HorizontalSlideListener(private val view: View, private val left: Int, private val top: Int) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val dx = animator.animatedValue as Int
            val width = view.width
            val height = view.height
            view.layout(left + dx, top, left + dx + width, top + height)
        }

    }

    private class DragCallback(private val dragLayout: EdgeSnapDragLayout) : ViewDragHelper.Callback() {
        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            // Only dragView can be picked up, so drags on any other child are ignored.
            return view === dragLayout.dragView
        }

        /**
         * Keeps the child fully inside horizontally. With a width of 1000 and a child of 200, a
         * requested left of 900 becomes 800, and -20 becomes 0.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return when {
                left > dragLayout.width - child.width -> dragLayout.width - child.width
                left < 0 -> 0
                else -> left
            }
        }

        /**
         * Same clamp vertically, between 0 and the layout height minus the child height.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return when {
                top > dragLayout.height - child.height -> dragLayout.height - child.height
                top < 0 -> 0
                else -> top
            }
        }

        /**
         * Picks a quadrant from the child's top-left corner and snaps toward one of that
         * quadrant's edges. In DRAG_FREE the shorter distance wins. Example: layout 1000x2000,
         * child 200x200, released at left 100, top 1500, bounds 0. Since 100 < 500 - 100, it is in
         * the left half. Since 1500 is not below 1000 - 100, it is in the bottom half.
         * downDestSnap is 1800 - 1500 = 300. Because 100 is not greater than 300, it slides left
         * by 100 to the edge.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (releasedChild !== dragLayout.dragView) {
                return
            }
            // DRAG_NONE still lets the child be dragged and clamped, but leaves it where it was
            // released.
            if (dragLayout.dragMode == EdgeSnapDragLayout.DRAG_NONE) {
                return
            }
            val maxXDest = dragLayout.width - releasedChild.width
            val maxYDest = dragLayout.height - releasedChild.height
            val viewLeft = releasedChild.left
            val viewTop = releasedChild.top
            val dragMode = dragLayout.dragMode
            when {
                // Left half means the child's left lies before the layout's centre minus half the
                // child's width, that is, the child's centre is left of the layout's centre.
                viewLeft < dragLayout.width / 2 - releasedChild.width / 2 -> {
                    when {
                        viewTop < dragLayout.height / 2 - releasedChild.width / 2 -> {
                            // Sliding by -upDestSnap ends the child at top = topBound. Sliding by
                            // -leftDestSnap likewise ends it at left = leftBound.
                            val upDestSnap = viewTop - dragLayout.topBound
                            val leftDestSnap = viewLeft - dragLayout.leftBound
                            when (dragMode) {
                                EdgeSnapDragLayout.DRAG_VERTICAL_ONLY -> dragLayout.slideView(releasedChild, 0, -upDestSnap)
                                EdgeSnapDragLayout.DRAG_HORIZONTAL_ONLY -> dragLayout.slideView(releasedChild, -leftDestSnap, 0)
                                EdgeSnapDragLayout.DRAG_FREE -> {
                                    // Compares the raw distances to the top and left edges, so the
                                    // closer edge wins. Ties go left.
                                    if (viewLeft > viewTop) {
                                        dragLayout.slideView(releasedChild, 0, -upDestSnap)
                                    } else {
                                        dragLayout.slideView(releasedChild, -leftDestSnap, 0)
                                    }
                                }
                            }
                        }
                        else -> {
                            val downDestSnap = maxYDest - viewTop
                            // The down slide stops bottomBound short of the lowest position. The
                            // distance used for the free-mode choice below ignores the bound.
                            val downDestFinal = downDestSnap - dragLayout.bottomBound
                            val leftDestSnap = viewLeft - dragLayout.leftBound
                            when (dragMode) {
                                EdgeSnapDragLayout.DRAG_VERTICAL_ONLY -> dragLayout.slideView(releasedChild, 0, downDestFinal)
                                EdgeSnapDragLayout.DRAG_HORIZONTAL_ONLY -> dragLayout.slideView(releasedChild, -leftDestSnap, 0)
                                EdgeSnapDragLayout.DRAG_FREE -> {
                                    if (viewLeft > downDestSnap) {
                                        dragLayout.slideView(releasedChild, 0, downDestFinal)
                                    } else {
                                        dragLayout.slideView(releasedChild, -leftDestSnap, 0)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    when {
                        viewTop < dragLayout.height / 2 - releasedChild.width / 2 -> {
                            val upDestSnap = viewTop - dragLayout.topBound
                            val rightDestSnap = maxXDest - viewLeft
                            // rightDestFinal likewise stops rightBound short of the rightmost
                            // position.
                            val rightDestFinal = rightDestSnap - dragLayout.rightBound
                            when (dragMode) {
                                EdgeSnapDragLayout.DRAG_VERTICAL_ONLY -> dragLayout.slideView(releasedChild, 0, -upDestSnap)
                                EdgeSnapDragLayout.DRAG_HORIZONTAL_ONLY -> dragLayout.slideView(releasedChild, rightDestFinal, 0)
                                EdgeSnapDragLayout.DRAG_FREE -> {
                                    if (rightDestSnap > viewTop) {
                                        dragLayout.slideView(releasedChild, 0, -upDestSnap)
                                    } else {
                                        dragLayout.slideView(releasedChild, rightDestFinal, 0)
                                    }
                                }
                            }
                        }
                        else -> {
                            val downDestSnap = maxYDest - viewTop
                            val downDestFinal = downDestSnap - dragLayout.bottomBound
                            val rightDestSnap = maxXDest - viewLeft
                            val rightDestFinal = rightDestSnap - dragLayout.rightBound
                            when (dragMode) {
                                EdgeSnapDragLayout.DRAG_VERTICAL_ONLY -> dragLayout.slideView(releasedChild, 0, downDestFinal)
                                EdgeSnapDragLayout.DRAG_HORIZONTAL_ONLY -> dragLayout.slideView(releasedChild, rightDestFinal, 0)
                                EdgeSnapDragLayout.DRAG_FREE -> {
                                    if (rightDestSnap > downDestSnap) {
                                        dragLayout.slideView(releasedChild, 0, downDestFinal)
                                    } else {
                                        dragLayout.slideView(releasedChild, rightDestFinal, 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * ViewDragHelper uses a positive range to let a drag start along that axis. Here it is the
         * room left after the child is measured.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            return dragLayout.measuredWidth - child.measuredWidth
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return dragLayout.measuredHeight - child.measuredHeight
        }
    }

    companion object {
        /**
         * Values for dragMode. They only control the snap on release.
         */
        const val DRAG_FREE = 0
        const val DRAG_VERTICAL_ONLY = 1
        const val DRAG_HORIZONTAL_ONLY = 2
        const val DRAG_NONE = 3
    }
}
