/*
 * Gives a ConstraintLayout a rounded, filled and optionally stroked background built on demand.
 */
package com.bytedance.ultraman.uikits.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout drawn on a rounded shape, like [ShapeButton].
 */
open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each call builds a new drawable from its arguments only. Any argument left out falls back to
     * 0: a transparent fill, no stroke and square corners. A stroke is added only when its width
     * is above 0.
     */
    fun setStyle(@ColorInt solidColor: Int = 0, @ColorInt strokeColor: Int = 0, strokeWidth: Int = 0, radius: Int = 0) {
        background = GradientDrawable().apply {
            setColor(solidColor)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
            cornerRadius = radius.toFloat()
        }
    }
}
