/*
 * Reads the experiment integer once, when the object loads; only the value 1 counts as enabled,
 * and later changes go unseen.
 */
package com.bytedance.ies.ugc.aha.util.abtest

import com.bytedance.ies.abmock.AbMockManager
import com.bytedance.ies.abmock.annotation.ABKey

@ABKey("is_pad_open_landscape")
object PadLandscapeAbTest {

    private var landscapeFlag = AbMockManager.getInstance().getInt(PadLandscapeAbTest::class.java)

    @JvmStatic
    fun isEnabled(): Boolean {
        return landscapeFlag == 1
    }
}
