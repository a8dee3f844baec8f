/*
 * Base for one bridge call: subclasses supply the page, activity, target and result delivery,
 * while this class routes the call through an optional interceptor chain and reports errors and
 * results to BridgeMonitor. Reports go out only in strict mode, and reportResult reports before it
 * delivers.
 */
package com.bytedance.sdk.bridge.context

import android.app.Activity
import com.bytedance.sdk.bridge.BridgeEnvironment
import com.bytedance.sdk.bridge.core.result.BridgeResult
import com.bytedance.sdk.bridge.host.BridgeError
import com.bytedance.sdk.bridge.host.BridgeHost
import com.bytedance.sdk.bridge.intercept.InterceptorChain
import com.bytedance.sdk.bridge.model.BridgeInfo
import com.bytedance.sdk.bridge.model.CallMode
import com.bytedance.sdk.bridge.monitor.BridgeEvent
import com.bytedance.sdk.bridge.monitor.BridgeMonitor
import com.bytedance.sdk.bridge.monitor.MonitorInfo

abstract class BridgeCallContext(
    val originInfo: BridgeEvent,
    private val interceptorChain: InterceptorChain?
) : BridgeContext {
    /**
     * Computed once from the event's type when the context is constructed.
     */
    val mode: CallMode = originInfo.eventType.mode

    open fun isAsync(): Boolean {
        return false
    }

    open fun getBridgeName() = originInfo.bridgeName

    abstract fun getTarget(): BridgeTarget?
    abstract fun getActivity(): Activity?

    abstract fun getPageName(): String

    abstract fun getPageUrl(): String

    abstract fun deliverResult(response: BridgeResult)

    /**
     * 交给拦截链处理，没有拦截链时使用isAsync()的结果
     */
    fun dispatch(bridgeInfo: BridgeInfo): Boolean {
        // An empty chain returns true, so isAsync() is consulted only when no chain was given, and
        // by default it returns false.
        return interceptorChain?.intercept(bridgeInfo, this) ?: this.isAsync()
    }

    /**
     * Read from the SDK config on first use and then cached for the lifetime of this context.
     */
    private val shouldReport: Boolean by lazy { BridgeEnvironment.sdk.config.isStrictMode }
    private fun buildMonitorInfo(): MonitorInfo.PageInfo {
        // A missing activity gives an empty class name instead of failing the report.
        val className = getActivity()?.javaClass?.name ?: ""
        return MonitorInfo.PageInfo(
            className = className,
            url = getPageUrl(),
            name = getPageName(),
            timeStamp = System.currentTimeMillis()
        )
    }

    fun reportError(errorType: BridgeHost) {
        if (!shouldReport) {
            return
        }
        val monitorInfo = MonitorInfo(
            eventInfo = originInfo,
            errorType = errorType,
            pageInfo = buildMonitorInfo(),
            resultInfo = null,
            context = this
        )
        BridgeMonitor.report(monitorInfo)
    }

    /**
     * report with result，需要由BridgeCallContext补全部分参数
     * 此方法被调用时，default result不会被上报和派发。
     */
    fun reportResult(result: BridgeResult) {
        // The shared default result is neither reported nor delivered.
        if (result == BridgeResult.Factory.default) {
            return
        }
        if (shouldReport) {
            val monitorInfo = MonitorInfo(
                eventInfo = originInfo,
                errorType = result.errorType,
                pageInfo = buildMonitorInfo(),
                resultInfo = result,
                context = this
            )
            BridgeMonitor.report(monitorInfo)
        }
        // Delivery happens even when strict mode is off and nothing was reported.
        deliverResult(result)
    }


    /**
     * Subclasses can override this to shape the reply for an unknown bridge.
     */
    open fun createNotFoundResult(): BridgeResult {
        return BridgeResult.Factory.create(BridgeError.BRIDGE_NOT_FOUND)
    }
}
