/*
 * Converts a value in one of two local units into pixels, multiplied by a fixed factor of 2 or 3
 * picked from the screen density. The display metrics are cached in a shared companion field on
 * first use.
 */
package com.ss.android.ugc.aweme.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

class DensityUtils {

    companion object {
        private var displayMetrics: DisplayMetrics? = null
        private val typedValue: TypedValue = TypedValue()

        const val COMPLEX_UNIT_PX = 1
        const val COMPLEX_UNIT_DIP = 0

        @JvmStatic
        fun convertToPixels(context: Context?, unit: Int, value: Float): Float {
            if (context == null) {
                return value
            } else {
                ensureDisplayMetrics(context)
                val result = convertUnit(unit, value, displayMetrics)
                // Example: density 2.75, DIP unit, value 110 gives 110 / 2.75 = 40, times 2.0
                // (density below 3) = 80, plus 0.5 = 80.5. The result stays a Float and is not
                // truncated.
                return result * (if (displayMetrics!!.density >= 3) 3.0f else 2.0f) + 0.5f
            }
        }

        private fun convertUnit(unit: Int, value: Float, metrics: DisplayMetrics?): Float {
            when (unit) {
                COMPLEX_UNIT_DIP -> return value / metrics!!.density
                COMPLEX_UNIT_PX -> return value
            }
            // Any other unit yields 0, so convertToPixels returns 0.5.
            return 0f
        }

        private fun ensureDisplayMetrics(context: Context) {
            // Only the first context's metrics are kept, and later contexts never refresh them.
            if (null == displayMetrics) {
                displayMetrics = context.resources.displayMetrics
            }
        }
    }
}
