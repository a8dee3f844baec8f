/*
 * Supplies the update framework with a configuration model that is rebuilt on each getUpdateConfig
 * call. One UpdateTaskState is kept per instance, reset on every call, and passed to the builder.
 * The builder also receives an app context provider, the force-exit handler, the notification
 * icon, the device id and the check policy.
 */
package com.bytedance.ultraman.m_update.customconfig

import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.m_update.R
import com.ss.android.update.IUpdateConfig
import com.ss.android.update.UpdateConfigModel
import com.ss.android.update.UpdateTaskState
import com.bytedance.ies.ugc.appinfo.ActivityMonitor
import java.lang.ref.WeakReference

/**
 *  app版本更新配置类
 */
@Keep
class IUpdateConfigImpl : IUpdateConfig {
    /**
     * Resolved once at construction. If it is null, the model is given an empty device id.
     */
    private val tracker: IBdtrackerService? = d_2.a(IBdtrackerService::class.java)
    private var updateStrategyInfo: UpdateTaskState? = null

    override fun getUpdateConfig(): UpdateConfigModel {

        val iconResId = R.drawable.download_logo

        // Created lazily and then kept, so repeated calls mutate the same state object instead of
        // allocating a new one.
        if (updateStrategyInfo == null) {
            updateStrategyInfo = UpdateTaskState()
        }

        // Refreshed on every call. The weak reference points at whichever activity is current at
        // this moment without keeping that activity alive.
        updateStrategyInfo?.activityRef = WeakReference(ActivityMonitor.currentActivity)
        updateStrategyInfo?.isPending = true
        updateStrategyInfo?.startTime = -1L
        updateStrategyInfo?.status = 2

        // Updates are checked only on Wi-Fi, with an interval of 1000 milliseconds.
        return  UpdateConfigModel.builder()
                .setAppCommonContext(KyAppCommonContext())
                .setForceExitHandler(ForceExitListener())
                .setNotifyIcon(iconResId)
                .setFileProviderAuthority("com.bytedance.ultraman.android.fileprovider")
                .setDeviceId(tracker?.deviceId ?: "")
                .setTaskState(updateStrategyInfo)
                .setCheckOnWifiOnly(true)
                .setCheckIntervalMillis(1000L)
                .build()

    }
}
