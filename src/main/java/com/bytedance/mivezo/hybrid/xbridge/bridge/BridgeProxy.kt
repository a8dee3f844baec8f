package com.bytedance.mivezo.hybrid.xbridge.bridge

import android.util.Log
import com.bytedance.ies.xbridge.b_2
import com.bytedance.ies.xbridge.e_2
import com.bytedance.ies.xbridge.m_2

class BridgeProxy: com.bytedance.ies.xbridge.c.a_2() {

    /**
     * Returned by d() as this bridge's name.
     */
    private val name = "xx"

    override fun d(): String {
        return name
    }

    override fun a(
        params: m_2,
        callback: b_2.b_3,
        type: e_2
    ) {
        // Every call logs the toString of params and callback before it is handed on.
        Log.d("bullet_demo", "xbridge: calling " + d() + ", " + params + ", " + callback)
        // Hands the call on to the wrapped bridge handler
        frameworkDepend.a(params, callback, type)
    }

    /**
     * Set during construction, in declaration order, so it exists before any call to a() can reach
     * it.
     */
    private val frameworkDepend: com.bytedance.ies.xbridge.j.b.b_2 = com.bytedance.ies.xbridge.j.b.b_2()

    companion object
}
