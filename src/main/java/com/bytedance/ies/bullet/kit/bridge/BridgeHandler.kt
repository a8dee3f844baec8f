/*
 * The contract each bridge method implements. BridgeRegistry calls initialize when it stores the
 * method, handle on each call, and release when the method is displaced or the registry is
 * released.
 */
package com.bytedance.ies.bullet.kit.bridge

import org.json.JSONObject

/**
 * A bridge method a page calls by [name]. [handle] answers through the callback: [BridgeCallback.onResult]
 * with the result, or [BridgeCallback.onError] with a code and message.
 */
interface BridgeHandler {
    val name: String
    val accessLevel: BridgeAccessLevel
    /** True for a method that answers before handle returns. */
    val isSync: Boolean get() = false
    val isEnabled: Boolean get() = true

    fun initialize() {}

    /**
     * Answers through callback; BridgeRegistry turns an Exception thrown here into onError with
     * CODE_ERROR.
     */
    fun handle(params: JSONObject, callback: BridgeCallback)

    fun release() {}

    /** Which pages may call the method: any page, pages of trusted hosts, the app's own pages, or none. */
    enum class BridgeAccessLevel { PUBLIC, PROTECT, PRIVATE, SECURE }

    interface BridgeCallback {
        fun onResult(data: JSONObject)
        /**
         * data defaults to null, so callers may pass only a code and a message.
         */
        fun onError(code: Int, msg: String, data: JSONObject? = null)
    }
}
