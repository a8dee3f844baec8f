/*
 * Exposes a single helper that forwards to DimensionUtils for a context's screen width.
 */
package com.bytedance.ultraman.m_discovery.utils

import android.content.Context
import com.bytedance.common.utility.DimensionUtils

object ScreenUtils {
    fun getScreenWidth(context: Context): Int {
        // Width in pixels.
        return DimensionUtils.getScreenWidth(context)
    }
}
