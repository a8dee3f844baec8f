/*
 * Declares the host's event reporting: ad log reports answered through a callback, common params
 * merged into a caller's map, optional bridge error reports and plain events with string params.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.data.LabeledTarget
import com.bytedance.ies.xbridge.model.context.ContextHolder

/**
 * The host's event and log reporting used by the x.report* methods and x.getAppInfo (common
 * params such as "iid").
 */
interface IHostLogDepend {
    fun handleReportADLog(
        contextHolder: ContextHolder?,
        name: String,
        params: LabeledTarget,
        callback: IReportADLogResultCallback,
        type: BridgeType
    )

    /** Adds the host's common request params (device and install ids) to params. */
    fun putCommonParams(params: MutableMap<String, String>, value: Boolean)

    /** A bridge error report; the host may ignore it. */
    fun reportJSBError(params: Map<String, Any>): Unit? = null

    /**
     * A null params map is allowed.
     */
    fun onEventV3Map(eventName: String, params: MutableMap<String, String>?)
}
