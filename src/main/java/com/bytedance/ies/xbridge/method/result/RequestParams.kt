/*
 * Reads the network request input from bridge params into a RequestParams object. The parser
 * rejects input whose url or method is empty by returning null. Otherwise it copies body, params
 * and header as found, so callers must check for null before using the lateinit fields.
 */
package com.bytedance.ies.xbridge.method.result

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.model.params.BaseParams
import com.bytedance.ies.xbridge.optBridgeParams
import com.bytedance.ies.xbridge.optString

/**
 * 网络请求的入参
 */
class RequestParams : BaseParams() {

    /**
     * Assigned by parse only after the non-empty check; reading it on an instance built elsewhere
     * without setting it throws.
     */
    lateinit var url: String

    lateinit var method: String

    var body: Any? = null

    var params: BridgeParams? = null

    var header: BridgeParams? = null

    override fun provideParamList(): List<String> {
        return listOf(
            "url",
            "method",
            "body",
            "params",
            "header"
        )
    }

    companion object RequestParamsParser {

        fun parse(data: BridgeParams): RequestParams? {
            val url = data.optString("url")
            if (url.isEmpty()) {
                return null
            }
            val method = data.optString("method")
            if (method.isEmpty()) {
                return null
            }
            // The body is taken as-is with getValue, so it may be any bridge value, or null.
            val body = data.getValue("body")
            val bridgeMethodParams = data.optBridgeParams("params")
            val bridgeHeaderParams = data.optBridgeParams("header")
            return RequestParams().also {
                it.url = url
                it.method = method
                it.body = body
                it.params = bridgeMethodParams
                it.header = bridgeHeaderParams
            }
        }

    }

}
