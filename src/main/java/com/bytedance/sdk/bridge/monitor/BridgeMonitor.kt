/*
 * Forwards a report to the monitor set in the SDK config, using the main-thread callback on the
 * main thread and the worker callback otherwise. With no monitor set, the report is dropped.
 */
package com.bytedance.sdk.bridge.monitor

import com.bytedance.sdk.bridge.BridgeEnvironment
import com.bytedance.sdk.bridge.core.util.BridgeHelper

object BridgeMonitor {
    fun report(monitorInfo: MonitorInfo) {
        val sdkConfig = BridgeEnvironment.sdk.config
        val monitor = sdkConfig.monitor
        if (monitor != null) {
            if (BridgeHelper.isMainThread) {
                monitor.reportOnMainThread(monitorInfo)
            } else {
                monitor.reportOnWorkerThread(monitorInfo)
            }
        }
    }
}
