/*
 * Converts dp to pixels and exposes the screen-size helpers.
 */
package com.bytedance.ies.ugc.aha.util.display

import android.content.res.Resources
import android.util.DisplayMetrics

class DisplayHelper {

    fun getScreenUtils() = ScreenUtils

    /**
     * dp 值转 px
     *
     */
    fun dpToPx(dp: Float): Int{
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val px = dp * metrics.density
        // Adding 0.5 before truncating rounds halves up: 10dp at density 2.75 is 27.5, which gives
        // 28.
        return (px + 0.5f).toInt()
    }
}
