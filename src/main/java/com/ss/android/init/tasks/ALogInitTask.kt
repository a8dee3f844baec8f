/*
 * Registers an ALogService built on the app context under IALogService, so a ServiceManager lookup
 * of IALogService made after this task finds it.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.alog.ALogService
import com.bytedance.ultraman.alog.IALogService
import com.bytedance.ultraman.app.AppContextHolder

/** Gives ALog its writer: from here on ALog lines also go to files/alog/alog.log. */
class ALogInitTask : InitTask() {

    override fun run() {
        ServiceManager.registerService(IALogService::class.java, ALogService(AppContextHolder.getContext()))
    }
}
