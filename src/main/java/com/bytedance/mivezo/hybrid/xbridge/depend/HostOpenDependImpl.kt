/*
 * Code scanning is not provided: scanCode throws NotImplementedError on any call, so its callback
 * is never answered.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.model.context.ContextHolder

class HostOpenDependImpl : IHostOpenDepend {

  override fun scanCode(
    contextHolder: ContextHolder?,
    needResult: Boolean,
    scanResultCallback: IHostOpenDepend.ScanCallback
    ) {
    TODO("Not yet implemented")
  }
}
