/*
 * A Builder holds the settings, with defaults of 13sp text, a 3000ms dismiss delay, a 300ms fade
 * and outside touches on, and build passes them to the private constructor. The constructor makes
 * the styled TextView and wraps it in a wrap-content PopupWindow. showAt measures the text and
 * computes a position from the anchor's location in its window. It then shows the window,
 * optionally fades the text in, and optionally schedules dismissRunnable on the text view. dismiss
 * cancels that pending runnable and closes the window. The same runnable instance is shared by
 * both, which lets each cancel what the other scheduled.
 */
package com.bytedance.ies.dmt.ui.tooltip

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small bubble with a text shown next to an anchor view (e.g. "follow this author" beside the
 * avatar), optionally dismissing itself after a delay.
 */
class TooltipPopup private constructor(
    private val activity: Activity,
    private val text: CharSequence?,
    private val textSize: Float,
    private val autoDismiss: Boolean,
    private val dismissDelay: Long,
    private val animationDuration: Long,
    outsideTouchable: Boolean
) {
    private val textView = TextView(activity).apply {
        text = this@TooltipPopup.text
        textSize = this@TooltipPopup.textSize
        setTextColor(Color.WHITE)
        // 8dp horizontally and 4dp vertically, e.g. 24px and 12px at density 3.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#E6161823"))
            cornerRadius = 4 * resources.displayMetrics.density
        }
    }

    private val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = outsideTouchable
    }

    /**
     * One instance, so removeCallbacks in showAt and dismiss can find and cancel the one already
     * posted.
     */
    private val dismissRunnable = Runnable { dismiss() }

    val isShowing: Boolean
        get() = window.isShowing

    /**
     * Shows the bubble beside [anchor]: [gravity] 3 (Gravity.LEFT) puts it on the anchor's left,
     * 5 (Gravity.RIGHT) on its right, anything else above it; [xOffset]/[yOffset] move it further.
     */
    fun showAt(anchor: View?, gravity: Int, animate: Boolean, elevation: Float, xOffset: Int, yOffset: Int) {
        // Nothing is shown without an anchor, while the activity is finishing, or while the anchor
        // has no window token to show the popup over.
        anchor ?: return
        if (activity.isFinishing || anchor.windowToken == null) return
        // Measured unbounded so measuredWidth and measuredHeight hold the text's natural size,
        // which the position below needs before the window lays it out.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Example with an anchor at x=100 and 50 wide, text 80 wide, and xOffset 10: LEFT gives
        // 100-80-10=10, RIGHT gives 100+50+10=160, and otherwise 100+(50-80)/2+10=95. For LEFT, a
        // positive offset moves the bubble further left.
        val x = when (gravity) {
            Gravity.LEFT -> location[0] - textView.measuredWidth - xOffset
            Gravity.RIGHT -> location[0] + anchor.width + xOffset
            else -> location[0] + (anchor.width - textView.measuredWidth) / 2 + xOffset
        }
        // Beside the anchor the bubble is centred vertically; above it, the top is the anchor's
        // top minus the bubble's height, and a positive yOffset lifts it higher.
        val y = when (gravity) {
            Gravity.LEFT, Gravity.RIGHT -> location[1] + (anchor.height - textView.measuredHeight) / 2 + yOffset
            else -> location[1] - textView.measuredHeight - yOffset
        }
        window.elevation = elevation
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        if (animate) {
            textView.alpha = 0f
            textView.animate().alpha(1f).setDuration(animationDuration).start()
        }
        if (autoDismiss) {
            // Removing first makes a repeated showAt restart the delay instead of stacking a
            // second dismissal.
            textView.removeCallbacks(dismissRunnable)
            textView.postDelayed(dismissRunnable, dismissDelay)
        }
    }

    fun dismiss() {
        // Cancelling here stops an old pending dismissal from closing a later showing early.
        textView.removeCallbacks(dismissRunnable)
        // Guarded, so a second dismiss or a dismiss before any showAt does nothing.
        if (window.isShowing) window.dismiss()
    }

    class Builder(private val activity: Activity) {
        private var text: CharSequence? = null
        private var textSize = 13f
        private var autoDismiss = false
        private var dismissDelay = 3000L
        private var animationDuration = 300L
        private var outsideTouchable = true

        fun setText(text: CharSequence?) = apply { this.text = text }

        fun setTextSize(size: Float) = apply { textSize = size }

        fun setAutoDismiss(auto: Boolean) = apply { autoDismiss = auto }

        fun setDismissDelay(delay: Long) = apply { dismissDelay = delay }

        fun setAnimationDuration(duration: Long) = apply { animationDuration = duration }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun build() = TooltipPopup(activity, text, textSize, autoDismiss, dismissDelay,
            animationDuration, outsideTouchable)
    }
}
