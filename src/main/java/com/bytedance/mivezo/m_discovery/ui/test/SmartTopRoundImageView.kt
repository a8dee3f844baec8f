/*
 * An image view built on SmartImageView that, while initialising, rounds only its top-left and
 * top-right corners by a fixed 10 dp and center-crops the image; no method is offered to change
 * the radius afterwards.
 */
package com.bytedance.mivezo.m_discovery.ui.test

import android.content.Context
import android.util.AttributeSet
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.lighten.loader.SmartImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams

class SmartTopRoundImageView : SmartImageView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ctx,
        attrs,
        defStyle
    )
    constructor(ctx: Context, hierarchy: GenericDraweeHierarchy) : super(ctx, hierarchy)

    override fun initView() {
        super.initView()
        val params = RoundingParams()
        // The radius is converted from dp to pixels, so the corners look the same size at any
        // screen density.
        val radius = DimensionUtils.dpToPx(context, 10.0f)
        // Round only the two top corners
        params.setCornersRadii(radius, radius, 0.0f, 0.0f)
        // Assigning new RoundingParams replaces whatever rounding the hierarchy had before.
        hierarchy.setRoundingParams(params)
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }
}
