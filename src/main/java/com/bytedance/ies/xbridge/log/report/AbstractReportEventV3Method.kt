/*
 * Bridge entry for x.reportEventV3. handle parses the raw params into EventParams and stops with
 * -3 when that fails. Otherwise it hands them to the subclass's handleReportEventV3 with a typed
 * callback. That callback turns the subclass's BridgeResult into a map and its failures into the
 * failure answer on the original Callback2, so the subclass never touches Callback2 itself.
 */
package com.bytedance.ies.xbridge.log.report

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.params.EventParams

/**
 * x.reportEventV3: a page's analytics event (its name and params). Params EventParams can't read
 * end the call with code -3.
 */
abstract class AbstractReportEventV3Method : BaseBridgeMethod() {
    override fun getName() = "x.reportEventV3"
    override fun getAccessType() = XBridge.AccessType.PROTECT
    override fun getParamsType() = EventParams::class.java
    override fun getResultType() = BridgeResult::class.java

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        val eventParams = EventParams.fromMap(params) ?: run {
            onFailure(callback, -3)
            return
        }
        // onSuccess sends whatever BridgeResult.toMap builds, which is an empty map for any
        // result. onFailure passes the code and message through unchanged.
        handleReportEventV3(eventParams, object : ReportEventV3Callback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                onSuccess(callback, BridgeResult.toMap(result), msg)
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    abstract fun handleReportEventV3(params: EventParams, callback: ReportEventV3Callback, type: BridgeType)

    interface ReportEventV3Callback {
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
