/*
 * Carries one bridge call: a function name, untyped params, a callback and a reject handler for
 * errors.
 */
package com.bytedance.ies.bullet.kit.bridge

data class BridgeHandleUnit(
    val funcName: String,
    val params: Any,
    val callback: BridgeHandler.BridgeCallback,
    val reject: (Throwable) -> Unit
)
