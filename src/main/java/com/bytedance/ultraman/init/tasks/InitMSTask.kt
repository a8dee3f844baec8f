/*
 * Initializes the MSManagerFactory SDK with the app ID, a fixed config string, device and install
 * IDs, channel and current token, then keeps the SDK's IDs in step with the tracker. A listener on
 * the tracker copies each data event's two values into the SDK instance for the app ID and sends a
 * did-iid-update report. An app_launch report is posted on the main handler to run five seconds
 * after init.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.mobsec.metasec.ml.MSConfig
import com.bytedance.mobsec.metasec.ml.MSManagerFactory
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.mivezo.account.api.MSReportHelper
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.mivezo.applog.AppLogListener
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.utils.MainHandlerHolder
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.token.TokenManager

/**
 * 初始化mpaas安全sdk
 */
class InitMSTask : InitTask() {

    companion object {
        /**
         * Passed as is as the second argument of MSConfig.Builder.
         */
        private const val AUTO_INFO = "BoxVVInu5IbEmvfas+XDg5trpjkwYMgJDsorlESoT73Q+Bi1SmAWWxifDWIeDh+rsSWFGX9k6+ap7W3AzVL0POZMY8SKpBkZ5uePmJR21dZI4aWPBmKfXJSFBG2rScFGFYnskcBZeImWWRAOh0ToXLP9pkoCm1mJTASD8GMmsRDgwBtA46j6L+cLoHRQQM0PE5B8aXWjMP8MbmRZxGl8Q3BTuCa0mJz/BuuSIyTiTw6SVAbdwTW8u3T8xSbZafHSCyFCcUZLW1SZB7FmusuBBbaKgpVOFVwnbPJrORO32/bjia/VxbCokB2Jk3Y96zre0WgEVw=="
    }

    override fun run() {
        ALog.d2("mPaaSInit", "InitMSTask: start")
        val appLogService = ServiceManager.getService(IBdtrackerService::class.java)

        // With a null AppInfo nothing in this block runs, including the listener and the delayed
        // report.
        AppInfo.getInstatnce()?.let {
            val param = MSConfig.Builder(
                it.aid,
                AUTO_INFO
            )
                .setDeviceID(
                    appLogService.deviceId
                )
                .setClientType(0)
                .setChannel(it.channel)
                .setToken(TokenManager.getToken())
                .setInstallID(appLogService.installId)
                .build()
            // Must run before MSManagerFactory.get(it.aid) in the listener, which fetches the
            // instance created here by the same app ID.
            MSManagerFactory.init(ViewUtils.getAppContext(), param)
            //监控did, iid改变对应的数据上传
            appLogService.registerDataListener(object : AppLogListener {
                // The event name is taken as the device ID and the event value as the install ID.
                override fun onEvent2(eventName: String?, eventValue: String?) {
                    ALog.d2("mPaaSInit", "InitMSTask: registerDataListener")
                    MSManagerFactory.get(it.aid).apply {
                        setDeviceID(eventName)
                        setInstallID(eventValue)
                    }
                    MSReportHelper.report("did-iid-update")
                }
            })

            // Delay of 5000 ms: the app_launch report runs about five seconds after this post, on
            // the main thread.
            MainHandlerHolder.getMainHandler().postDelayed({ MSReportHelper.report("app_launch") }, 5000)
            ALog.d2("mPaaSInit", "InitMSTask: end")
        }
    }
}
