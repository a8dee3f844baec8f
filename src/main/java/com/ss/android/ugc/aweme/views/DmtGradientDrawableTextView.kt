/*
 * Gives a text view a GradientDrawable background whose corner radius and fill color can be
 * changed later through two setters.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/** 圆角textview */
open class DmtGradientDrawableTextView : DmtTextView {
    /**
     * The view's background, which the setters below round and fill.
     */
    private var cornerDrawable: GradientDrawable? = GradientDrawable().also { background = it }
    /**
     * Changes the drawable itself. The initializer already made it the background, so the new
     * radius shows on the view.
     */
    public fun setCornerRadius(radius: Float) {
        cornerDrawable?.cornerRadius = radius
    }

    public fun setFillColor(color: Int) {
        cornerDrawable?.setColor(color)
    }

    protected constructor(context: Context) : super(context)

    companion object
}
