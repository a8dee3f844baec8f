/*
 * Passes the application and the BdtrackerInitTaskHook found through AppHelper to
 * AppLogInitializer, logging debug lines before and after.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.utils.AppHelper
import com.mivezo.mivezo.bdtracker.AppLogInitializer

/** Starts AppLog (device ids, event recording) and registers IBdtrackerService. */
class BdtrackerInitTask : InitTask() {

    override fun run() {
        // The two lines bracket the whole AppLog start-up, so the time between them shows how long
        // it took.
        ALog.d2("mPaaSInit", "BdtrackerInitTask", "start init")
        AppLogInitializer().initAppLog(
            AppContextHolder.application,
            AppHelper.getService(BdtrackerInitTaskHook::class.java)
        )
        ALog.d2("mPaaSInit", "BdtrackerInitTask", "end init")
    }
}
