/*
 * Builds the parameter maps and server address the engines use from the current SpeechSdk
 * configuration. getFullLinkParams layers the base params, device path, timeouts, user param
 * string, address and optional cluster. It applies fullLinkConfig last, so entries there override
 * the same keys set earlier.
 */
package com.q.speech.engine.base

import com.q.sdk.SpeechSdk
import com.q.speech.api.SpeechServerType

object EngineConfig {


    /**
     * Differs from defaultPresets only in recorder_preset, which is 4 here and 1 there.
     */
    private val presets = mapOf(
        "channel" to 1,
        "recorder_preset" to 4,
        "weave_channel" to 1,

        // 信号增强
        "signal_mode" to 0,
        "signal_in_mic_num" to 1,
        "signal_out_mic_num" to 1
    )

    fun getPresets(): Map<String, Any> = presets

    val defaultPresets = mapOf(
        "channel" to 1,
        "recorder_preset" to 1,
        "weave_channel" to 1,
        "signal_mode" to 0,
        "signal_in_mic_num" to 1,
        "signal_out_mic_num" to 1
    )
    /**
     * 默认cluster是0
     */
    private var clusterId = "0"

    /**
     * isBoe takes precedence over serverType; a missing coreConfig, a null config or any other
     * server type gives the online address.
     */
    fun getServerUrl(): String {
        val coreConfig = SpeechSdk.instance.coreConfig ?: return "wss://online.example"
        if (coreConfig.isBoe) return "ws://staging.example"
        return when (SpeechSdk.instance.config?.serverType) {
            SpeechServerType.PRE_ONLINE -> "wss://preonline.example"
            SpeechServerType.TEST -> "ws://test.example"
            else -> "wss://online.example"
        }
    }

    /**
     * productPath "abc" gives "/robot/devices/abc"; a null or empty path gives "/robot/device/",
     * in the singular with a trailing slash.
     */
    fun getDevicePath() =
        SpeechSdk.instance.config?.productPath?.takeIf { it.isNotEmpty() }
            ?.let { "/robot/devices/$it" }
            ?: "/robot/device/"

    /**
     * Returns an empty map when coreConfig is null, so getFullLinkParams then carries only its
     * fulllink keys.
     */
    fun getBaseParams(): MutableMap<String, Any> {
        val coreConfig = SpeechSdk.instance.coreConfig ?: return mutableMapOf()
        return mutableMapOf(
            "log_level" to if (coreConfig.isDebugMode) "TRACE" else "INFO",
            "app_version" to coreConfig.appVersion,
            "debug_path" to coreConfig.logPath,
            "appid" to coreConfig.appId,
            "uid" to coreConfig.userId
        )
    }

    /**
     * 获取引擎参数
     */
    fun getFullLinkParams() = getBaseParams().apply {
        this["fulllink_uri"] = getDevicePath()
        this["fulllink_conn_timeout"] = 8000
        this["fulllink_recv_timeout"] = 8000
        // Becomes an empty string when SpeechSdk has no engine.
        this["fulllink_user_param"] =
            SpeechSdk.instance.engine?.updateAndGetUserParamString() ?: ""

        this["fulllink_address"] = getServerUrl()
        // fulllink_cluster is set only when boeEnv is non-blank; otherwise the key is absent.
        SpeechSdk.instance.coreConfig?.boeEnv?.takeIf { it.isNotBlank() }?.let {
            this["fulllink_cluster"] = it
        }
        SpeechSdk.instance.config?.fullLinkConfig?.takeIf { it.isNotEmpty() }?.let {
            this.putAll(it)
        }
    }
}
