/*
 * Startup task that initialises push with the application, then registers PushLifecycleCallbacks
 * so that activity resumes and pauses keep the badge current.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.push.PushInitializer

class PushInitTask : InitTask() {

    override fun run() {
        ALog.i("mPaaSInit", "PushInitTask start")
        PushInitializer(AppContextHolder.application).init()
        AppContextHolder.application.registerActivityLifecycleCallbacks(PushLifecycleCallbacks())
        ALog.i("mPaaSInit", "PushInitTask end")
    }
}
