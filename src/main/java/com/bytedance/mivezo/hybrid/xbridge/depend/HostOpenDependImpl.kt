package com.bytedance.mivezo.hybrid.xbridge.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.model.a.c_2

class HostOpenDependImpl : IHostOpenDepend {

  /**
   * Throws NotImplementedError on any call, so scanResultCallback is never invoked.
   */
  override fun scanCode(
    contextHolder: c_2?,
    needResult: Boolean,
    scanResultCallback: IHostOpenDepend.a_2
    ) {
    TODO("Not yet implemented")
  }
}
