package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.commonmonitor.MonitorService
import com.bytedance.ultraman.commonmonitor.SDKMonitorService
import com.bytedance.ultraman.monitor.IMonitorService
import com.bytedance.ultraman.monitor.ISDKMonitorService

/** Registers the monitor services where their callers (network, settings, SDKs) look them up. */
class CommonMonitorInitTask : InitTask() {

    override fun run() {
        ServiceManager.registerService(IMonitorService::class.java, MonitorService())
        ServiceManager.registerService(ISDKMonitorService::class.java, SDKMonitorService())
    }
}
