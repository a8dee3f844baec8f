/*
 * Measures soft-keyboard height with a zero-width, full-height PopupWindow that the input method
 * resizes, by reading its visible display frame. show() posts a task on the main looper that
 * attaches a global layout listener and shows the popup over the content view. Each layout pass
 * runs updateKeyboardHeight(), which records a keyboard-closed baseline first and later reports
 * baseline minus current visible height to each KeyboardHeightListener. hide() detaches the
 * listener and dismisses, and the dismissed flag coordinates pending show tasks.
 */
package com.bytedance.ultraman.utils

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import kotlin.math.abs
import kotlin.math.max

class KeyboardHeightPopup(private val activity: Activity) :
    PopupWindow(activity) {

    /**
     * Set by hide() and cleared by show(); a pending show task exits if this is true when it runs.
     */
    private var dismissed = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Last visible frame height minus navigation bar, not the reported keyboard height; used to
     * skip notifications when it has not changed.
     */
    private var keyboardHeight = -1
    private var initialScreenHeight = -1
    private var currentScreenHeight = -1
    /**
     * Visible height and frame top taken at the first measurement; -1, or any value of 0 or less,
     * makes the next layout pass take the baseline again.
     */
    private var baseHeight = -1
    private var baseTop: Int = -1
    private val listeners = ArrayList<KeyboardHeightListener>()
    private var layoutCallback: (() -> Unit)? = null
    // Same instance for add and remove, so hide() really detaches it
    private val globalLayoutListener = createLayoutListener()

    private var contentRoot: View? = null
    private lateinit var resizeContainer: View

    companion object {
        private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
        /**
         * Shared by all instances: init adds each instance's layoutCallback, and
         * unregisterLayoutCallback removes it.
         */
        private val globalCallbacks = mutableListOf<() -> Unit>()
        private var firstMeasure = false
    }

    init {
        layoutCallback = {
            updateKeyboardHeight()
        }
        contentView =
            View.inflate(activity, R.layout.detail_keyboard_popup, null)
        contentRoot = (activity.findViewById(android.R.id.content))
        resizeContainer = contentView.findViewById(R.id.detail_keyboard_resize_container)
        // Adjust-resize makes the popup window shrink when the keyboard opens, and that shrinking
        // is what the frame measures; width 0 keeps it off the content.
        softInputMode = (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        width = (0)
        height = (ViewGroup.LayoutParams.MATCH_PARENT)
        layoutCallback?.let {
            globalCallbacks += it
        }
    }

    fun show() {
        // After hide(), show() waits 408 ms; the flag is cleared right after posting, so only a
        // hide() before the task runs stops it.
        val delay = if (dismissed) 408L else 0L
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (dismissed) return
                resizeContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                if (isShowing.not()) {
                    // Showing needs a content view attached to a window, since showAtLocation
                    // needs its token; other failures are swallowed.
                    if (contentRoot != null && contentRoot!!.windowToken != null) {
                        try {
                            showAtLocation(contentRoot, 0, 0, 0)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }, delay)
        dismissed = false
    }

    fun hide() {
        // Removes the same listener instance that show() added; errors from dismissing are
        // ignored.
        resizeContainer.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        try {
            dismiss()
        } catch (e: Throwable) {
        }
        dismissed = true
    }

    fun unregisterLayoutCallback() {
        layoutCallback?.let {
            globalCallbacks.remove(it)
        }
        layoutCallback = null
    }

    private fun createLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateKeyboardHeight()
            }
        }
    }

    private fun updateKeyboardHeight() {
        val size = Point()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getSize(size)
        val rect = Rect()
        resizeContainer.getWindowVisibleDisplayFrame(rect)
        val orientation = activity.resources.configuration.orientation
        val newKeyboardHeight = rect.height() - getNavigationBarHeight()
        // Until a baseline exists, a layout pass only records it and returns without notifying.
        if (firstMeasure.not()) {
            if (baseHeight <= 0 || initialScreenHeight <= 0 || currentScreenHeight <= 0) {
                baseTop = rect.top
                baseHeight = newKeyboardHeight
                keyboardHeight = newKeyboardHeight
                initialScreenHeight = size.y
                currentScreenHeight = size.y
                return
            }
        }
        currentScreenHeight = size.y
        // If the baseline top was 1 to 99 px and the frame top is now 0, the frame grew by baseTop
        // at the top; adding it back keeps that growth out of the result.
        val topCutoutHeight = if (1 <= baseTop && 99 >= baseTop && rect.top == 0) baseTop else 0
        // Change in screen height minus frame top, floored at 0: initial 2340, current 2200 and
        // top 80 give 60.
        val screenHeightDiff = max(abs(initialScreenHeight - currentScreenHeight) - rect.top, 0)
        // Example: baseHeight 2000, newKeyboardHeight 1200, no screen change and no cutout give
        // 800.
        val callBackKeyboardHeight = baseHeight - newKeyboardHeight - screenHeightDiff + topCutoutHeight
        // Reports only when the baseline is above 200 px and the visible height changed; negative
        // results are clamped to 0.
        if (baseHeight > 200 && newKeyboardHeight != keyboardHeight) {
            notifyKeyboardHeight(max(0, callBackKeyboardHeight), orientation)
        }
        this.keyboardHeight = newKeyboardHeight
        Log.i(
            "InputPanel",
            "keyBoardHeight: $callBackKeyboardHeight" +
                    "rect: $rect  " +
                    "screenHeightDiff: $screenHeightDiff  " +
                    "topCutoutHeight: ${getTopCutoutHeight()}  " +
                    "screenSize: $size  "
                    + "getNavigationBarHeight:${getNavigationBarHeight()}  "
        )
    }

    /**
     * Sums the heights of display-cutout rects touching the top edge; 0 below API 28 or without
     * insets. Used only in the log line.
     */
    private fun getTopCutoutHeight(): Int {
        var scHeight = 0
        val w = activity.window
        val decorView = w.decorView
        if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val insets = decorView.rootWindowInsets
            if (insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val displayCutout = insets.displayCutout
                if (displayCutout != null) {
                    val rects = displayCutout.boundingRects
                    for (rect in rects) {
                        if (rect.top == 0) {
                            scHeight += (rect.bottom - rect.top)
                        }
                    }
                }
            }
        }
        return scHeight
    }

    fun addListener(listener: KeyboardHeightListener) {
        listeners.add(listener)
    }

    @Suppress("unused")
    fun clearListeners() {
        listeners.clear()
    }

    private fun notifyKeyboardHeight(keyboardHeight: Int, orientation: Int) {
        for (listener in listeners) {
            kotlin.run { listener.onKeyboardHeightChanged(keyboardHeight) }
        }
    }

    private fun getNavigationBarHeight(): Int {
        return if (NavigationBarHelper.isNavigationBarEnabled() && hasNavigationBar()) {
            NavigationBarHelper.getNavigationBarHeight(activity);
        } else {
            0
        }
    }

    private fun hasNavigationBar(): Boolean {
        return try {
            // A missing setting reads as 0, so the bar counts as present; any read error means no
            // bar.
            Settings.Global.getInt(activity.contentResolver, "force_fsg_nav_bar", 0) == 0
        } catch (e: Throwable) {
            false
        }
    }

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }
}
