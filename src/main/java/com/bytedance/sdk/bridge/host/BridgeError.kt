/*
 * Each failure kind carries a negative code, so a page can tell it apart from the success code 1.
 */
package com.bytedance.sdk.bridge.host

/** Why a bridge call failed: its code for the page and a message. */
enum class BridgeError(val code: Int, val message: String) : BridgeHost {
    NO_PRIVILEGE(-1, "no privilege"),
    BRIDGE_NOT_FOUND(-2, "bridge not found"),
    PARAMS_ERROR(-3, "params error"),
    INVOKE_ERROR(-4, "bridge method failed")
}
