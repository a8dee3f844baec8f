/*
 * A shape button that swaps its label for a spinning icon while loading. Assigning loadingState
 * calls showLoading or hideLoading. Showing saves and clears the text, sets a 20dp
 * RotatingDrawable as the left compound drawable and adds a left margin. Hiding stops the spinner,
 * restores the text and removes the drawable and margin.
 */
package com.bytedance.ultraman.uikits.widgets

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.bytedance.ultraman.uikits.R
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.DensityUtils

class KyLoadingShapeButton : ShapeButton {

    companion object {
    }

    private var savedText: CharSequence? = null

    private var loadingDrawable: Drawable? = null

    private var loading = false

    var loadingState: Boolean
        get() = loading
        set(value) {
            loading = value
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    private fun showLoading() {
        val drawable = RotatingDrawable(ContextCompat.getDrawable(
            context,
            R.drawable.ky_uikits_ic_btn_loading_black
        ))

        drawable.start()

        loadingDrawable = drawable

        savedText = text

        text = ""

        // Bounds must be set here because setCompoundDrawables uses the drawable's bounds as given
        // rather than its intrinsic size.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(20.0), DensityUtils.dpToPx(20.0))

        setCompoundDrawables(drawable, null, null, null)

        applyLoadingOffset(true)
    }


    private fun hideLoading() {
        (loadingDrawable as? Animatable)?.stop()

        loadingDrawable = null

        text = savedText

        savedText = null

        setCompoundDrawables(null, null, null, null)

        applyLoadingOffset(false)
    }

    private fun applyLoadingOffset(isLoading: Boolean) {
        // centers the loading icon inside the button while loading
        val leftMargin = if (isLoading) (width - DensityUtils.dpToPx(20.0)) / 2 else 0

        ViewUtils.setMargins(this, leftMargin, null, null, null)

    }

}
