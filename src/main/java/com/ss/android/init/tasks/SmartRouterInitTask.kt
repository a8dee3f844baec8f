/*
 * Startup task that sets up the router unless a registered SmartRouterInitTaskHook takes over.
 * before() and after() wrap the step, hook() returning true skips initRouter, and this task's
 * class name is recorded with MonitorUtils whenever a hook exists.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.monitor.MonitorUtils
import com.bytedance.ultraman.utils.AppHelper
import com.bytedance.ultraman.utils.MpConfigManager

class SmartRouterInitTask : InitTask() {

    override fun run() {
        ALog.d2("mPaaSInit", "SmartRouterInitTask", "start init")
        val hook = AppHelper.getService(SmartRouterInitTaskHook::class.java)
        hook?.before()
        // With no hook registered, the default router setup always runs.
        if (hook == null || !hook.hook()) {
            initRouter()
        }
        hook?.after()
        hook?.let {
            MonitorUtils.addHookName(SmartRouterInitTask::class.java.name)
        }
        ALog.d2("mPaaSInit", "SmartRouterInitTask", "end init")
    }

    private fun initRouter() {
        SmartRouter.a(AppContextHolder.application)
        SmartRouter.a(MpConfigManager.getRouterScheme()).a("sslocal", "aweme", "http", "https")
        SmartRouter.a(SmartRouterCallback())
    }
}
