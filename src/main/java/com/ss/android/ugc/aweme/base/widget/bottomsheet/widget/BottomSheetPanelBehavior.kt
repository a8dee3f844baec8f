/*
 * Bottom-sheet behavior that decides when a CoordinatorLayout should take a gesture away from the
 * sheet's children. onInterceptTouchEvent records the down position and whether it landed in a
 * fixed top strip. On moves past the touch slop it then claims the gesture, defers to an optional
 * DragInterceptor, or falls back to the ViewDragHelper. The draggable flag, set from outside,
 * blocks upward drags in onTouchEvent and expand requests in setState. Settling uses an
 * interpolator from interpolatorFactory, which is passed to DragHelperFactory when the drag helper
 * is built.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper
import com.bytedance.ies.dmt.ui.utils.ScreenUtils
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.design.widget.ViewPagerBottomSheetBehavior
import com.bytedance.ultraman.utils.DensityUtils
import com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator.InterpolatorFactory

class BottomSheetPanelBehavior<V : View>(context: Context? = null, attrs: AttributeSet? = null) : ViewPagerBottomSheetBehavior<V>(context, attrs) {

    companion object {
        /**
         * Returns the behavior attached to a direct CoordinatorLayout child, and throws
         * IllegalArgumentException for other layout params or a behavior of another type. The cast
         * to V is unchecked, so the caller's type argument is not verified.
         */
        fun <V : View> from(view: V): BottomSheetPanelBehavior<V> {
            val params = view.layoutParams
            if (params !is CoordinatorLayout.LayoutParams) {
                throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            } else {
                val behavior = params.behavior
                if (behavior is BottomSheetPanelBehavior<*>) {
                    return behavior as BottomSheetPanelBehavior<V>
                } else {
                    throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
                }
            }
        }
    }

    /**
     * Top strip used to let a drag start at once; it is built lazily on first use and then reused,
     * so its width is the screen width at that moment.
     */
    private var touchArea: RectF? = null
    /**
     * Set on each ACTION_DOWN and cleared on up or cancel; when true, a vertical move past the
     * slop is intercepted without consulting anything else.
     */
    private var touchInPanel: Boolean = false

    //value 是否限定在panel
    private var limitToPanel: Boolean = true

    /**
     * Optional veto: when it returns true for a move, the gesture is left to the children.
     */
    private var dragInterceptor: DragInterceptor? = null
    /**
     * When false, upward drags are swallowed and requests to expand are dropped.
     */
    private var draggable = true

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    /**
     * The interpolator factory is read only here, so changing it later affects only helpers
     * created afterwards.
     */
    override fun createViewDragHelper(parent: CoordinatorLayout, cb: ViewDragHelper.Callback): ViewDragHelper {
        return DragHelperFactory.create(parent, interpolatorFactory, cb)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // A hidden sheet never intercepts and marks the gesture as ignored.
        if (!child.isShown) {
            mIgnoreEvents = true
            return false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
            }
        }
        // Every event, including the down, is fed to the lazily created velocity tracker, so it
        // holds the whole gesture.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val initialX = event.x.toInt()
                mInitialY = event.y.toInt()

                // 2: settling
                if (mState != 2) {
                    // Outside settling, a down inside the nested scrolling child records the
                    // pointer and marks that child as touched.
                    val nestedScrollingChild = mNestedScrollingChildRef?.get()
                    if (nestedScrollingChild != null && parent.isPointInChildBounds(nestedScrollingChild, initialX, mInitialY)) {
                        mActivePointerId = event.getPointerId(event.actionIndex)
                        mTouchingScrollingChild = true
                    }
                }
                touchInPanel = isTouchInPanel(parent.context, event)
                // The rest of the gesture is ignored only when no scrolling child claimed the
                // pointer and the down fell outside the sheet.
                mIgnoreEvents = mActivePointerId == MotionEvent.INVALID_POINTER_ID &&
                        !parent.isPointInChildBounds(child, initialX, mInitialY)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mTouchingScrollingChild = false
                touchInPanel = false
                mActivePointerId = MotionEvent.INVALID_POINTER_ID
                // An ignored gesture is released on up or cancel so the next one starts fresh.
                if (mIgnoreEvents) {
                    mIgnoreEvents = false
                    return false
                }
            }
        }

        // Example: with a slop of 16px, a down at y=500 and a move to y=480 differ by 20, so this
        // branch runs; a move to y=490 does not.
        if (!mIgnoreEvents
                && event.actionMasked == MotionEvent.ACTION_MOVE && Math.abs(mInitialY - event.y) > mViewDragHelper.touchSlop) {
            if (touchInPanel) {
                return true
            } else {
                val dragInterceptor = dragInterceptor
                if (null != dragInterceptor) {
                    // Note the inversion: a true answer keeps the gesture with the children, while
                    // a false answer claims it even when the drag helper would not. deltaY is
                    // positive for downward moves.
                    val intercept = dragInterceptor.shouldIntercept(event, isChildAtTop(child), event.y - mInitialY)
                    if (intercept) {
                        return false
                    } else if (!mIgnoreEvents && !mViewDragHelper.shouldInterceptTouchEvent(event)) {
                        return true
                    }
                }
            }
        }

        // Otherwise the drag helper decides by its own capture rules.
        if (!mIgnoreEvents && mViewDragHelper.shouldInterceptTouchEvent(event)) {
            return true
        }
        val scroll = mNestedScrollingChildRef.get()
        // 1: dragging
        if (event.actionMasked == MotionEvent.ACTION_MOVE && scroll != null && !mIgnoreEvents && mState != 1) {
            // A move that leaves the nested scrolling child by more than the slop is claimed,
            // unless the sheet is already being dragged.
            if (!parent.isPointInChildBounds(scroll, event.x.toInt(), event.y.toInt()) &&
                    Math.abs(mInitialY - event.y) > mViewDragHelper.touchSlop) {
                return true
            }
        }

        return false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // While not draggable, an upward move past the slop is reported as handled without
        // reaching the base behavior, so the sheet cannot be pulled up; downward moves still pass
        // through.
        if (!draggable) {
            if (event.y - mInitialY < 0) {
                if (Math.abs(mInitialY - event.y) > mViewDragHelper.touchSlop) {
                    return true
                }
            }
        }
        return super.onTouchEvent(parent, child, event)
    }

    override fun setState(state: Int) {
        // Only a change to expanded is blocked; collapsing or hiding still goes through, and
        // re-setting the current state is passed on.
        if (!draggable && state != mState) {
            if (state == STATE_EXPANDED) {
                return
            }
        }
        super.setState(state)
    }

    private var interpolatorFactory: InterpolatorFactory = DefaultInterpolatorFactory()

    fun setInterpolatorFactory(factory: InterpolatorFactory) {
        this.interpolatorFactory = factory
    }

    /**
     * True when expanded, or when the view's top sits exactly at its top margin, e.g. top 0 with
     * no margin params.
     */
    private fun isChildAtTop(view: View): Boolean {
        // 3: expanded
        if (mState == 3) {
            return true
        }
        val params = view.layoutParams
        val topMargin = if (null != params && params is ViewGroup.MarginLayoutParams) {
            params.topMargin
        } else {
            0
        }
        return view.top == topMargin
    }

    /**
     * Coordinates come from the intercepted event, so the strip is the top 32dp of the parent
     * across the full screen width. The result is always false when limitToPanel is off.
     */
    private fun isTouchInPanel(context: Context, event: MotionEvent): Boolean {
        if (touchArea == null) {
            touchArea = RectF(0f, 0f, ScreenUtils.getScreenWidth(context).toFloat(), DensityUtils.dpToPx(32.0).toFloat())
        }

        if (limitToPanel) {
            return touchArea!!.contains(event.x, event.y)
        } else {
            return false
        }
    }

    class DefaultInterpolatorFactory : InterpolatorFactory {

        override fun create(): Interpolator {
            return QuinticInterpolator
        }

        /**
         * Quintic ease-out f(t) = (t-1)^5 + 1, so f(0)=0, f(0.5)≈0.969 and f(1)=1; most of the
         * motion happens early.
         */
        private object QuinticInterpolator : Interpolator {
            override fun getInterpolation(input: Float): Float {
                val t = input - 1
                return t * t * t * t * t + 1f
            }
        }
    }
}
