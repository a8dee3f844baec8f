/*
 * Receives monitor reports; BridgeMonitor calls exactly one of these two per report, chosen by the
 * calling thread.
 */
package com.bytedance.sdk.bridge.monitor

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

interface MonitorListener {

    @MainThread
    fun reportOnMainThread(monitorInfo: MonitorInfo)

    @WorkerThread
    fun reportOnWorkerThread(monitorInfo: MonitorInfo)
}
