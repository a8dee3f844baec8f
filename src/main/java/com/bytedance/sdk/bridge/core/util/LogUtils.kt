package com.bytedance.sdk.bridge.core.util

import android.util.Log
import com.bytedance.sdk.bridge.core.BridgeEnvironment

object LogUtils {

    /**
     * Log msg.
     *
     * @param className The class name.
     * @param msg The message you would like logged.
     */
    fun log(className: String, msg: String) {
        // Messages are written only when the bridge config is in debug mode.
        if (BridgeEnvironment.config.isDebug) {
            Log.d("bridge", "$className - $msg")
        }
    }
}
