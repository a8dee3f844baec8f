package com.ss.android.ugc.aweme.views

import android.graphics.drawable.GradientDrawable
import com.bytedance.ies.dmt.ui.widget.DmtTextView

/** 圆角textview */
open class DmtGradientDrawableTextView : DmtTextView {
    /**
     * Null unless set elsewhere, so both setters below do nothing until a drawable is assigned.
     */
    private var cornerDrawable: GradientDrawable? = null
    /**
     * Only changes the drawable's corner radius; it does not call invalidate itself.
     */
    public fun setCornerRadius(radius: Float) {
        cornerDrawable?.cornerRadius = radius
    }

    public fun setFillColor(color: Int) {
        cornerDrawable?.setColor(color)
    }

    protected constructor() : super(null)

    companion object
}
