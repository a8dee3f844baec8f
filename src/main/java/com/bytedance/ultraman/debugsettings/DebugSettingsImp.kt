/*
 * Implements DebugSettingsApi on top of BoeConfig: the debug page opens only for debuggable builds
 * or the "local_test" channel, and the bypass getters copy BoeConfig's arrays into new mutable
 * lists.
 */
package com.bytedance.ultraman.debugsettings

import android.content.Context
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.debugsettings.boe.BoeConfig
import com.bytedance.ultraman.debugsettings.page.DebugPageLauncher
import com.bytedance.ultraman.i_development.DebugSettingsApi

class DebugSettingsImp: DebugSettingsApi {
    override fun openDebugPage(context: Context) {
        if(AppInfo.getInstatnce().isApkDebuggable || "local_test" == AppInfo.getInstatnce().channel) {
            DebugPageLauncher.start(context)
        }
    }

    override fun getBoeBypassPathList(): MutableList<String> {
       val result: MutableList<String> = mutableListOf<String>()
        val temp =  BoeConfig.getBoePathBypass()
        // A bypass array that was never set becomes an empty list, so callers always get a
        // non-null list.
        if(temp!= null) {
            result.addAll(temp)
        }
        return result;
    }

    override fun getBoeBypassHostList(): MutableList<String> {
        val result: MutableList<String> = mutableListOf<String>()
        val temp =  BoeConfig.getBoeHostBypass()
        if(temp!= null) {
            result.addAll(temp)
        }
        return result;
    }

    override fun enableBoe(): Boolean {
        return BoeConfig.isBoeEnabled()
    }

}
