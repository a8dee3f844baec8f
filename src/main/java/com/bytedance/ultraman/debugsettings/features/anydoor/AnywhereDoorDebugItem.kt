/*
 * Provides a debug switch that turns the any-door mock service on or off through AnyDoorManager
 * and reads its current state back from the same service. When no service is available, the switch
 * loads as off.
 */
package com.bytedance.ultraman.debugsettings.features.anydoor

import android.content.Context
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugTitle
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.ss.android.anywheredoor_api.core.AnyDoorManager

@DebugOrder(priority = 1)
@DebugKey(value = "alex.morgan")
@DebugTitle(value = "任意门，用来mock数据")
class AnywhereDoorDebugItem : SwitchItem() {

    override fun getTitle(): Int {
        return R.string.anywheredoor_switch
    }

    /**
     * Turning the switch off also turns off the proxy switch. If no service is available, the call
     * returns the opposite of the requested value; for example, asking for true yields false.
     */
    override fun save(context: Context, boo: Boolean): Boolean {
        val anyDoorService = AnyDoorManager.getAnyDoorService()
        anyDoorService?.let {
            it.switchEnable(context, boo)
            if (!boo) {
                it.setAnyDoorProxySwitch(context, false)
            }
        }

        return if (anyDoorService != null) boo else !boo
    }

    override fun load(context: Context): Boolean {
        val anyDoorService = AnyDoorManager.getAnyDoorService()
        return anyDoorService?.getAnywhereSwitch(context) ?: false
    }

}
