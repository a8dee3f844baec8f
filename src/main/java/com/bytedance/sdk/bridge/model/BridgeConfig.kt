/*
 * Holds SDK settings with private setters. By default debug, async and strict modes are off and no
 * monitor is set, so BridgeMonitor reports nothing. ConfigBuilder.build returns the instance it
 * created.
 */
package com.bytedance.sdk.bridge.model

import com.bytedance.sdk.bridge.monitor.MonitorListener

class BridgeConfig private constructor() {
    var isDebugMode: Boolean = false
        private set

    // 固定为native端
    private var platform: String = "nativeapp"

    var isAsyncMode: Boolean = false
        private set

    var monitor: MonitorListener? = null
        private set

    var isStrictMode: Boolean = false
        private set

    class ConfigBuilder {
        private var config: BridgeConfig = BridgeConfig()


        fun build(): BridgeConfig {
            return config
        }

    }
}
