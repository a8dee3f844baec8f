package com.bytedance.ultraman.m_update.customconfig

import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.m_update.R
import com.ss.android.update.IUpdateConfig
import com.ss.android.update.ag
import com.ss.android.update.r
import java.lang.ref.WeakReference

/**
 *  app版本更新配置类
 */
@Keep
class IUpdateConfigImpl : IUpdateConfig {
    /**
     * The tracker is looked up once, when the object is built; if it was not registered by then,
     * the device id stays empty for this instance.
     */
    private val tracker: IBdtrackerService? = d_2.a(IBdtrackerService::class.java)
    private var updateStrategyInfo: ag? = null

    override fun getUpdateConfig(): r {

        val iconResId = R.drawable.download_logo

        if (updateStrategyInfo == null) {
            updateStrategyInfo = ag()
        }

        // The config object is reused across calls, and its fields are set again each time, so the
        // current context is used on every call.
        updateStrategyInfo?.a = WeakReference(com.bytedance.ies.ugc.a.d_2.a.c())
        updateStrategyInfo?.c = true
        updateStrategyInfo?.b = -1L
        updateStrategyInfo?.d = 2

        // An absent tracker gives an empty device id rather than null.
        return  r.a_2()
                .a(KyAppCommonContext())
                .a(ForceExitListener())
                .a(iconResId)
                .a("com.bytedance.ultraman.android.fileprovider")
                .b(tracker?.deviceId ?: "")
                .a(updateStrategyInfo)
                .a(true)
                .a(1000L)
                .a()

    }
}
