/*
 * Performs scanning by delegating to the host's open dependency. The dependency is looked up first
 * on the context holder, then on the global HostDepends instance.
 */
package com.bytedance.ies.xbridge.scan.host

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.scan.base.BaseScanHandler
import com.bytedance.ies.xbridge.scan.model.ScanParams

/**
 * 扫码
 */
class HostScanHandler : BaseScanHandler() {
    override fun performScan(params: ScanParams, callback: ScanCallback, type: BridgeType) {
        val cameraOnly = params.cameraOnly
        // When resolveHostDepend yields null, the elvis branch reports code 0 with a message
        // instead of scanning.
        resolveHostDepend()?.scanCode(
            contextHolder, cameraOnly,
            HostScanCallback(callback)
        ) ?: callback.onResult(0, "openDepend not implemented in host")
    }

    /**
     * A per-context HostDepends takes precedence and the global instance is the fallback; null
     * means neither provides hostOpenDepend.
     */
    private fun resolveHostDepend(): IHostOpenDepend? =
        contextHolder?.get(HostDepends::class.java)?.hostOpenDepend
            ?: HostDepends.getInstance()?.hostOpenDepend

    /**
     * Wraps the handler's ScanCallback so it can be handed to the host's scanCode.
     */
    class HostScanCallback(private val callback: ScanCallback) : IHostOpenDepend.ScanCallback {
    }
}
