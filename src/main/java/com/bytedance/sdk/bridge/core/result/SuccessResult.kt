/*
 * Success result that fixes the code to StatusCode.SUCCESS and the error type to BridgeSdk.
 */
package com.bytedance.sdk.bridge.core.result

import com.bytedance.sdk.bridge.host.BridgeSdk
import org.json.JSONObject

internal class SuccessResult(status: String?, data: JSONObject?) :
    BridgeResult(StatusCode.SUCCESS.code, BridgeSdk, status, data)
