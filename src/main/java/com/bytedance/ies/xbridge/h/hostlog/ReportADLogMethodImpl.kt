/*
 * Handles the x.reportADLog bridge call by packing the decoded ad-log parameters into a
 * LabeledTarget and forwarding it, with the context holder, method name and bridge type, to the
 * host's log dependency. That dependency is looked up on every call, preferring one registered on
 * this method and falling back to the shared HostDepends instance. Results from the host flow back
 * to the bridge caller through a small adapter.
 */
package com.bytedance.ies.xbridge.h.hostlog

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.data.LabeledTarget
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IReportADLogResultCallback
import com.bytedance.ies.xbridge.log.params.ReportADLogParams
import com.bytedance.ies.xbridge.h.report.AbstractReportADLogMethod
import com.bytedance.ies.xbridge.h.report.AbstractReportADLogMethod.ReportADLogCallback
import com.bytedance.ies.xbridge.model.results.BridgeResult

class ReportADLogMethodImpl : AbstractReportADLogMethod() {

    /**
     * Returns the method-level hostLogDepend when one is set, otherwise the one on
     * HostDepends.getInstance(), and null when neither source has one.
     */
    private fun getHostLogDepend(): IHostLogDepend? {
        var hostLogDepend: IHostLogDepend? = null
        val hostDepends = getDependency(HostDepends::class.java)
        if (hostDepends != null) {
            hostLogDepend = hostDepends.hostLogDepend
        }
        if (hostLogDepend == null) {
            val defaultDepends = HostDepends.getInstance()
            if (defaultDepends != null) {
                hostLogDepend = defaultDepends.hostLogDepend
            }
        }
        return hostLogDepend
    }

    override fun handleReportADLog(params: ReportADLogParams, callback: ReportADLogCallback, type: BridgeType) {
        // Parameters are passed positionally, so their order must match the LabeledTarget
        // constructor.
        val labeledTarget = LabeledTarget(
                params.tag,
                params.label,
                params.refer,
                params.groupId,
                params.creativeId,
                params.logExtra,
                params.extraParams)
        // When no log dependency is found, nothing is forwarded.
        getHostLogDepend()?.handleReportADLog(
                contextHolder,
                getName(),
                labeledTarget,
                ReportADLogCallbackAdapter(callback),
                type
        )
    }

    /**
     * Relays each host result to the bridge callback with the code and message unchanged.
     */
    private class ReportADLogCallbackAdapter(private val callback: ReportADLogCallback) : IReportADLogResultCallback {
        override fun onSuccess(result: BridgeResult, msg: String) {
            callback.onSuccess(result, msg)
        }

        override fun onFailure(code: Int, msg: String) {
            callback.onFailure(code, msg)
        }
    }
}
