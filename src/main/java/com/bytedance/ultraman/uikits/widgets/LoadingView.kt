/*
 * Shows an indeterminate spinner fixed at 32dp square.
 */
package com.bytedance.ultraman.uikits.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The status area's loading state: a spinner centred in the view. */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val progressBar = ProgressBar(context).also {
        it.isIndeterminate = true
        // The size is truncated to whole pixels: at density 2.75 it is 88px.
        val size = (32 * context.resources.displayMetrics.density).toInt()
        addView(it, LayoutParams(size, size, Gravity.CENTER))
    }
}
