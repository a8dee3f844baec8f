/*
 * Draws a rounded rectangle filled with a colour and casting a paint shadow layer, with all
 * geometry taken from a ShadowParams. applyParams runs from init and turns the params into a
 * shadow radius, an x/y shadow offset and four side insets. applyInsets then writes those insets
 * onto one layer of a LayerDrawable, so that layer is drawn inset from the LayerDrawable's bounds
 * by those amounts. Calling ShadowParams setters afterwards has no effect until applyParams is
 * called again.
 */
package com.bytedance.mivezo.utils.d

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.ColorInt

class ShadowDrawable(
    private val params: ShadowParams
) : ShapeDrawable() {

    /**
     * Side insets in pixels; each starts at the shadow radius and is then zeroed by hide flags or
     * shifted by the offsets.
     */
    private var left = 0f
    private var right = 0f
    private var top = 0f
    private var bottom = 0f

    // shadow layer arguments
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowRadius = 0f

    init {
        applyParams(params)
    }

    /**
     * Returns the constructor's params, even after applyParams was called with a different object.
     */
    fun getParams(): ShadowParams {
        return params
    }

    fun getLeft(): Float {
        return left
    }

    fun getRight(): Float {
        return right
    }

    fun getTop(): Float {
        return top
    }

    fun getBottom(): Float {
        return bottom
    }

    /**
     * depth is the layer index in layerDrawable; the float insets are truncated toward zero, so
     * 6.7 becomes 6.
     */
    fun applyInsets(depth: Int, layerDrawable: LayerDrawable) {
        layerDrawable.setLayerInset(
            depth,
            left.toInt(),
            top.toInt(),
            right.toInt(),
            bottom.toInt()
        )
    }

    fun applyParams(params: ShadowParams) {
        // With no corner radii nothing is set: insets stay 0 and the paint and shape keep their
        // current values.
        if (params.getCornerRadii().isEmpty()) {
            return
        }

        val baseRadius = params.getShadowRadius().toFloat()
        val offsetX = params.getOffsetX().toFloat()
        val offsetY = params.getOffsetY().toFloat()
        // With this alpha fraction p, each nonzero offset gives a shadow shift of offset·(1 −
        // p/2), and the blur radius drops by p·offset/2. Alpha 0 leaves both unchanged.
        val offsetXPercent = Color.alpha(params.getShadowColor()) / 255f

        shadowRadius = baseRadius
        shadowDx = offsetX
        shadowDy = offsetY
        left = baseRadius
        right = baseRadius
        top = baseRadius
        bottom = baseRadius

        // Hide flags run before the offsets, so a hidden side still shifts by the offset below.
        if (params.isHideHorizontal()) {
            left = 0f
            right = 0f
        }
        if (params.isHideLeft()) {
            left = 0f
        }
        if (params.isHideRight()) {
            right = 0f
        }
        if (params.isHideTop()) {
            top = 0f
        }
        if (params.isHideBottom()) {
            bottom = 0f
        }

        // Example: radius 10, offsetX 4, opaque shadow colour (p = 1) gives left 6, right 14,
        // shadowRadius 10 − 4/2 = 8 and shadowDx 4 − 4 + 2 = 2.
        if (params.getOffsetX() != 0 && !params.isHideHorizontal()) {
            left -= offsetX
            right += offsetX
            shadowRadius = baseRadius - offsetXPercent * offsetX / 2
            shadowDx = offsetX - offsetXPercent * offsetX + offsetXPercent * offsetX / 2
        }

        // This branch does not check hideHorizontal. shadowRadius is recomputed here from
        // baseRadius, so when both offsets are set the y result replaces the x one.
        if (params.getOffsetY() != 0) {
            top -= offsetY
            bottom += offsetY
            shadowRadius = baseRadius - offsetXPercent * offsetY / 2
            shadowDy = offsetY - offsetXPercent * offsetY + offsetXPercent * offsetY / 2
        }

        paint.apply {
            isAntiAlias = true
            color = params.getFillColor()

            setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                params.getShadowColor()
            )
        }

        // RoundRectShape reads eight outer radii, one x/y pair per corner; the check above turns
        // away only an empty array.
        shape = RoundRectShape(params.getCornerRadii(), null, null)
    }

    /**
     * Mutable settings read by applyParams; the hide flags default to false and both colours to
     * transparent.
     */
    class ShadowParams (
        outerRadii: FloatArray,
        @ColorInt fillColor: Int = Color.TRANSPARENT,
        offsetX: Int = 0,
        offsetY: Int = 0,
        shadowRadius: Int = 0,
        hideHorizontal: Boolean = false,
        @ColorInt shadowColor: Int = Color.TRANSPARENT,
        hideLeft: Boolean = false,
        hideTop: Boolean = false,
        hideRight: Boolean = false,
        hideBottom: Boolean = false
    ) {

        private var cornerRadii: FloatArray = outerRadii
        private var fillColor: Int = fillColor
        private var offsetX: Int = offsetX
        private var offsetY: Int = offsetY
        private var shadowRadius: Int = shadowRadius
        private var hideHorizontal: Boolean = hideHorizontal
        private var shadowColor: Int = shadowColor
        private var hideLeft: Boolean = hideLeft
        private var hideTop: Boolean = hideTop
        private var hideRight: Boolean = hideRight
        private var hideBottom: Boolean = hideBottom

        fun setCornerRadii(cornerRadii: FloatArray) {
            this.cornerRadii = cornerRadii
        }

        fun getCornerRadii(): FloatArray = cornerRadii

        fun setFillColor(fillColor: Int) {
            this.fillColor = fillColor
        }

        fun getFillColor(): Int = fillColor

        fun setOffsetX(offsetX: Int) {
            this.offsetX = offsetX
        }

        fun getOffsetX(): Int = offsetX

        fun setOffsetY(offsetY: Int) {
            this.offsetY = offsetY
        }

        fun getOffsetY(): Int = offsetY

        fun setShadowRadius(radius: Int) {
            this.shadowRadius = radius
        }

        fun getShadowRadius(): Int = shadowRadius

        fun setHideHorizontal(hideHorizontal: Boolean) {
            this.hideHorizontal = hideHorizontal
        }

        fun isHideHorizontal(): Boolean = hideHorizontal

        fun setShadowColor(color: Int) {
            this.shadowColor = color
        }

        fun getShadowColor(): Int = shadowColor

        fun setHideLeft(hideLeft: Boolean) {
            this.hideLeft = hideLeft
        }

        fun isHideLeft(): Boolean = hideLeft

        fun setHideTop(hideTop: Boolean) {
            this.hideTop = hideTop
        }

        fun isHideTop(): Boolean = hideTop

        fun setHideRight(hideRight: Boolean) {
            this.hideRight = hideRight
        }

        fun isHideRight(): Boolean = hideRight

        fun setHideBottom(hideBottom: Boolean) {
            this.hideBottom = hideBottom
        }

        fun isHideBottom(): Boolean = hideBottom

        /**
         * Offsets are summed directly. The colours and radius are averaged in Long, so adding
         * three Ints cannot wrap before the divide.
         */
        override fun hashCode(): Int {
            return offsetX +
                    offsetY +
                    ((shadowColor.toLong() + shadowRadius + fillColor) / 3).toInt()
        }

        /**
         * Compares corner radii by content but ignores the four per-side hide flags.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ShadowParams) {
                return false
            }

            return other.fillColor == fillColor
                    && other.shadowRadius == shadowRadius
                    && other.offsetX == offsetX
                    && other.offsetY == offsetY
                    && other.shadowColor == shadowColor
                    && other.hideHorizontal == hideHorizontal
                    && other.cornerRadii.contentEquals(cornerRadii)
        }

    }

}
