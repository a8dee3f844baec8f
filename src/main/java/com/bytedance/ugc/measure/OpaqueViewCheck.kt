/*
 * Accepts only ExposureGrid.OverlayView instances. It ignores the grid, coordinates, clip bounds
 * and next checker, and adds nothing to the grid.
 */
package com.bytedance.ugc.measure

import android.view.View
import com.bytedance.ugc.visibility.ExposureGrid
import com.bytedance.ugc.visibility.ExposureManager

object OpaqueViewCheck : ExposureManager.ViewChecker() {
    override fun check(
        mapInfo: ExposureGrid,
        view: View,
        x: Int,
        y: Int,
        clipX1: Int,
        clipY1: Int,
        clipX2: Int,
        clipY2: Int,
        next: ExposureManager.ViewChecker?
    ): Boolean {
        return view is ExposureGrid.OverlayView
    }
}
