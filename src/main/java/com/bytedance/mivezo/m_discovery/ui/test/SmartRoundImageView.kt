/*
 * An image view built on SmartImageView that center-crops its image and rounds all four corners by
 * a radius the caller sets in dp.
 */
package com.bytedance.mivezo.m_discovery.ui.test

import android.content.Context
import android.util.AttributeSet
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.lighten.loader.SmartImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams

class SmartRoundImageView : SmartImageView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, hierarchy: GenericDraweeHierarchy) : super(ctx, hierarchy)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    override fun initView() {
        super.initView()
        // This runs after the parent's setup, so it takes precedence over any scale type chosen
        // there.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }

    /**
     * The radius is in dp and is converted to pixels for this view's context. Each call builds new
     * RoundingParams, which replace any earlier rounding instead of merging with it.
     */
    fun setRadius(radius: Float) {
        val params = RoundingParams()
        params.setCornersRadius(DimensionUtils.dpToPx(context, radius))
        hierarchy.setRoundingParams(params)
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }
}
