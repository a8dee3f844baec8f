/*
 * Holds the process-wide bridge config; before init runs, readers get a default-built one, and
 * @Volatile makes init's replacement visible on every thread.
 */
package com.bytedance.sdk.bridge

import com.bytedance.sdk.bridge.model.BridgeConfig

/** The bridge sdk's set-up: its config (debug logging, strict-mode monitoring, monitor listener). */
object BridgeEnvironment {

    class Sdk(val config: BridgeConfig)

    @Volatile
    var sdk: Sdk = Sdk(BridgeConfig.ConfigBuilder().build())
        private set

    fun init(config: BridgeConfig) {
        sdk = Sdk(config)
    }
}
