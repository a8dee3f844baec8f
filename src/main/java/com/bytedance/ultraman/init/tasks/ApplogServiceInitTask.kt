package com.bytedance.ultraman.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.serviceimp.ApplogServiceImp
import com.service.middleware.applog.ApplogService

class ApplogServiceInitTask : InitTask() {
    override fun run() {
        // Must run before anything that resolves ApplogService through ServiceManager.
        ServiceManager.registerService(ApplogService::class.java, ApplogServiceImp())
    }
}
