/*
 * Holds one request description read from JSON by Gson, each field bound to the key in its
 * @SerializedName; the JSON key "params" lands in queryMapStr.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor.
 */
data class RequestObj constructor(
        @SerializedName("url")   var url: String = "",
        @SerializedName("method")   var method: String = "",
        @SerializedName("header")   var header: JSONObject? = null,
        @SerializedName("requestType")   var requestType: String = "",
        @SerializedName("params")  var queryMapStr: JSONObject? = null,
        @SerializedName("data")  var data: JSONObject?  = null,
        @SerializedName("needCommonParams")  var needCommonParams: Boolean = true,
        @SerializedName("recvJsFirstTime")  var recvJsFirstTime: Long = 0,
        @SerializedName("timeout")  var timeout: Long = -1

)
