/*
 * Keeps the shape settings in fields and copies them into one GradientDrawable through applyShape.
 * applyShape runs at construction, on every setStyle and on every size change, because a fully
 * rounded radius depends on the current height.
 */
package com.bytedance.ultraman.uikits.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button drawn on its own shape: a solid fill, an optional stroke, and a rectangle with
 * rounded corners (by default fully rounded ends) or an oval. [setStyle] changes any part of the
 * shape, [updateStyle]/[setColors] the fill and text colours.
 */
open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val SHAPE_RECTANGLE = GradientDrawable.RECTANGLE
        const val SHAPE_OVAL = GradientDrawable.OVAL
        /** Radius meaning "half the height": a pill. */
        const val RADIUS_ROUND = -1
    }

    private val shapeDrawable = GradientDrawable()

    var fillColor: Int = 0
        private set
    var strokeColor: Int = 0
        private set
    var strokeWidth: Int = 0
        private set
    var radius: Int = RADIUS_ROUND
        private set
    var shape: Int = SHAPE_RECTANGLE
        private set

    init {
        // A button built in code, or one whose layout leaves the gravity at top-start, gets
        // centred text.
        if (attrs == null || gravity == (Gravity.TOP or Gravity.START)) {
            gravity = Gravity.CENTER
        }
        // A background given in the layout is kept; otherwise the button draws its shape.
        if (background == null) {
            background = shapeDrawable
        }
        // The height is still 0 here, so a RADIUS_ROUND corner starts at 0 until onSizeChanged
        // recomputes it.
        applyShape()
    }

    /** Changes the given parts of the shape (null keeps a part) and the text colour. */
    fun setStyle(
        solidColor: Int? = null,
        strokeColor: Int? = null,
        strokeWidth: Int? = null,
        radius: Int? = null,
        shape: Int? = null,
        textColor: Int? = null
    ) {
        solidColor?.let { this.fillColor = it }
        strokeColor?.let { this.strokeColor = it }
        strokeWidth?.let { this.strokeWidth = it }
        radius?.let { this.radius = it }
        shape?.let { this.shape = it }
        textColor?.let { setTextColor(it) }
        // Setting the shape as the background replaces any background given in the layout.
        background = shapeDrawable
        applyShape()
    }

    /** New fill colour, and text colour when given. */
    fun updateStyle(backgroundColor: Int, textColor: Int? = null) {
        setStyle(solidColor = backgroundColor, textColor = textColor)
    }

    fun setColors(backgroundColor: Int, textColor: Int? = null) {
        updateStyle(backgroundColor, textColor)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes the RADIUS_ROUND corner for the new height.
        applyShape()
    }

    private fun applyShape() {
        shapeDrawable.shape = shape
        shapeDrawable.setColor(fillColor)
        shapeDrawable.setStroke(strokeWidth, strokeColor)
        if (shape == SHAPE_RECTANGLE) {
            // RADIUS_ROUND becomes half the height (96px gives 48px). Other negative radii become
            // 0. An oval keeps its earlier corner radius untouched.
            shapeDrawable.cornerRadius =
                (if (radius == RADIUS_ROUND) height / 2 else radius).coerceAtLeast(0).toFloat()
        }
        invalidate()
    }
}
