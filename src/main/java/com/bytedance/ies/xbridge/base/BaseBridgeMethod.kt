/*
 * Gives x.* methods a context holder for dependency lookups between initialize and release, and
 * builds the answer maps they send through the callback. Every answer carries code and msg; only
 * onSuccess and the four-argument onFailure add a data entry.
 */
package com.bytedance.ies.xbridge.base

import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.model.context.ContextHolder

/**
 * Base of the x.* bridge methods. A call answers through its callback with a map holding
 * "code" (1 for success, the error code otherwise), "msg" and, on success, "data".
 */
abstract class BaseBridgeMethod : XBridge {

    /** Set by initialize: what the container hands its bridges. */
    var contextHolder: ContextHolder? = null

    override fun initialize(context: ContextHolder) {
        contextHolder = context
    }

    override fun release() {
        // After release every getDependency returns null, so a call handled after that finds no
        // context and no host depends.
        contextHolder = null
    }

    /** An object the container lent this call (e.g. its HostDepends), or null. */
    fun <T> getDependency(clazz: Class<T>): T? = contextHolder?.get(clazz)

    fun <T> provideContext(clazz: Class<T>): T? = getDependency(clazz)

    /** The context holder the container lent this call. */
    fun getBridgeContext(): ContextHolder? = contextHolder

    fun onSuccess(callback: XBridge.Callback2, data: Map<String, Any?>, msg: String = "") {
        callback.onResult(mapOf("code" to CODE_SUCCESS, "msg" to msg, "data" to data))
    }

    fun onFailure(callback: XBridge.Callback2, code: Int, msg: String = "") {
        // Example: onFailure(callback, -3) sends {code: -3, msg: ""} with no data key.
        callback.onResult(mapOf("code" to code, "msg" to msg))
    }

    /** A failure that still carries data for the page (e.g. the response of a failed request). */
    fun onFailure(callback: XBridge.Callback2, code: Int, msg: String, data: Map<String, Any>?) {
        callback.onResult(mapOf("code" to code, "msg" to msg, "data" to data))
    }

    /** Answers with the code and message as given: success when code is 1, failure otherwise. */
    fun invokeCallback(callback: XBridge.Callback2, code: Int, msg: String = "") {
        // Builds the same map as the two-argument onFailure, so code 1 here looks exactly like a
        // success without data.
        callback.onResult(mapOf("code" to code, "msg" to msg))
    }

    companion object {
        const val CODE_SUCCESS = 1
    }
}
