/*
 * An action row that hands the whole clear-and-restart to BoeConfig.
 */
package com.bytedance.ultraman.debugsettings.tools.common

import android.content.Context
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.boe.BoeConfig
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem

/**
 * Clears the app's caches, preferences, files, databases and cookies (the BOE flag and the debug
 * store are kept) and closes the app 3 s later, so it starts again as after an install.
 */
@DebugDescription("清除应用数据并重启")
class ClearDataItem : ActionItem() {

    override fun getTitle(): Int = R.string.debug_clear_data

    override fun apply(context: Context) {
        // The current BOE flag is read and passed in before anything is cleared.
        BoeConfig.clearCookiesAndRestart(context, BoeConfig.isBoeEnabled())
    }
}
