/*
 * Keeps one icon view in the top activity's content frame and drives it from one touch listener. A
 * GestureDetector turns taps into click, double-click and long-click callbacks. Raw move events
 * move the icon by translation once it has gone past SLOP. During a drag, the delete view is added
 * to the same frame, and each move tests whether the two views' on-screen rectangles overlap. On
 * release, an icon caught over the delete view is detached and the listener gets onRemove; show
 * and hide keep the shown flag in step with the icon's parent.
 */
package com.ss.android.anywheredoor.ui.widget.floating.core

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.anywheredoor.ui.widget.floating.listener.FloatingDeleteListener
import com.ss.android.anywheredoor.ui.widget.floating.listener.FloatingViewListener
import com.ss.android.anywheredoor.ui.widget.floating.service.IFloatingWidgetService

/**
 * The floating button over the top activity: the icon view sits in the activity's content frame
 * (moved to whichever activity is on top when shown), can be dragged, and tells its listener of
 * clicks, long clicks and double clicks. While it is dragged the delete view shows in the bottom
 * corner; dropping the icon on it removes the widget (onRemove).
 */
internal class FloatingWidgetHolder(
    private val iconView: View,
    private val deleteView: View,
) : IFloatingWidgetService {

    private var viewListener: FloatingViewListener? = null
    private var deleteListener: FloatingDeleteListener? = null
    private var draggable = true
    private var canShowDelete = true
    private var shown = false
    /**
     * True from the first move past SLOP until the finger lifts or the gesture is cancelled; it
     * decides whether UP ends a drag and blocks long clicks during one.
     */
    private var dragging = false
    /**
     * Whether the icon overlaps the delete view right now; only a change fires onCatch or
     * onUnCatch, and hiding the delete view resets it to false.
     */
    private var caught = false
    /**
     * Finger position minus the icon's translation at ACTION_DOWN, so raw position minus this
     * value keeps the grab point under the finger.
     */
    private var downX = 0f
    private var downY = 0f

    private val gestures = GestureDetector(iconView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only once the double-tap window has passed with no second tap, so a double click
        // never also reports a single click.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            viewListener?.onClick(iconView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            viewListener?.onDoubleClick(iconView)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // The detector measures movement by its own threshold, not SLOP, so a long press can
            // still arrive after a drag has begun here; this check drops it.
            if (!dragging) {
                viewListener?.onLongClick(iconView)
            }
        }
    })

    init {
        // onTouch consumes every event, so the view's own click handling never runs; clicks reach
        // the listener only through the gesture detector.
        iconView.setOnTouchListener(::onTouch)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        // The detector sees every event, drag moves included, so it can cancel taps and long
        // presses by its own rules.
        gestures.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Example: the icon is translated to (100, 40) and the finger goes down at raw
                // (500, 300), so down becomes (400, 260); a move to (530, 300) gives x=130, y=40,
                // which is 30 px from the current translation and starts a drag.
                downX = event.rawX - v.translationX
                downY = event.rawY - v.translationY
                dragging = false
            }
            // With dragging turned off, moves do nothing: the icon stays put and the delete view
            // never shows.
            MotionEvent.ACTION_MOVE -> if (draggable) {
                val x = event.rawX - downX
                val y = event.rawY - downY
                // The drag starts only when the target is more than SLOP pixels from the current
                // translation, so jitter during a tap neither moves the icon nor shows the delete
                // view.
                if (!dragging && Math.hypot((x - v.translationX).toDouble(), (y - v.translationY).toDouble()) > SLOP) {
                    dragging = true
                    showDeleteView()
                }
                if (dragging) {
                    v.translationX = x
                    v.translationY = y
                    // The overlap is tested after the icon is moved, so the catch state follows
                    // its new position.
                    updateCatch()
                }
            }
            // CANCEL is handled like UP, so an interrupted drag still hides the delete view and
            // still removes an icon that was caught.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // caught is read first because hideDeleteView resets it to false.
                val drop = caught
                hideDeleteView()
                if (drop) {
                    // The icon is detached before onRemove, so the listener sees onHide first;
                    // showFloatingView must be called to bring the icon back.
                    hideFloatingView()
                    viewListener?.onRemove(iconView)
                }
            }
        }
        return true
    }

    private fun updateCatch() {
        // With no delete view on screen, either disallowed or with no top frame, there is nothing
        // to catch and the catch state is left unchanged.
        if (deleteView.parent == null) {
            return
        }
        val icon = Rect()
        val delete = Rect()
        // Global visible rects put both views in window coordinates; any overlapping area, however
        // small, counts as caught.
        iconView.getGlobalVisibleRect(icon)
        deleteView.getGlobalVisibleRect(delete)
        val now = Rect.intersects(icon, delete)
        // Callbacks fire only when the state changes, so crossing the delete view gives one
        // onCatch on entry and one onUnCatch on exit.
        if (now != caught) {
            caught = now
            if (now) deleteListener?.onCatch(deleteView) else deleteListener?.onUnCatch(deleteView)
        }
    }

    private fun showDeleteView() {
        // With no top frame no delete view is shown, but the drag goes on; the parent check stops
        // a second add during the same drag.
        val frame = topFrame() ?: return
        if (!canShowDelete || deleteView.parent != null) {
            return
        }
        // It is added after the icon, so it is drawn above it, in the frame's bottom end corner.
        frame.addView(deleteView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        deleteListener?.onShow(deleteView)
    }

    private fun hideDeleteView() {
        // caught is reset even if the view was not attached; onHide fires only when the view was
        // actually removed.
        caught = false
        (deleteView.parent as? ViewGroup)?.let {
            it.removeView(deleteView)
            deleteListener?.onHide(deleteView)
        }
    }

    /** The content frame of the activity on top, where the widget is put. */
    private fun topFrame(): ViewGroup? =
        FloatingWidgetManager.nowActivity?.findViewById(android.R.id.content)

    override fun setFloatingViewListener(floatingViewListener: FloatingViewListener) {
        viewListener = floatingViewListener
    }

    override fun setFloatingDeleteViewListener(floatingDeleteViewListener: FloatingDeleteListener) {
        deleteListener = floatingDeleteViewListener
    }

    override fun isDraggable(isDraggable: Boolean) {
        draggable = isDraggable
    }

    override fun canShowDeleteView(canShow: Boolean) {
        canShowDelete = canShow
    }

    override fun showFloatingView() {
        val frame = topFrame() ?: return
        // The icon is already in the top frame, so nothing happens and no onShow fires.
        if (iconView.parent === frame) {
            return
        }
        (iconView.parent as? ViewGroup)?.removeView(iconView)
        frame.addView(iconView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // onAdd fires only on the first show after creation or after a hide; moving between
        // activities while shown gives onShow alone.
        if (!shown) {
            viewListener?.onAdd(iconView)
        }
        shown = true
        viewListener?.onShow(iconView)
    }

    override fun hideFloatingView() {
        // The delete view goes first, so no drag state outlives the icon.
        hideDeleteView()
        // An icon that is not attached gives no callbacks, and the shown flag is left as it is.
        val parent = iconView.parent as? ViewGroup ?: return
        parent.removeView(iconView)
        shown = false
        viewListener?.onHide(iconView)
    }

    /**
     * The parent check covers the icon being detached by code other than hideFloatingView.
     */
    override fun isFloatingWidgetShow(): Boolean = shown && iconView.parent != null

    private companion object {
        /**
         * Measured in raw screen pixels and not scaled by display density.
         */
        const val SLOP = 12.0
    }
}
