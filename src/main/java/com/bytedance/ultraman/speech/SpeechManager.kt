/*
 * Wraps the speech SDK in one lazily created instance. init starts the SDK and records success in
 * started or the reason in failure. SpeechCallback listeners are kept here and told the outcome,
 * including listeners added later. MessageSubscriber listeners go straight to the SDK's scheduler.
 * startSpeech and stop do nothing until the SDK has reported success, so init must be called and
 * must finish first.
 */
package com.bytedance.ultraman.speech

import com.bytedance.applog.AppLog
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.q.api.common.SdkConfig
import com.q.sdk.SpeechSdk
import com.q.speech.api.QSpeechConfig
import com.q.speech.api.SpeechCallback
import com.q.speech.api.dispatch.MessageSubscriber
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's voice assistant: starts the speech SDK (QsdkIniter at start-up), tells SpeechCallback
 * listeners when it is ready or failed, hands the SDK's speech messages to MessageSubscriber
 * listeners, and starts/stops listening for the search box and the intelligent screen.
 */
class SpeechManager private constructor() {

    companion object {
        /** The app's product on the speech server. */
        const val PRODUCT_ID = 1L
        /**
         * Sent with PRODUCT_ID in the default config.
         */
        const val PRODUCT_KEY = "ultraman"
        const val PRODUCT_SECRET = "ultraman-speech"
        private const val GUEST_ID = "0"

        /**
         * Kotlin's lazy is synchronized by default, so only one instance is built. Java can also
         * reach it through getInstance().
         */
        @get:JvmName("instance")
        val instance: SpeechManager by lazy { SpeechManager() }

        @JvmStatic
        fun getInstance(): SpeechManager = instance
    }

    /**
     * Iterating works on a snapshot, so a listener may add or remove listeners during onFinish or
     * onError. Adding the same callback twice stores it once.
     */
    private val callbacks = CopyOnWriteArraySet<SpeechCallback>()

    /**
     * Set only by the SDK's success callback. It is volatile because it may be read on a different
     * thread from the one that writes it.
     */
    @Volatile
    private var started = false

    /**
     * The latest start failure, as a code and a reason. init clears it, and addListener replays it
     * to listeners added later.
     */
    @Volatile
    private var failure: Pair<Int, String>? = null

    val isInitialized: Boolean
        get() = started

    /**
     * Starts the SDK; a null config uses the app's own (the speech server on the API host, this
     * app and device). A second call while started does nothing.
     */
    fun init(config: SdkConfig?) {
        // This guard applies only after success; calling init after a failure starts the SDK
        // again.
        if (started) return
        // Clearing the failure first stops a listener added during a retry from hearing the old
        // failure.
        failure = null
        val application = AppContextHolder.application
        val sdkConfig = config ?: defaultConfig()
        // The engine's full link (understanding what was said) goes to the same speech server.
        val speechConfig = QSpeechConfig.Builder().setFullLinkConfig(mapOf("fulllink_address" to sdkConfig.host)).build()
        // The first lambda runs on success, the second on failure with the SDK's reason text.
        SpeechSdk.init(application, sdkConfig, speechConfig, {
            started = true
            callbacks.forEach { it.onFinish() }
        }, { reason ->
            failure = -1 to reason
            // Failures always reach listeners with the code -1.
            callbacks.forEach { it.onError(-1, reason) }
        })
    }

    private fun defaultConfig(): SdkConfig {
        // A missing or empty device id becomes GUEST_ID, which is then used as both the user id
        // and the device id.
        val deviceId = AppLog.getDid().orEmpty().ifEmpty { GUEST_ID }
        val appInfo = AppInfo.getInstatnce()
        return SdkConfig.ConfigBuilder()
            .setHost(KyRetrofit.getHost())
            .setProductId(PRODUCT_ID)
            .setProductKey(PRODUCT_KEY)
            .setProductSecret(PRODUCT_SECRET)
            .setUserId(deviceId)
            .setDeviceId(deviceId)
            .setAppId(appInfo.aid.orEmpty().ifEmpty { GUEST_ID })
            .setAppVersion(appInfo.versionName.orEmpty())
            .setChannel(appInfo.channel.orEmpty())
            .setEngineTypes(arrayListOf(SdkConfig.EngineType.SPEECH))
            .build()
    }

    /** Start/failure listener; told at once when the SDK already started or failed. */
    fun addListener(callback: SpeechCallback) {
        // Adding happens before the replay check, so the callback also hears any outcome that
        // arrives afterwards.
        callbacks.add(callback)
        if (started) {
            callback.onFinish()
        } else {
            failure?.let { callback.onError(it.first, it.second) }
        }
    }

    /** Speech messages (dialog start, recognised text, results, errors) of every type. */
    fun addListener(subscriber: MessageSubscriber) {
        // Subscribers live in the SDK's scheduler, not in callbacks; calling this before init
        // depends on the SDK.
        SpeechSdk.getScheduler().addSubscriber(subscriber)
    }

    fun removeListener(subscriber: MessageSubscriber) {
        SpeechSdk.getScheduler().removeSubscriber(subscriber)
    }

    fun removeListener(callback: SpeechCallback) {
        callbacks.remove(callback)
    }

    /**
     * Listens once: recognition with voice activity detection (stops when the speaker stops);
     * withFullLink also sends the text on to understanding; withRecorderCallback forwards audio.
     */
    fun startSpeech(withVad: Boolean = true, withFullLink: Boolean = false, withRecorderCallback: Boolean = false) {
        // Before a successful start the request is dropped silently, with no error to the caller.
        if (!started) return
        SpeechSdk.getSpeechEngine().startAsr(withVad, withFullLink, withRecorderCallback)
    }

    fun stop() {
        if (!started) return
        SpeechSdk.getSpeechEngine().stopAsr()
    }
}
