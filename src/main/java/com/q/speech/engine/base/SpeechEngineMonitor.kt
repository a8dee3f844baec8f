/*
 * Starts SpeechEngineGenerator's monitoring once per process, using the SDK's context and core
 * config for the device, app and channel identifiers.
 */
package com.q.speech.engine.base

import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.q.sdk.SpeechSdk

internal object SpeechEngineMonitor {

    private var initialized = false

    fun init() {
        if (initialized) return

        // The flag is set before the lookups, so if context or config is null on the first call,
        // later calls still return early without initializing.
        initialized = true
        SpeechSdk.instance.coreClient?.getContext()?.let { context ->
            SpeechSdk.instance.coreConfig?.let { config ->
                SpeechEngineGenerator.initMonitor(
                    context, config.deviceId, config.appId, config.appVersion, config.appUpdateVersion,
                    "https://mon.snssdk.com/monitor/appmonitor/v2/settings",
                    "https://mon.snssdk.com/monitor/collect/", config.channel
                )
            }
        }
    }
}
