/*
 * Factory that builds a new PadChecker or DisplayHelper on every call; nothing is cached, so
 * instances are not shared.
 */
package com.bytedance.ies.ugc.aha.util

import com.bytedance.ies.ugc.aha.util.abtest.PadChecker
import com.bytedance.ies.ugc.aha.util.display.DisplayHelper

class UtilProvider {
    companion object {
        fun createPadChecker(): PadChecker {
            return PadChecker()
        }

        fun createDisplayHelper(): DisplayHelper {
            return DisplayHelper()
        }
    }
}
