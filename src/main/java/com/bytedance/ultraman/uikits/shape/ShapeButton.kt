package com.bytedance.ultraman.uikits.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button drawn on a shape: [setStyle] gives it a solid colour, a stroke, corner radius and
 * the shape (0 rectangle, 1 oval), as a GradientDrawable background.
 */
open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
    }

    fun setStyle(@ColorInt solidColor: Int = 0, @ColorInt strokeColor: Int = 0, strokeWidth: Int = 0, radius: Int = 0, shape: Int = 0) {
        background = GradientDrawable().apply {
            this.shape = if (shape == 1) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            setColor(solidColor)
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
            cornerRadius = radius.toFloat()
        }
    }
}
