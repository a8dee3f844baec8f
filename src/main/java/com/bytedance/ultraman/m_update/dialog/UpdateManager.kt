/*
 * Entry point for update checks. It registers the dialog class and starts a service check with
 * UpdateStatusReceiver as the listener. It also offers a fresh version check, listener removal and
 * exit.
 */
package com.bytedance.ultraman.m_update.dialog

import com.bytedance.news.common.service.manager.d_2
import com.ss.android.update.UpdateService
import com.ss.android.update.UpdateHelper

/**
 * 更新检查入口
 */
object UpdateManager {

    private val updateService = d_2.a(UpdateService::class.java)

    private val updateHelper = UpdateHelper.getInstance()

    var manualCheck: Boolean = false
        private set

    /**
     * 检查更新入口
     */

    fun checkUpdate(isAutoCheck: Boolean, clazz: Class<out UpdateDialog>) {
        UpdateDialogManager.setDialogClass(clazz)
        doCheckUpdate(isAutoCheck)
    }

    /**
     * 开始更新
     */
    private fun doCheckUpdate(isAutoCheck: Boolean) {
        // No new check starts while an update dialog is showing.
        if (UpdateDialogManager.isDialogShowing()) return
        // Holds the isAutoCheck value so that UpdateStatusReceiver can pass it to
        // scheduleUpdateDialog when the check reports status 1.
        this.manualCheck = isAutoCheck
        updateService.checkUpdate(-2, UpdateStatusReceiver, isAutoCheck)
    }


    /**
     * 检查当前版本是否过期
     */
    fun checkVersionOut(): Boolean {
        // Cached results are turned off on the helper before the service is asked.
        updateHelper.setUseCachedResult(false)
        return updateService.isRealCurrentVersionOut()
    }


    /**
     * 移除listener
     */
    fun removeListener() {
        updateService.removeUpdateStatusListener(UpdateStatusReceiver)
    }

    /**
     * 中断更新
     */
    fun exitUpdate() {
        updateService.exitUpdate()
    }

}
