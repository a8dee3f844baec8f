/*
 * Declares a scan request that is answered through ScanCallback.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.model.context.ContextHolder

/** The host's scanner, used by x.scanCode. */
interface IHostOpenDepend {
    fun scanCode(contextHolder: ContextHolder?, needResult: Boolean, scanResultCallback: ScanCallback)

    interface ScanCallback {
        // Both callbacks default to doing nothing, so an implementer overrides only the outcomes
        // it needs.
        fun onSuccess(result: String) {}
        fun onFailure(code: Int, msg: String) {}
    }
}
