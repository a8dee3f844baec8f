/*
 * Extends IService so that an implementation can be found through the app's service lookup, as
 * BdtrackerInitTask does with AppHelper.getService.
 */
package com.ss.android.init.tasks

import com.bytedance.applog.InitConfig
import com.bytedance.news.common.service.manager.IService

/**
 * Optional hook around the AppLog start-up: before() may change the config ahead of
 * AppLog.init, after() runs once AppLog is up and IBdtrackerService is registered.
 */
interface BdtrackerInitTaskHook : IService {

    fun before(config: InitConfig)

    fun after()
}
