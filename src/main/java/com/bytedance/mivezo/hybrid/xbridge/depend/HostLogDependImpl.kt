/*
 * Receives the bridge's logging hooks and drops them: ad-log reports, common params and V3 events
 * are ignored, and JSB errors go to the interface's default.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IReportADLogResultCallback
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.model.context.ContextHolder

class HostLogDependImpl : IHostLogDepend {

  /**
   * The body is empty, so the result callback is never called.
   */
  override fun handleReportADLog(
    contextHolder: ContextHolder?,
    name: String,
    params: com.bytedance.ies.xbridge.base.runtime.data.LabeledTarget,
    callback: IReportADLogResultCallback,
    type: BridgeType
    ) {
  }

  override fun putCommonParams(params: MutableMap<String, String>, value: Boolean) {
  }

  override fun reportJSBError(params: Map<String, Any>): Unit? {
    return super.reportJSBError(params)
  }

  override fun onEventV3Map(eventName: String, params: MutableMap<String, String>?) {
  }
}
