/*
 * Defines the x.scanCode bridge method at PROTECT access and leaves the actual scan to subclasses.
 * handle parses the incoming params, then calls performScan. It passes a ScanCallback that
 * forwards each code and message to the bridge callback through invokeCallback, so a subclass
 * reports results only through that callback.
 */
package com.bytedance.ies.xbridge.scan.base

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.scan.model.ScanParams
import com.bytedance.ies.xbridge.scan.model.ScanResult

/**
 * 扫码
 *
 */
abstract class BaseScanHandler : BaseBridgeMethod() {
    override fun getName(): String = "x.scanCode"

    override fun getAccessType(): XBridge.AccessType = XBridge.AccessType.PROTECT

    override fun getParamsType(): Class<ScanParams> = ScanParams::class.java

    override fun getResultType(): Class<ScanResult> = ScanResult::class.java

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        val model = ScanParams.parse(params)
        if (model == null) {
            // Passes -3 with no message when parsing yields no model, and skips performScan.
            invokeCallback(
                callback,
                -3
            )
            return
        }
        performScan(model, object : ScanCallback {
            override fun onResult(code: Int, msg: String) {
                invokeCallback(callback, code, msg)
            }
        }, type)
    }

    /**
     * Implementations must call callback.onResult to answer the bridge call; type is passed
     * through unchanged from handle.
     */
    abstract fun performScan(
        params: ScanParams,
        callback: ScanCallback,
        type: BridgeType
    )

    /**
     * 读取码回调
     */
    interface ScanCallback {
        fun onResult(code: Int, msg: String)
    }

}
