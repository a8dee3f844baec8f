/*
 * Concrete failure result that passes every field unchanged to BridgeResult; it is built by
 * BridgeResult.create.
 */
package com.bytedance.sdk.bridge.core.result

import com.bytedance.sdk.bridge.host.BridgeHost
import org.json.JSONObject

internal class ErrorResult(
    statusCode: Int,
    errorType: BridgeHost,
    status: String?,
    data: JSONObject?
) : BridgeResult(statusCode, errorType, status, data)
