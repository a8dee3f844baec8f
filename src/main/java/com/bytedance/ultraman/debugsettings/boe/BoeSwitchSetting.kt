/*
 * Debug-page switch bound to BoeConfig's BOE flag: saving persists the flag and the flag file,
 * registers the header when it is switched on, then clears caches and cookies and kills the app
 * after 3 s.
 */
package com.bytedance.ultraman.debugsettings.boe

import android.content.Context
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.bytedance.ultraman.resources.R

@DebugKey("jane.doe")
@DebugOrder(1)
class BoeSwitchSetting:SwitchItem() {
    override fun load(context: Context): Boolean {
         return BoeConfig.isBoeEnabled()
    }

    override fun save(context: Context, value: Boolean): Boolean {
        BoeConfig.setBoeEnabled(value)
        BoeConfig.clearCookiesAndRestart(context, value)
        // The requested state is returned at once, before the background wipe finishes.
        return value
    }
    override fun getTitle(): Int {
        return R.string.boe_switch
    }
}
