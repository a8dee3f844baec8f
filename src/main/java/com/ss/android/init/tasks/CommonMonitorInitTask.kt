/*
 * Registers MonitorService and SDKMonitorService under their interfaces in ServiceManager, then
 * starts APM. The services object handed to APM supplies its HTTP client, a pass-through byte
 * transform, the AppLog device id and the process name.
 */
package com.ss.android.init.tasks

import android.app.Application
import com.bytedance.apm.impl.DefaultTTNetImpl
import com.bytedance.apm.init.ApmInitializer
import com.bytedance.apm.init.BaseApmServices
import com.bytedance.apmcore.service.data.IDataProvider
import com.bytedance.applog.AppLog
import com.bytedance.lego.init.task.InitTask
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.services.apm.api.ByteTransformer
import com.bytedance.services.apm.api.IHttpService
import com.bytedance.ultraman.commonmonitor.MonitorService
import com.bytedance.ultraman.commonmonitor.SDKMonitorService
import com.bytedance.ultraman.monitor.IMonitorService
import com.bytedance.ultraman.monitor.ISDKMonitorService

/**
 * Registers the monitor services where their callers (network, settings, SDKs) look them up,
 * then starts the APM monitors (events posted over plain HTTP, device id from AppLog).
 */
class CommonMonitorInitTask : InitTask() {

    override fun run() {
        ServiceManager.registerService(IMonitorService::class.java, MonitorService())
        ServiceManager.registerService(ISDKMonitorService::class.java, SDKMonitorService())
        // APM starts only after both monitor services are registered, so they are already
        // available when it runs.
        ApmInitializer.init(AppApmServices())
    }

    private class AppApmServices : BaseApmServices() {
        override fun getHttpService(): IHttpService = DefaultTTNetImpl()

        /**
         * Returns its input unchanged, so data goes on exactly as given.
         */
        override fun getApmService(): ByteTransformer = ByteTransformer { it }

        /**
         * Asks AppLog for the device id each time it is called, so an id obtained after start-up
         * is still picked up.
         */
        override fun getDataProvider(): IDataProvider = IDataProvider { AppLog.getDid() }

        /**
         * Application.getProcessName needs API level 28 or later.
         */
        override fun getProcessName(): String? = Application.getProcessName()
    }
}
