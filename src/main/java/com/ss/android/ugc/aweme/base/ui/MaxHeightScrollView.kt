/*
 * Caps a ScrollView's measured height at maxHeight and reports whether its single child overflows
 * that cap.
 */
package com.ss.android.ugc.aweme.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that grows with its content up to [maxHeight] pixels (by default 300dp) and
 * scrolls beyond it; [isOverMaxHeight] tells whether the content is taller than that.
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * 300dp converted with the display density, e.g. 900px at density 3. Setting it requests a
     * layout, so a new cap takes effect at once.
     */
    var maxHeight: Int = (300 * context.resources.displayMetrics.density).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // An UNSPECIFIED parent gives no bound, so the cap alone applies; otherwise the smaller
        // value wins, e.g. a 500px parent and a 900px cap give 500px. AT_MOST lets short content
        // stay short.
        val limit = if (mode == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST))
    }

    /** True when the content is taller than the maximum height, i.e. part of it is scrolled away. */
    fun isOverMaxHeight(): Boolean {
        // With no child nothing can overflow. The check uses the child's last measured height, so
        // it only means something after a measure pass.
        val child = if (childCount > 0) getChildAt(0) else return false
        return child.measuredHeight + paddingTop + paddingBottom > maxHeight
    }
}
