/*
 * Stateless factory that returns a new cubic Bézier interpolator with fixed control points on
 * every call.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator

import android.view.animation.Interpolator
import com.bytedance.ies.bullet.service.popup.anim.CubicBezierInterpolator

object SheetInterpolatorFactory : InterpolatorFactory {

    override fun create(): Interpolator {
        return CubicBezierInterpolator(0.28, 0.59, 0.0, 1.0)
    }


}
