/*
 * Backs a time lock switch with the boolean key is_time_limit_open in KevaRepos.settingRepo. It
 * writes the toggled value and returns it as the new switch state.
 */
package com.bytedance.ultraman.debugsettings.features.timelock

import android.content.Context
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugTitle
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.bytedance.ultraman.utils.KevaRepos

@DebugOrder(priority = 1)
@DebugKey(value = "sam.taylor")
@DebugTitle(value = "时间锁开关")
class TimeLockDebugItem : SwitchItem() {

    override fun getTitle(): Int {
        return R.string.time_lock_switch
    }

    override fun save(context: Context, boo: Boolean): Boolean {
        KevaRepos.settingRepo.storeBoolean("is_time_limit_open", boo)
        return boo
    }

    /**
     * When the key has never been stored, the switch loads as on because the default passed here
     * is true.
     */
    override fun load(context: Context): Boolean {
        return KevaRepos.settingRepo.getBoolean("is_time_limit_open", true)
    }
}
