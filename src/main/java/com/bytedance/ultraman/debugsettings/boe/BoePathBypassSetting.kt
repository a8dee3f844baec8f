/*
 * Debug-page text input whose saved text, one path per line, replaces BoeConfig's path bypass
 * list; then a hint is shown and the process is killed after 3 s. Load does not read back the
 * stored list.
 */
package com.bytedance.ultraman.debugsettings.boe

import android.content.Context
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem
import com.bytedance.ultraman.resources.R

@DebugKey("jane.doe")
@DebugOrder(0)
class BoePathBypassSetting: TextInputItem() {
    override fun load(context: Context): String {
        return ""
    }

    override fun save(context: Context, value: String) {
        // Lines are neither trimmed nor filtered: "/a\n/b\n" gives ["/a", "/b", ""].
        val arr = value.split("\n")
        BoeConfig.setBoePathBypass(arr.toTypedArray())
        BoeConfig.showChangedHint(context)
    }

   override fun getTitle(): Int {
        return R.string.boe_title
    }

    override fun getDisplayValue(context: Context): String {
        return context.resources.getString(R.string.boe_path_bypass)
    }
}
