/*
 * Maps a progress bar to the value that getBackgroundColor derives from its progress drawable.
 * castView returns null for any other view.
 */
package com.bytedance.ugc.measure

import android.view.View
import android.widget.ProgressBar
import com.bytedance.ugc.visibility.ExposureManager

object ProgressBarMeasurer : ExposureManager.TypedViewChecker<View>() {
    /**
     * The cast is unchecked, so a view that is not a ProgressBar throws ClassCastException here.
     */
    override fun valueOf(view: View) = measureProgress(view as ProgressBar)

    override fun castView(view: View): View? = asProgressBar(view)

    fun measureProgress(view: ProgressBar): Int
            = ExposureManager.ViewChecker.getBackgroundColor(view.progressDrawable)

    fun asProgressBar(view: View) = if (view is ProgressBar) view else null

}
