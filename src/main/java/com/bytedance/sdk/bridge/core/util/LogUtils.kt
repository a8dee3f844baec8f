package com.bytedance.sdk.bridge.core.util

import android.util.Log
import com.bytedance.sdk.bridge.BridgeEnvironment

object LogUtils {

    /**
     * Log msg.
     *
     * @param className The class name.
     * @param msg The message you would like logged.
     */
    fun log(className: String, msg: String) {
        // Messages are written only when the bridge config is in debug mode.
        if (BridgeEnvironment.sdk.config.isDebugMode) {
            Log.d("bridge", "$className - $msg")
        }
    }
}
