/*
 * Sets up push at app start. init runs setup and logs any Throwable instead of letting it
 * propagate. setup passes a network object to h.a and hands the built push request to b_2.a(). It
 * then passes a PushService to d_2.a under IPushService, registers this object as an
 * IBdtrackerService data listener, and schedules configurePush through c_2.a. Each onEvent2 call
 * schedules configurePush again, so the device, install and client ids are re-sent with their
 * current values.
 */
package com.bytedance.ultraman.push

import android.app.Application
import android.content.Context
import com.bytedance.common.utility.b.c_2
import com.bytedance.common.utility.h
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.push.b_2
import com.bytedance.push.c.e
import com.bytedance.push.c.i
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.mivezo.applog.AppLogListener
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.log.ALog
import com.ss.android.newmedia.redbadge.g
import org.json.JSONObject

class PushInitializer(private val application: Application) : e, AppLogListener {

    /**
     * A failure in any step stops the remaining steps of setup, but it never reaches the caller.
     */
    fun init() {
        try {
            setup()
        } catch (t: Throwable) {
            ALog.e("PushInitializer", "PushInitializer init", t)
        }
    }

    private fun setup() {
        h.a(com.bytedance.article.common.network.a_2())

        val requestBuilder = buildPushRequest()
        b_2.a().a(requestBuilder.a())
        d_2.a(IPushService::class.java, PushService())

        d_2.a(IBdtrackerService::class.java).registerDataListener(this)

        // configurePush is handed to c_2.a as a Runnable instead of running inline, the same way
        // onEvent2 does it.
        c_2.a(object : Runnable {
            override fun run() {
                configurePush()
            }
        })
    }

    private fun buildPushConfig(): com.bytedance.push.a_2 {
        // Fields are read from the AppInfo singleton at build time. The numeric ones are text
        // converted with toInt, which throws on non-numeric values, and init catches that.
        return com.bytedance.push.a_2().apply {
            c(AppInfo.getInstatnce().appName)
            a(AppInfo.getInstatnce().aid.toInt())
            b(AppInfo.getInstatnce().versionCode.toInt())
            a(AppInfo.getInstatnce().versionName)
            c(AppInfo.getInstatnce().updateVersionCode.toInt())
            b(AppInfo.getInstatnce().channel)
        }
    }

    private fun buildPushRequest(): com.bytedance.push.c_2.a_2 {
        // this is passed because PushInitializer implements e. The one notificationListener object
        // is cast to d_2 and to i, so it fills both builder roles.
        return com.bytedance.push.c_2.a_2(application, buildPushConfig(), resolveHost())
                .a(AppInfo.getInstatnce().isApkDebuggable)
                .a(this)
                .a(AppInfo.getInstatnce())
                .a(PushCallbacks.handler)
                .a(PushCallbacks.notificationListener as com.bytedance.push.c.d_2)
                .a(PushCallbacks.notificationListener as i)
                .a(g())
                .a(ApmEventReporter)
                .b(false)
    }

    private fun resolveHost(): String {
        val config: IPushConfig? = d_2.a(IPushConfig::class.java)
        // Uses the host from IPushConfig when d_2.a returns an implementation, and the fixed
        // default otherwise.
        return config?.getHost()?: "https://api.push-host.example"
    }

    /**
     * eventName and label are not read. Every call only reschedules configurePush.
     */
    override fun onEvent2(eventName: String?, label: String?) {
        c_2.a(object : Runnable {
            override fun run() {
                configurePush()
            }
        })
    }

    /**
     * Events with a null category or null data are dropped. All others go to onEventV3.
     */
    override fun a(category: String?, data: JSONObject?) {
        if (category == null || data == null) return
        d_2.a(IBdtrackerService::class.java).onEventV3(category, data)
    }

    /**
     * label and extraObj may be null and are forwarded as they are. Only a null category or tag
     * drops the event.
     */
    override fun a(context: Context?, category: String?, tag: String?, label: String?, value: Long, extValue: Long, extraObj: JSONObject?) {
        if(category == null || tag == null) return
        d_2.a(IBdtrackerService::class.java).onEvent(category, tag, label, value, extValue, extraObj)
    }

    private fun configurePush() {
        ALog.i("PushInitializer", "tryConfigPush")
        val tracker = d_2.a(IBdtrackerService::class.java)
        // The ids are read fresh on each run, so a rescheduled call sends whatever the tracker
        // holds at that moment.
        val did = tracker.deviceId
        val iid = tracker.installId
        val udid = tracker.clientUdid
        b_2.a().a(did, iid, udid)
    }

}
