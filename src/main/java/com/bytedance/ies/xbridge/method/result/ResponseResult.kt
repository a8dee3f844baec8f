/*
 * Carries the outcome of a network request and converts it into the bridge result map. The
 * converter treats httpCode and response as required. header and rawResponse are added only when
 * they are set.
 */
package com.bytedance.ies.xbridge.method.result

import com.bytedance.ies.xbridge.model.results.BaseModel

/**
 * 网络请求的返回
 */
class ResponseResult : BaseModel() {

    var httpCode: Int? = null

    var header: Map<String, Any>? = null

    var response: Map<String, Any>? = null

    var rawResponse: String? = null

    override fun provideParamList(): List<String> {
        return listOf("httpCode", "header", "response", "rawResponse")
    }


    companion object ResponseResultConverter {
        fun toMap(data: ResponseResult): Map<String, Any>? {
            // Both required fields must be present: httpCode 200 with a response but no header
            // gives a two-key map, and a missing response gives null.
            return if (data.httpCode != null && data.response != null) {
                mutableMapOf<String, Any>().apply {
                    put("httpCode", data.httpCode!!)
                    put("response", data.response!!)
                    data.header?.let { put("header", it) }
                    data.rawResponse?.let { put("rawResponse", it) }
                }
            } else {
                null
            }
        }
    }

}
