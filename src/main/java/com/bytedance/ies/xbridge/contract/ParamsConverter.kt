/*
 * Contract that reports whether it handles a given BridgeType and turns a JSONObject into
 * BridgeParams.
 */
package com.bytedance.ies.xbridge.contract

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import org.json.JSONObject

interface ParamsConverter {
    fun supports(type: BridgeType): Boolean
    fun convert(json: JSONObject): BridgeParams
}
