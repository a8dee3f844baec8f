/*
 * Reports true only when the pad check and the landscape experiment both pass.
 */
package com.bytedance.ies.ugc.aha.util

import com.bytedance.ies.ugc.aha.util.abtest.PadLandscapeAbTest

object PadCapability {
    fun isPadLandscapeSupported(): Boolean {
        return UtilProvider.createPadChecker().isPadDevice() && PadLandscapeAbTest.isEnabled()
    }
}
