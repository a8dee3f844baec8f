package com.bytedance.ies.bullet.kit.bridge

/**
 * Casts the raw params to the method's input type and invokes the method with a callback
 * typed for its output.
 */
fun <INPUT, OUTPUT : Any> BridgeMethod<INPUT, OUTPUT>.actualHandle(params: Any, callback: BridgeMethod.Callback<*>) {
    if (callback != null) {
        // The cast is unchecked because of type erasure, so a params type mismatch only fails
        // where invoke uses the value.
        invoke(params as INPUT, createCallback(callback as BridgeMethod.Callback<OUTPUT>))
    }
}
