/*
 * Debug-page text input that reads and writes BoeConfig's BOE lane through getBoeLane and
 * setBoeLane. Saving only stores the lane and shows a toast; the header picks up the lane when
 * BoeConfig's init re-applies an enabled BOE switch after a restart.
 */
package com.bytedance.ultraman.debugsettings.boe

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem
import com.bytedance.ultraman.resources.R

@DebugKey("jane.doe")
@DebugOrder(1)
class PpeLaneSetting: TextInputItem() {
    override fun load(context: Context): String {
        return BoeConfig.getBoeLane()
    }

    override fun save(context: Context, value: String) {
        BoeConfig.setBoeLane(value)
        Toast.makeText(context, "PPE channel has set to${BoeConfig.getBoeLane()},rebooting come into effect", Toast.LENGTH_SHORT).show()
    }

    override fun getTitle(): Int {
        return R.string.boe_current_lane
    }

    override fun getDisplayValue(context: Context): String {
        // The "prod" lane shows BoeConfig's fixed label after the hint, and any other lane appears
        // exactly as stored.
        return context.resources.getString(R.string.boe_hint) + BoeConfig.getBoeLaneLabel()
    }
}
