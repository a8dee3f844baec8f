package com.bytedance.mivezo.hybrid.xbridge.bridge

import android.util.Log
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.model.context.ContextHolder

class BridgeProxy: com.bytedance.ies.xbridge.base.BaseBridgeMethod() {

    /**
     * Returned by getName() as this bridge's name.
     */
    private val name = "xx"

    override fun getName(): String {
        return name
    }

    /** The wrapped handler runs in the call's context too (it reads the container's id there). */
    override fun initialize(context: ContextHolder) {
        super.initialize(context)
        frameworkDepend.initialize(context)
    }

    override fun handle(
        params: XObject,
        callback: XBridge.Callback2,
        type: BridgeType
    ) {
        // Every call logs the toString of params and callback before it is handed on.
        Log.d("bullet_demo", "xbridge: calling " + getName() + ", " + params + ", " + callback)
        // Hands the call on to the wrapped bridge handler
        frameworkDepend.handle(params, callback, type)
    }

    /**
     * Set during construction, in declaration order, so it exists before any call to handle() can reach
     * it.
     */
    private val frameworkDepend: com.bytedance.ies.xbridge.f.b.ContainerIdMethod = com.bytedance.ies.xbridge.f.b.ContainerIdMethod()

    companion object
}
