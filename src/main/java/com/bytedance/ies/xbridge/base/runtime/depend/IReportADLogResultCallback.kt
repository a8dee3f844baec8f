/*
 * Declares the success and failure answers of an ad log report.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.model.results.BridgeResult

/** The host's answer to an ad log report. */
interface IReportADLogResultCallback {
    fun onSuccess(result: BridgeResult, msg: String)
    fun onFailure(code: Int, msg: String)
}
