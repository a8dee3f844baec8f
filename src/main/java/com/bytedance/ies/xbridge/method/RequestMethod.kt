/*
 * Bridge method "x.request" with protected access. It parses BridgeParams into RequestParams and
 * rejects unparseable input before any subclass work. Otherwise it calls the abstract handle with
 * a RequestCallback. That callback turns each ResponseResult into a map and forwards success or
 * failure, with its code and message, to the bridge callback.
 */
package com.bytedance.ies.xbridge.method

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.method.result.RequestParams
import com.bytedance.ies.xbridge.method.result.ResponseResult

abstract class RequestMethod : BaseBridgeMethod() {
    override fun getName() = "x.request"
    override fun getAccessType() = XBridge.AccessType.PROTECT

    override fun getParamsType(): Class<RequestParams> {
        return RequestParams::class.java
    }

    override fun getResultType(): Class<ResponseResult> {
        return ResponseResult::class.java
    }

    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        val requestParams = RequestParams.parse(params)
        if (requestParams == null) {
            // -3: the params could not be parsed
            onFailure(callback, -3)
            return
        }
        handle(requestParams, object : RequestCallback {
            override fun onFailure(code: Int, msg: String, result: ResponseResult?) {
                // A failure without a result still sends an empty extra map: onFailure(404, "x",
                // null) becomes onFailure(callback, 404, "x", {}).
                val extMap: Map<String, Any>? = if (result != null) {
                    ResponseResult.toMap(result)
                } else {
                    mutableMapOf()
                }
                // When a result exists but toMap yields null, the failure is still reported with
                // its code and message, just without extra data.
                if (extMap == null) {
                    onFailure(callback, code, msg)
                    return
                }
                onFailure(callback, code, msg, extMap)
            }

            override fun onSuccess(result: ResponseResult, msg: String) {
                val map = ResponseResult.toMap(result)
                if (map == null) {
                    // -5: the result could not be converted to a map
                    onFailure(callback, -5)
                    return
                }
                onSuccess(callback, map, msg)
            }
        }, type)
    }

    abstract fun handle(params: RequestParams, callback: RequestCallback, type: BridgeType)

    interface RequestCallback {
        fun onSuccess(result: ResponseResult, msg: String = "")
        // msg and result have defaults, so an implementer can fail with only a code.
        fun onFailure(code: Int, msg: String = "", result: ResponseResult? = null)
    }
}
