/*
 * Network-layer callback that adds common tracking parameters to URLs and parameter maps through
 * IBdtrackerService. It can block while no device id exists, using the latch that
 * TTNetAppLogListener releases.
 */
package com.ss.android.init.tasks

import com.bytedance.frameworks.baselib.network.http.e_2
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ttnet.e.b_2
import com.bytedance.ultraman.applog.IBdtrackerService
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TTNetRequestCallback constructor(val latch: CountDownLatch) : e_2.b_2<b_2> {

    override fun a(
        url: String,
        isApi: Boolean,
        vararg extra: Any?
    ): String = url

    override fun a(url: String, isApi: Boolean): String {

        val service = ServiceManager.a(IBdtrackerService::class.java)
        // Without the tracker service, the URL is returned unchanged.
        return if (service != null) { service.addCommonParams(url, isApi) } else { url }
    }

    override fun a(params: MutableMap<String, String?>, isApi: Boolean) {

        val service = ServiceManager.a(IBdtrackerService::class.java)
        service?.putCommonParams(params, isApi)
    }

    override fun a(url: String, time: Long, tag: b_2?) = Unit

    override fun a(url: String, tr: Throwable, time: Long, tag: b_2?) = Unit

    /**
     * Always returns a map, which stays empty when the tracker service is missing.
     */
    override fun a(level: Int): MutableMap<String, String>? {

        val service = ServiceManager.a(IBdtrackerService::class.java)
        val map = HashMap<String, String>()
        service?.putCommonParamsWithLevel(map, true, level)
        return map
    }

    override fun a() {

        val service = ServiceManager.a(IBdtrackerService::class.java)
        if (service?.getDeviceId() == null) {
            // Waits at most two seconds, also when the service itself is missing. Once any app-log
            // event has counted the latch down, later waits return at once.
            latch.await(2, TimeUnit.SECONDS)
        }
    }
}
