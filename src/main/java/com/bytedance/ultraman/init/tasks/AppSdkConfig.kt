/*
 * Supplies the account SDK's settings: application context, fixed flags, a host, a context
 * checker, a verify handler and a monitor that relays session changes and events to the tracker
 * service. Helpers and service lookups are built lazily and then reused.
 */
package com.bytedance.ultraman.init.tasks

import android.content.Context
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.account.monitor.AccountMonitor
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.applog.IBdtrackerService
import com.ss.android.BaseAccountConfig
import com.ss.android.account.check.ContextChecker
import com.ss.android.account.verify.VerifyHandler
import org.json.JSONObject

class AppSdkConfig : BaseAccountConfig() {
    /**
     * Created on first getter call, then reused for every later call.
     */
    private val stubChecker: ContextChecker by lazy { EnabledCheckStub() }
    private val verifier: VerifyHandler by lazy { TuringVerifier() }

    private val trackerService: IBdtrackerService by lazy {
        ServiceManager.getService<IBdtrackerService>(IBdtrackerService::class.java)
    }
    /**
     * Nullable lookup of the same service, so session updates are dropped when no tracker is
     * registered.
     */
    private val lazyTracker: IBdtrackerService? by lazy {
        ServiceManager.getService(IBdtrackerService::class.java)
    }

    override fun getContext(): Context {
        return AppContextHolder.application
    }

    override fun isSdkEnabled(): Boolean {
        return true
    }

    override fun getMonitor(): AccountMonitor {
        // Builds a new stateless monitor on every call.
        return object : AccountMonitor() {
            override fun onSessionUpdate(userId: Long, sessionKey: String?) {
                // userId is sent as its decimal string, e.g. 42 becomes "42".
                lazyTracker?.userId = userId.toString()
                lazyTracker?.sessionKey = sessionKey
            }

            override fun onEvent(event: String, params: JSONObject) {
                trackerService.onEventV3(event, params)
            }
        }
    }

    override fun getContextChecker(): ContextChecker {
        return stubChecker
    }

    override fun getVerifyHandler(): VerifyHandler {
        return verifier
    }

    override fun isReportEnabled(): Boolean {
        return true
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun getHost(): String {
        return "api.service.example"
    }
}
