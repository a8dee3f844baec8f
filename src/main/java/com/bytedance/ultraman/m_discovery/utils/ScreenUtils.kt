package com.bytedance.ultraman.m_discovery.utils

import android.content.Context
import com.bytedance.common.utility.UIUtils

object ScreenUtils {
    fun getScreenWidth(context: Context): Int {
        // Width in pixels, as reported by the utility class n.
        return UIUtils.getScreenWidth(context)
    }
}
