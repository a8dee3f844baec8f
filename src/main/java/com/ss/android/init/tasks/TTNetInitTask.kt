/*
 * Startup task that initialises the network library, unless an optional TTNetInitTaskHook replaces
 * that step, and reports each request's outcome to IMonitorService. initTTNet links one
 * CountDownLatch to both TTNetAppLogListener and TTNetRequestCallback. It then hands tryInitTTNet
 * a monitor listener whose failure and success overrides build a JSON header of exception details,
 * error codes, bandwidth and timing fields. The listener passes that header to monitorApiError and
 * monitorSLA. packageRequestParams, addNetworkBandwidth and addCronetErrorCode fill the header and
 * catch their own errors, so a field that cannot be written does not abort the report.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.a.c_2
import com.bytedance.frameworks.baselib.network.http.e_2
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.e.b_2
import com.bytedance.ttnet.e.d_2
import com.bytedance.ttnet.i.f
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.monitor.IMonitorService
import com.bytedance.ultraman.monitor.MonitorUtils
import com.bytedance.ultraman.utils.AppHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

class TTNetInitTask : InitTask() {

    override fun run() {
        ALog.d2("mPaaSInit", "TTNetInitTask", "start init")

        // before() runs whenever a hook exists, even when hook() then skips initTTNet.
        val hook = AppHelper.getService(TTNetInitTaskHook::class.java)
        hook?.before()

        // The default init runs when there is no hook or when hook() returns false.
        if (hook == null || !hook.hook()) {
            initTTNet()
        }
        hook?.after()
        // Records the hook interface's class name, not this task's.
        hook?.let {
            MonitorUtils.addHookName(TTNetInitTaskHook::class.java.name)
        }
        ALog.d2("mPaaSInit", "TTNetInitTask", "end init")
    }

    private fun initTTNet() {
        val ctx = AppContextHolder.application
        val bdtrackerService = ServiceManager.a(IBdtrackerService::class.java)
        // The count is one, so the first tracker data event releases TTNetRequestCallback's wait
        // for good. If IBdtrackerService is missing, no listener is registered and each wait runs
        // to its two-second timeout.
        val latch = CountDownLatch(1)
        bdtrackerService?.registerDataListener(TTNetAppLogListener(latch))
        // The same latch goes to TTNetRequestCallback, whose a() waits on it while no device id
        // exists.
        TTNetInit.tryInitTTNet(
            AppContextHolder.application,
            ctx, TTNetRequestCallback(latch),
            object : e_2.i<b_2>() {
                // Failure report: the value returned into n is used as the status code, es[0] as
                // the api name, and header collects the details. Any exception thrown inside is
                // logged and that report is dropped.
                override fun a(
                    b: Long,
                    b2: Long,
                    url: String?,
                    getDomain: String?,
                    tag: b_2?,
                    ex: Throwable
                ) {
                    // Without IMonitorService, nothing is built or reported; the success override
                    // does the same.
                    val monitorService = ServiceManager.a(IMonitorService::class.java)?:return

                    try {
                        // A one-slot array handed to the helper together with ex and read back
                        // afterwards as the api name.
                        val es = arrayOfNulls<String>(1)
                        val n = com.ss.android.common.b.a_2.a(ex, es)

                        val header = JSONObject()

                        if (!StringUtils.isEmpty(ex.javaClass.name)) {
                            header.put("ex_name", ex.javaClass.name)

                            // Because && binds tighter than ||, the message fields are added when
                            // n is 1 and ex_message_open is on, or whenever debug_ex_message_open
                            // is on. Both cases also need a non-empty exception class name.
                            if (n == 1 && monitorService.getLogTypeSwitch("ex_message_open") ||
                                monitorService.getLogTypeSwitch("debug_ex_message_open")) {
                                val msg = f.a(ex)
                                if (!StringUtils.isEmpty(msg)) {
                                    header.put("ex_message", msg)
                                }

                                val cronetError = com.bytedance.ttnet.b_2.a()
                                if (!StringUtils.isEmpty(cronetError)) {
                                    header.put("cronet_init_ex_message", cronetError)
                                }
                            }
                        }
                        // Error codes are parsed from the message whatever the switches say.
                        addCronetErrorCode(ex, header)

                        // tag supplies the api name only when es[0] is still empty. tag.b must be
                        // a d_2, otherwise the cast throws and the catch drops the report. index
                        // and httpIndex are written only when they are positive.
                        if (StringUtils.isEmpty(es[0]) && tag != null) {
                            es[0] = tag.a
                            if (tag.b != null) {
                                if ((tag.b as d_2).r > 0) {
                                    header.put("index", (tag.b as d_2).r)
                                }
                                if ((tag.b as d_2).q > 0) {
                                    header.put("httpIndex", (tag.b as d_2).q)
                                }
                            }
                        }
                        // Adds bandwidth and timing fields, but only when tag is non-null.
                        packageRequestParamsFor(this@TTNetInitTask, tag, header)

                        var api = es[0]

                        // h is passed unchanged to every monitor call on this path.
                        val h = com.ss.android.common.b.b_2.c(AppContextHolder.application).a()

                        // This is only a debug log: n = 404 or n = 1 logs, while n = 302 does not.
                        // The reporting below runs for every status.
                        if (n >= 400 || n < 200) {
                            if (AppHelper.isDebug(AppContextHolder.application)) {
                                ALog.d2("AppConfig", "status = $n tr = ${ex.message}")
                            }
                        }

                        // Requests with tag.z set, which packageRequestParams writes as download,
                        // are reported only under the downloadFileError and downloadFileSuccess
                        // switches. Every other failure always sends both an API error and an SLA
                        // entry.
                        if (tag != null && tag.z) {
                            if (monitorService.getLogTypeSwitch("downloadFileError")) {
                                monitorService.monitorApiError(
                                    b,
                                    b2,
                                    url,
                                    api,
                                    getDomain,
                                    n,
                                    h,
                                    header
                                )
                            }
                            if (monitorService.getLogTypeSwitch("downloadFileSuccess")) {
                                monitorService.monitorSLA(
                                    b,
                                    b2,
                                    url,
                                    api,
                                    getDomain,
                                    n,
                                    h,
                                    header
                                )
                            }
                        } else {
                            monitorService.monitorApiError(b, b2, url, api, getDomain, n, h, header)
                            monitorService.monitorSLA(b, b2, url, api, getDomain, n, h, header)
                        }
                    } catch (t: Throwable) {
                        ALog.e("ttnet", t)
                    }
                }

                // Success report: the status is fixed at 200 and api starts null, so the api name
                // comes only from tag.a when tag is non-null.
                override fun a(
                    b: Long,
                    b2: Long,
                    url: String?,
                    getDomain: String?,
                    tag: b_2?
                ) {
                    val monitorService = ServiceManager.a(IMonitorService::class.java)?:return
                    try {
                        val status = 200
                        val api = arrayOfNulls<String>(1)
                        val jsonObject = JSONObject()

                        url?.let {
                            // A url containing &config_retry=b, such as ...?id=1&config_retry=b,
                            // adds log_config_retry = 1.
                            if (url.contains("&config_retry=b")) {
                                jsonObject.put("log_config_retry", 1)
                            }
                        }
                        if (StringUtils.isEmpty(api[0])) {
                            if (tag != null) {
                                api[0] = tag.a
                                // As on the failure path, tag.b must be a d_2 and only positive
                                // index values are written.
                                if (tag.b != null) {
                                    if ((tag.b as d_2).r > 0) {
                                        jsonObject.put("index", (tag.b as d_2).r)
                                    }

                                    if ((tag.b as d_2).q > 0) {
                                        jsonObject.put("httpIndex", (tag.b as d_2).q)
                                    }
                                }
                            }
                        }

                        packageRequestParamsFor(this@TTNetInitTask, tag, jsonObject)
                        val networkUtilsCompat = com.ss.android.common.b.b_2.c(AppContextHolder.application)
                        val h = networkUtilsCompat.a()

                        // Downloads are reported only under downloadFileSuccess, and every other
                        // success always goes to monitorSLA. This path never sends an API error.
                        if (tag != null && tag.z) {
                            monitorService.let {
                                if (it.getLogTypeSwitch("downloadFileSuccess")) {
                                    monitorService.monitorSLA(
                                        b,
                                        b2,
                                        url,
                                        api[0],
                                        getDomain,
                                        status,
                                        h,
                                        jsonObject
                                    )
                                }
                            }
                        } else {
                            monitorService.monitorSLA(
                                b,
                                b2,
                                url,
                                api[0],
                                getDomain,
                                status,
                                h,
                                jsonObject
                            )
                        }
                    } catch (t: Throwable) {
                        ALog.e("ttnet", t)
                    }
                }
            }, null, true)
    }

    /**
     * Writes nt_band_width, cdn_nt_band_width, cronet_open, cronet_plugin_install and a constant
     * false cronet_crash. A null object is skipped. An exception stops at the failing key, prints
     * its trace and keeps the keys already written.
     */
    private fun addNetworkBandwidth(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        try {
            val connectionManager = c_2.b()
            jsonObject.put("nt_band_width", connectionManager.c())
            val connectionManager2 = com.bytedance.frameworks.baselib.network.a.a_2.a()
            jsonObject.put("cdn_nt_band_width", connectionManager2.c())
            val applog = com.bytedance.ttnet.b.a_2.a(AppContextHolder.application)
            val isHttp3Enable = applog.h()
            jsonObject.put("cronet_open", isHttp3Enable)
            jsonObject.put("cronet_plugin_install", TTNetInit.getTTNetDepend().isCronetPluginInstalled())
            jsonObject.put("cronet_crash", false)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Copies request marks and timings from tag into jsonObject. If either argument is null,
     * nothing is written, not even bandwidth.
     */
    private fun packageRequestParams(tag: b_2?, jsonObject: JSONObject?) {
        if (tag == null || jsonObject == null) {
            return
        }
        // Bandwidth goes in first and stays even if a later put fails.
        addNetworkBandwidth(jsonObject)
        try {
            jsonObject.put("appLevelRequestStart", tag.c)
            jsonObject.put("beforeAllInterceptors", tag.d)
            jsonObject.put("requestStart", tag.e)
            jsonObject.put("responseBack", tag.f)
            jsonObject.put("completeReadResponse", tag.g)
            jsonObject.put("requestEnd", tag.h)
            jsonObject.put("recycleCount", tag.i)
            // The timing_* fields and request_log are written only when tag.v is 0, and req_info
            // only when tag.y is non-null. The start and end marks, recycleCount and download are
            // always written.
            if (tag.v == 0) {
                jsonObject.put("timing_dns", tag.j)
                jsonObject.put("timing_connect", tag.k)
                jsonObject.put("timing_ssl", tag.l)
                jsonObject.put("timing_send", tag.m)
                jsonObject.put("timing_waiting", tag.q)
                jsonObject.put("timing_receive", tag.o)
                jsonObject.put("timing_total", tag.r)
                jsonObject.put("timing_isSocketReused", tag.p)
                jsonObject.put("timing_totalSendBytes", tag.s)
                jsonObject.put("timing_totalReceivedBytes", tag.t)
                jsonObject.put("timing_remoteIP", tag.a)
                jsonObject.put("request_log", tag.x)
            }
            tag.y?.let {
                jsonObject.put("req_info", it)
            }
            jsonObject.put("download", tag.z)
        } catch (e: JSONException) {
            ALog.w("ttnet", "[packageRequestParamters] json op error. ", e)
        }
    }

    /**
     * Scans the throwable's message for ErrorCode= and InternalErrorCode= and stores the value
     * after each as cronet_error_code and cronet_internal_error_code. A null throwable, a null
     * object or an empty message adds nothing.
     */
    fun addCronetErrorCode(throwable: Throwable?, jsonObject: JSONObject?) {
        if (throwable == null || jsonObject == null) {
            return
        }
        try {
            val message = throwable.message
            if (StringUtils.isEmpty(message)) {
                return
            }
            // Gives Kotlin a non-null String; a null reaching here would throw and be caught
            // below.
            message ?: throw NullPointerException()
            val lenMsg = message.length

            // ErrorCode=
            var pos = 0
            // The search starts at index 0 and is case-sensitive, because ignoreCase is false.
            val startKey = 0
            val endKey = false
            pos = message.indexOf("ErrorCode=", startKey, endKey)
            if (pos != -1) {
                val sb = StringBuilder()
                // pos + 10 skips the ten characters of ErrorCode=. Spaces are skipped, a minus
                // sign and digits are kept, and the first other character ends the scan, so
                // "ErrorCode= -105, x" yields -105.
                for (i in pos + 10 until lenMsg) {
                    val ch = message[i]
                    if (Character.isSpaceChar(ch)) {
                        continue
                    }
                    if (ch == '-' || Character.isDigit(ch)) {
                        sb.append(ch)
                        continue
                    }
                    break
                }
                // Nothing is stored when no digit or minus follows the key, as in ErrorCode=abc.
                if (sb.length > 0) {
                    jsonObject.put("cronet_error_code", sb.toString())
                }
            }

            // InternalErrorCode=
            pos = message.indexOf("InternalErrorCode=", startKey, endKey)
            if (pos != -1) {
                val sb = StringBuilder()
                // pos + 18 skips InternalErrorCode= and runs the same scan, so
                // "InternalErrorCode=-7)" yields -7.
                for (i in pos + 18 until lenMsg) {
                    val ch = message[i]
                    if (Character.isSpaceChar(ch)) {
                        continue
                    }
                    if (ch == '-' || Character.isDigit(ch)) {
                        sb.append(ch)
                        continue
                    }
                    break
                }
                if (sb.length > 0) {
                    jsonObject.put("cronet_internal_error_code", sb.toString())
                }
            }
        } catch (t: Throwable) {
            ALog.w("ttnet", "[tryAddCronetErrCode] ignore Throwable. ", t)
        }
    }

    companion object {
        /**
         * Forwards to the given instance's private packageRequestParams; the monitor listener
         * calls it with this@TTNetInitTask.
         */
        fun packageRequestParamsFor(instance: TTNetInitTask, tag: b_2?, jsonObject: JSONObject?) {
            instance.packageRequestParams(tag, jsonObject)
        }
    }

}
