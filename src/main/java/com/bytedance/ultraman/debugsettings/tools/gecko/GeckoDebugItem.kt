/*
 * A switch row that only stores its flag; the code that reads KEY_GECKO_TEST acts on it.
 */
package com.bytedance.ultraman.debugsettings.tools.gecko

import android.content.Context
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.bytedance.ultraman.debugsettings.tools.common.DebugToolsStore

/** Gecko (offline resource packages) test channel switch, kept in DebugToolsStore. */
@DebugDescription("Gecko 测试通道")
class GeckoDebugItem : SwitchItem() {

    override fun getTitle(): Int = R.string.debug_gecko

    override fun load(context: Context): Boolean =
        DebugToolsStore.repo.getBoolean(DebugToolsStore.KEY_GECKO_TEST, false)

    override fun save(context: Context, value: Boolean): Boolean {
        // The value is stored and returned unchanged. It is off by default, since load uses false
        // when nothing has been saved.
        DebugToolsStore.repo.storeBoolean(DebugToolsStore.KEY_GECKO_TEST, value)
        return value
    }
}
