/*
 * Supplies the Interpolator that the sheet behavior uses to animate.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator

import android.view.animation.Interpolator

interface InterpolatorFactory {

    fun create(): Interpolator
}
