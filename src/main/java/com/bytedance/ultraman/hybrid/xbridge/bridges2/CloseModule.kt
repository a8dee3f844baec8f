/*
 * Handles a "close" bridge call by resolving the Activity from the ServiceContainer given at
 * construction and finishing it; params are only logged and bridgeCallback is never invoked.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.kit.bridge.k
import org.json.JSONObject

class CloseModule(private val providerFactory: com.bytedance.ies.bullet.cache.holder.ServiceContainer) :
    k {
    private val accessLevel: k.a_2 = k.a_2.PROTECT
    private val enabled = true
    private val methodName: String = "close"

    override fun b(): k.a_2 = accessLevel
    override fun e(): String = methodName
    override fun c(): Boolean = enabled

    override fun a() {

    }

    override fun a(params: JSONObject, bridgeCallback: k.c_2) {
        Logger.i("jdoe", "calling $methodName, $params")
        // If no Activity is resolved, the ?. turns this into a no-op.
        providerFactory.resolve(android.app.Activity::class.java)?.finish()
    }
}
