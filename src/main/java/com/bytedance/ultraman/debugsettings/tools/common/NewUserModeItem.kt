/*
 * A switch row that keeps its flag in DebugToolsStore and passes each change to AppLog.
 */
package com.bytedance.ultraman.debugsettings.tools.common

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem

/**
 * New-user mode switch: handed to the applog SDK's new-user mode (AppLog.setNewUserMode) and kept
 * in DebugToolsStore (read through DebugToolsStore.isNewUserMode).
 */
@DebugDescription("新用户模式")
class NewUserModeItem : SwitchItem() {

    override fun getTitle(): Int = R.string.debug_new_user_mode

    override fun load(context: Context): Boolean = DebugToolsStore.isNewUserMode()

    override fun save(context: Context, value: Boolean): Boolean {
        // AppLog is told first, then the value is written under the key that load reads through
        // isNewUserMode, so the row shows what was saved.
        AppLog.setNewUserMode(context, value)
        DebugToolsStore.repo.storeBoolean(DebugToolsStore.KEY_NEW_USER_MODE, value)
        return value
    }
}
