/*
 * Keeps the speech config and the query client as its own fields and reads every other shared
 * piece from CoreManager, SpeechMessageCenter, SpeechEngineHolder or SpeechMode on each access.
 * init stores the config first, then starts the core; only in the core's success callback are the
 * client made and the engine holder started, and the caller's callbacks are reached from the
 * holder or from the core's failure path.
 */
package com.q.sdk

import android.app.Application
import com.q.api.common.ClientInfoProvider
import com.q.api.common.EngineAdapter
import com.q.api.common.SdkConfig
import com.q.b.prefs.CoreManager
import com.q.c.message.SpeechMessageCenter
import com.q.c.receiver.SpeechBroadcastReceiver
import com.q.c.speechclient.QSpeechClient
import com.q.c.speechclient.QSpeechContext
import com.q.sdk.holder.SpeechEngineHolder
import com.q.speech.api.QSpeechConfig
import com.q.speech.api.engine.FullEngine
import com.q.speech.api.engine.TtsEngine
import com.q.speech.api.query.QueryClient
import com.q.speech.mode.SpeechMode

/**
 * Entry of the speech SDK. init starts the core (device activation through CoreManager), then
 * the query client (which fetches the query config) and the engines (SpeechEngineHolder). The
 * rest of the SDK reads its configs, clients, message scheduler and engines from here, as
 * SpeechSdk.x or SpeechSdk.instance.x.
 */
object SpeechSdk {
    private const val TAG = "SpeechSdk"

    val instance: SpeechSdk
        get() = this

    /** The speech engines' config given to init. */
    @Volatile
    var config: QSpeechConfig? = null
        private set

    /** The core's config (host, product, user and device) once the core is started. */
    val coreConfig: SdkConfig?
        get() = CoreManager.config

    /** The core client: application context, server error parsing, re-activation. */
    @get:JvmName("coreClient")
    val coreClient: EngineAdapter?
        get() = CoreManager.engineAdapter

    /**
     * With the property getter renamed to coreClient() on the JVM, this function can take the
     * getCoreClient name without a signature clash; engine and scheduler follow the same pattern.
     */
    fun getCoreClient(): EngineAdapter? = coreClient

    /** Metadata (auth key, basic/client/product info) that requests carry. */
    val eventHandler: ClientInfoProvider?
        get() = CoreManager.clientInfoProvider

    /** The query client (NLP requests, user params, NLG); made when the core has started. */
    @Volatile
    @get:JvmName("engine")
    var engine: QueryClient? = null
        private set

    fun getEngine(): QueryClient? = engine

    val queryClient: QueryClient?
        get() = engine

    /** The message centre every engine reports to and every subscriber listens on. */
    @get:JvmName("scheduler")
    val scheduler: SpeechMessageCenter
        get() = SpeechMessageCenter

    fun getScheduler(): SpeechMessageCenter = SpeechMessageCenter

    fun getSpeechEngine(): FullEngine = SpeechEngineHolder.getEngine<FullEngine>("speech")

    fun getTtsEngine(): TtsEngine = SpeechEngineHolder.getEngine<TtsEngine>("tts")

    /** The engine configuration's debug switch and logger. */
    fun getEngineConfigProvider(): SpeechMode = SpeechMode

    /**
     * Starts the core with coreConfig, then the query client and the engines. onSuccess runs when
     * the engines are ready; onFailure gets the reason of a failed start.
     */
    fun init(
        application: Application,
        coreConfig: SdkConfig,
        speechConfig: QSpeechConfig,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Set before the core starts, and kept even when the start fails.
        config = speechConfig
        CoreManager.init(application, coreConfig, {
            SpeechMode.info(TAG, "core started")
            // A later init keeps the existing client instead of replacing it.
            if (engine == null) {
                engine = QSpeechClient(QSpeechContext())
            }
            // Debug builds take speech commands (send text, wake up, speak) by broadcast.
            if (coreConfig.isDebugMode) {
                SpeechBroadcastReceiver.register(application)
            }
            // The caller's callbacks go to the holder, so success is reported once the engines are
            // ready, not when the core is.
            SpeechEngineHolder.init(onSuccess, onFailure)
        }, { error ->
            SpeechMode.error(TAG, "core start failed", error.toString())
            // Falls back to toString when the error has no message, so onFailure always gets a
            // non-null text.
            onFailure(error.message ?: error.toString())
        })
    }

    /**
     * Needs both the client made after the core started and the holder reporting ready.
     */
    fun isReady(): Boolean = engine != null && SpeechEngineHolder.isReady()
}
