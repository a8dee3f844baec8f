/*
 * Reads the hook names gathered during start-up. If there are any, it logs them and sends one
 * analytics event holding the names and their count.
 */
package com.ss.android.init.tasks

import com.bytedance.applog.AppLog
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.monitor.MonitorUtils
import org.json.JSONObject

/**
 * Reports which start-up tasks were taken over by a registered hook (recorded through
 * MonitorUtils.addHookName). Nothing is sent when no hook ran.
 */
class ModuleHookUploadTask : InitTask() {

    override fun run() {
        val hooks = MonitorUtils.getHookNames()
        if (hooks.isEmpty()) {
            return
        }
        ALog.i("mPaaSInit", "ModuleHookUploadTask", hooks)
        // Two hooks a and b give hook_names "a,b" and hook_count 2.
        AppLog.onEventV3(EVENT, JSONObject().put("hook_names", hooks.joinToString(",")).put("hook_count", hooks.size))
    }

    companion object {
        const val EVENT = "module_hook_upload"
    }
}
