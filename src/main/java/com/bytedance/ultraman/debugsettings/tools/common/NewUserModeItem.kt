package com.bytedance.ultraman.debugsettings.tools.common

import android.content.Context
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem

/**
 * New-user mode switch, kept in DebugToolsStore (read through DebugToolsStore.isNewUserMode).
 */
@DebugDescription("新用户模式")
class NewUserModeItem : SwitchItem() {

    override fun getTitle(): Int = R.string.debug_new_user_mode

    override fun load(context: Context): Boolean = DebugToolsStore.isNewUserMode()

    override fun save(context: Context, value: Boolean): Boolean {
        DebugToolsStore.repo.storeBoolean(DebugToolsStore.KEY_NEW_USER_MODE, value)
        return value
    }
}
