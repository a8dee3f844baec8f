/*
 * Models the outcome of a bridge call as a sealed result with a numeric code, an error type, an
 * optional status text and optional data, and turns it into JSON. The Factory companion builds
 * results: successes take the data and status, and errors take their code from the given error
 * type and use its message when no status is passed.
 */
package com.bytedance.sdk.bridge.core.result

import com.bytedance.sdk.bridge.host.BridgeError
import com.bytedance.sdk.bridge.host.BridgeHost
import org.json.JSONObject

sealed class BridgeResult(
    val statusCode: Int,
    val errorType: BridgeHost,
    val status: String?,
    val data: JSONObject?
) : AbstractResult() {
    /**
     * Builds a new object on each call: "code" is always added, "status" only when it is non-null
     * and non-empty, and "data" only when it is non-null.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("code", statusCode)
        if (!status.isNullOrEmpty()) {
            json.put("status", status)
        }
        data?.let {
            json.put("data", it)
        }
        return json
    }

    companion object Factory {
        /**
         * One shared instance is returned by every read of default; its status is empty and its
         * data null, so its JSON holds only "code".
         */
        private val DEFAULT = SuccessResult("", null)
        val default: BridgeResult
            get() = DEFAULT
        /** A success answering data (and status, when given). */
        @JvmStatic
        fun createSuccessResult(data: JSONObject?, status: String? = null): BridgeResult = SuccessResult(status, data)

        fun create(
            errorType: BridgeError,
            status: String? = null,
            data: JSONObject? = null,
        ): BridgeResult {
            return ErrorResult(errorType.code, errorType, status ?: errorType.message, data)
        }
    }
}
