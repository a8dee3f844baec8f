/*
 * Maps an image view to the value that ExposureManager.ViewChecker.getBackgroundColor derives from
 * its drawable. Other views are rejected by castView.
 */
package com.bytedance.ugc.measure

import android.view.View
import android.widget.ImageView
import com.bytedance.ugc.visibility.ExposureManager

object ImageViewMeasurer : ExposureManager.TypedViewChecker<View>() {
    /**
     * Casts without checking, so calling it with a non-ImageView throws ClassCastException.
     */
    override fun valueOf(view: View) = measureImage(view as ImageView)

    override fun castView(view: View): ImageView? = asImageView(view)

    fun measureImage(view: ImageView): Int {
        return ExposureManager.ViewChecker.getBackgroundColor(view.drawable)
    }

    fun asImageView(view: View) = if (view is ImageView) view else null

}
