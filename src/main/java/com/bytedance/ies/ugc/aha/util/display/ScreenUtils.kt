/*
 * Thin pass-through to DimensionUtils for the screen width and height of the given context.
 */
package com.bytedance.ies.ugc.aha.util.display

import android.content.Context
import com.bytedance.common.utility.DimensionUtils

object ScreenUtils {

    fun getScreenWidth(context: Context) = DimensionUtils.getScreenWidth(context)

    fun getScreenHeight(context: Context) = DimensionUtils.getScreenHeight(context)
}
