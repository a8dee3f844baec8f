/*
 * Registers a "takePhoto" bridge call at PROTECT access and reports itself enabled. handle only
 * logs the call with its params and callback, so no photo is taken and the callback never receives
 * a result.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.util.Log
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler.BridgeAccessLevel
import org.json.JSONObject

class TakePhotoBridge : BridgeHandler {
    private val accessType: BridgeAccessLevel = BridgeAccessLevel.PROTECT
    private val methodName: String = "takePhoto"
    private val enabled: Boolean = true


    override val accessLevel: BridgeAccessLevel get() {
        return accessType
    }

    override val name: String get() {
        return methodName
    }

    override val isEnabled: Boolean get() {
        return enabled
    }

    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Log.d("bullet_demo", "calling $name, $params, $callback")
    }

    override fun release() {
    }

}
