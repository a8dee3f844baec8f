/*
 * Supplies the selectable time-limit intervals in seconds: 900, 1800 and 2400, plus 190 on
 * debuggable or local_test builds.
 */
package com.bytedance.ultraman.i_settings.intervals

import com.bytedance.ultraman.app.AppInfo

object TimeLimitValues {

    fun getIntervals(): IntArray {
        return if (!AppInfo.getInstatnce().isApkDebuggable && "local_test" != AppInfo.getInstatnce().channel) {
            intArrayOf(15 * 60, 30 * 60, 40 * 60)
        } else {
            intArrayOf(15 * 60, 30 * 60, 40 * 60, 3 * 60 + 10)
        }
    }

}
