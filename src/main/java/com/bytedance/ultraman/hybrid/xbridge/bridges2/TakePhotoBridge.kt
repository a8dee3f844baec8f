package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.util.Log
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler.BridgeAccessLevel
import org.json.JSONObject

class TakePhotoBridge : BridgeHandler {
    private val accessType: BridgeAccessLevel = BridgeAccessLevel.PROTECT
    private val methodName: String = "takePhoto"
    private val enabled: Boolean = true


    override fun getAccessLevel(): BridgeAccessLevel {
        return accessType
    }

    override fun getMethodName(): String {
        return methodName
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun handle(params: JSONObject, callback: BridgeHandler.Callback) {
        Log.d("bullet_demo", "calling ${getMethodName()}, $params, $callback")
    }

    override fun release() {
    }

}
