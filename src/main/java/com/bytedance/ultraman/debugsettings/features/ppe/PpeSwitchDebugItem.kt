/*
 * Toggles the PPE environment in BoeConfig and loads its state from there. A toast tells the
 * tester that a cold start is needed before the change applies.
 */
package com.bytedance.ultraman.debugsettings.features.ppe

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.boe.BoeConfig
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem

@DebugOrder(priority = 1)
@DebugKey(value = "alex.morgan")
class PpeSwitchDebugItem : SwitchItem() {

    override fun getTitle(): Int {
        return R.string.ppe_switch
    }

    /**
     * BOE is disabled before PPE is set, so BOE ends up off whichever way the switch is toggled.
     * The requested value is returned as the new switch state.
     */
    override fun save(context: Context, boo: Boolean): Boolean {
        BoeConfig.setBoeEnabled(false)
        BoeConfig.setPpeEnabled(boo)
        Toast.makeText(context, if (boo) "The PPE environment is enabled and can be switched to the PPE environment after cold startup" else "PPEE environment has been turned off, and can be switched to online environment after cold start", Toast.LENGTH_SHORT).show()
        return boo
    }

    override fun load(context: Context): Boolean {
        return BoeConfig.isPpeEnabled()
    }
}
