/*
 * Lets a tester type a PPE lane name that BoeConfig stores, then confirms the stored value in a
 * toast. The row shows a hint string followed by the lane label from BoeConfig.
 */
package com.bytedance.ultraman.debugsettings.features.ppe

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.boe.BoeConfig
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem

@DebugOrder(priority = 1)
@DebugKey(value = "alex.morgan")
class PpeLaneDebugItem : TextInputItem() {

    override fun getTitle(): Int {
        return R.string.current_ppe_lane
    }

    /**
     * The toast reads the lane back from BoeConfig after setting it, so it shows what was stored
     * rather than the raw input. The message tells the tester a reboot is needed for the lane to
     * take effect.
     */
    override fun save(context: Context, input: String) {
        BoeConfig.setPpeLane(input)
        Toast.makeText(context, "PPE channel has set to" + BoeConfig.getPpeLane() + ",rebooting come into effect", Toast.LENGTH_SHORT).show()
    }

    override fun load(context: Context): String {
        return BoeConfig.getPpeLane()
    }

    override fun getDisplayValue(context: Context): String {
        return context.resources.getString(R.string.ppe_hint) + BoeConfig.getPpeLaneLabel()
    }
}
