/*
 * Adapts the short-form bridge interface to BridgeHandler. asBridgeHandler wraps an instance so
 * that every BridgeHandler member forwards to one of its methods, and the c_2 callback forwards
 * each answer to the caller's BridgeCallback. a_2 mirrors BridgeAccessLevel one for one through
 * its level field.
 */
package com.bytedance.ies.bullet.kit.bridge

import org.json.JSONObject

/**
 * The short form of [BridgeHandler] the older bridge modules implement: b() the access level,
 * e() the method name, c() whether it is enabled, a() release, a(params, callback) the call.
 * [asBridgeHandler] makes one a BridgeHandler, so a BridgeRegistry takes it like any other method.
 */
interface k {
    fun b(): a_2
    fun e(): String
    fun c(): Boolean
    fun a()
    fun a(params: JSONObject, bridgeCallback: c_2)

    /**
     * Makes a new wrapper on each call; the wrapper calls e(), b() and c() each time a property is
     * read, so changed values show through.
     */
    fun asBridgeHandler(): BridgeHandler = object : BridgeHandler {
        override val name: String get() = e()
        override val accessLevel: BridgeHandler.BridgeAccessLevel get() = b().level
        override val isEnabled: Boolean get() = c()
        override fun release() = a()

        // isSync is not overridden, so the wrapper counts as asynchronous.
        override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
            // A fresh c_2 for each call passes each of its two answers, data included, to the
            // matching BridgeCallback method.
            a(params, object : c_2 {
                override fun a(data: JSONObject) = callback.onResult(data)
                override fun a(code: Int, msg: String, data: JSONObject?) = callback.onError(code, msg, data)
            })
        }
    }

    /**
     * The same constants in the same order as BridgeAccessLevel; level gives the matching value.
     */
    enum class a_2(val level: BridgeHandler.BridgeAccessLevel) {
        PUBLIC(BridgeHandler.BridgeAccessLevel.PUBLIC),
        PROTECT(BridgeHandler.BridgeAccessLevel.PROTECT),
        PRIVATE(BridgeHandler.BridgeAccessLevel.PRIVATE),
        SECURE(BridgeHandler.BridgeAccessLevel.SECURE)
    }

    /** a(data) answers with data; a(code, msg[, data]) reports a failure. */
    interface c_2 {
        fun a(data: JSONObject)
        fun a(code: Int, msg: String, data: JSONObject?)
        fun a(code: Int, msg: String) = a(code, msg, null)
    }
}
