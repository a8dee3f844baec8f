/*
 * Lite full-link speech engine that uses SpeechSdk.scheduler as its message center and a
 * FullLinkSpeechSubscriber as status. isAvailable does the real setup: it builds the params,
 * initializes the native engine and registers itself with EngineRegistry. ASR start and stop set
 * two native options, send directives 1000 and 1001, and start or stop the recorder only when the
 * data source is a stream. Incoming messages go to the subscriber first and then to the registry
 * listener.
 */
package com.q.c.e.a.speech

import com.q.speech.api.engine.EngineController
import com.q.speech.api.engine.MessageListener
import com.q.sdk.SpeechSdk
import com.q.speech.engine.base.EngineConfig
import com.q.speech.mode.SpeechMode as SpeechLogger
import java.lang.ref.WeakReference

/**
 * ailab speech engine for the full link and lite engine
 */
class LiteSpeechEngine : AbstractSpeechEngine(SpeechSdk.scheduler), MessageListener {

    companion object

    private val subscriber = FullLinkSpeechSubscriber(messageCenter, this)

    override val status get() = subscriber

    private var recorder: EngineController? = null

    /**
     * Builds params in override order: base full-link params, the engine name, any non-empty
     * speechConfig, then signalConfig or the presets if signalConfig is null or empty. Later
     * putAll calls win, so signal keys replace any matching speechConfig keys. It then initializes
     * (the parent init2 also adds the disable-TTS flag), registers a weak reference so the
     * registry does not keep this engine alive, and reports isRunning.
     */
    override fun isAvailable(): Boolean {
        EngineConfig.getFullLinkParams().apply {
            put(AILabEngineParam.PARAM_FULLLINK_ENGINE_NAME, "fulllink_lite")
            //add custom config
            SpeechSdk.config?.speechConfig?.let {
                if (it.isNotEmpty()) {
                    putAll(it)
                }
            }
            //override fulllink signal config
            //add custom signal config
            putAll(
                SpeechSdk.config?.signalConfig.let {
                    if (it.isNullOrEmpty()) {
                        EngineConfig.getPresets()
                    } else {
                        it
                    }
                }
            )
            super.init2(this)
            EngineRegistry.setEngineRef(WeakReference(this@LiteSpeechEngine))

            return isRunning()
        }
    }

    /**
     * Merges full-link params and presets into the caller's map. A null map gets nothing and is
     * passed to init2 as null.
     */
    fun init(param: MutableMap<String, Any>?) {
        param?.putAll(EngineConfig.getFullLinkParams().apply {
            put(AILabEngineParam.PARAM_FULLLINK_ENGINE_NAME, "fulllink_lite")
            putAll(EngineConfig.getPresets())
        })
        super.init2(param)
    }

    /**
     * Neither starts the engine nor invokes the callback, so the parent's running-state update
     * never happens here. startWakeUp sets that state directly instead.
     */
    override fun startEngine(callback: ((Int) -> Unit)?) {
        //here just skip all stuff.
        SpeechLogger.info("AILabSpeechEngine", "lite engine do not support start engine, ignore")
    }

    override fun startAsr(withVad: Boolean, withFullLink: Boolean, withRecorderCallback: Boolean) {
        SpeechLogger.info(
            "AILabSpeechEngine",
            "startAsr",
            "withVad: $withVad,\n" +
                    "withFulllink: $withFullLink,\n" +
                    "withRecDataCallback: $withRecorderCallback "
        )
        safeInvoke {
            // While a dialog is active on a stream source, the previous task is stopped first, and
            // the new ASR starts only from the stop callback, so the two sessions never overlap.
            if (SpeechSdk.scheduler.isInDialog() && isStreamSource()) {
                SpeechLogger.info("AILabSpeechEngine", "startAsr", "continuous wake up, stop last task")
                interruptEngine {
                    SpeechLogger.info("AILabSpeechEngine", "startAsr", "stop last task finished, start asr")
                    startAsrInner(
                        withVad,
                        withFullLink,
                        withRecorderCallback
                    )
                }
            } else {
                startAsrInner(withVad, withFullLink, withRecorderCallback)
            }
        }
    }

    private fun startAsrInner(withVad: Boolean, withFullLink: Boolean, withRecorderCallback: Boolean) {
        SpeechLogger.info("AILabSpeechEngine", "startAsrInner")
        val safeEngine = engine
        if (safeEngine != null) {
            // Audio forwarding is decided before options are set and the start directive is sent.
            subscriber.isAudioForwarding = withRecorderCallback
            safeEngine.setOptionBoolean(
                engineHandle,
                AILabEngineParam.PARAM_FULLLINK_ASR_AUTO_STOP,
                withVad
            )
            // For example, withFullLink false sets ASR-only to true, so the run ends after
            // recognition.
            safeEngine.setOptionBoolean(
                engineHandle,
                AILabEngineParam.PARAM_FULLLINK_ASR_ONLY,
                withFullLink.not()
            )
            // 1000: start engine directive
            operateEngine(
                true,
                1000
            ) { code: Int ->
                SpeechLogger.info("AILabSpeechEngine", "startAsrInner", "DIRECTIVE_START_ENGINE result = $code")
                // On success the recorder is started only for stream sources. Any failure code
                // restores the default options (ASR-only false, auto-stop true).
                if (code == 0) {
                    recorder?.takeIf { isStreamSource() }
                        ?.run { start() }
                } else {
                    resetAsrOptions()
                }
            }
        }
    }

    override fun stopAsr() {
        SpeechLogger.info("AILabSpeechEngine", "stopAsr")
        interruptEngine()
    }

    /**
     * Order: restore the default options, stop a stream recorder, send stop directive 1001, then
     * end the dialog right away without waiting for the directive result. If engine is null
     * nothing runs, and the callback is never invoked.
     */
    private fun interruptEngine(callback: ((Int) -> Unit)? = null) {
        safeInvoke {
            engine?.also {
                resetAsrOptions()
                if (isStreamSource()) {
                    recorder?.stop()
                }
                // 1001: stop engine directive
                operateEngine(
                    false,
                    1001
                ) { code: Int -> callback?.invoke(code) }
                subscriber.onDialogEnd("", "interrupt")
            }
        }
    }

    private fun resetAsrOptions() {
        engine?.let {
            it.setOptionBoolean(engineHandle, AILabEngineParam.PARAM_FULLLINK_ASR_ONLY, false)
            it.setOptionBoolean(engineHandle, AILabEngineParam.PARAM_FULLLINK_ASR_AUTO_STOP, true)
        }
    }

    /**
     * True only when options holds exactly "Stream" for the source type; null options give false.
     */
    private fun isStreamSource(): Boolean =
        (options?.get("recorder_data_source_type") == "Stream")

    override fun onReset() {
        super.onReset()
        if (isStreamSource()) {
            recorder?.stop()
        }
    }

    /**
     * Marks the subscriber as skipping when the message is a callback. A non-empty payload is also
     * fed to it as speech message 1003, and an empty one is dropped. The registry listener gets
     * every message either way.
     */
    override fun onMessage(isCallbackMessage: Boolean, payload: String) {
        ((status as? FullLinkSpeechSubscriber)?.apply {
            this.isSkipping = isCallbackMessage
        })?.let {
            (if ("" == payload) null else payload)?.let { errMsg ->
                    it.onSpeechMessage(1003, errMsg.toByteArray(), errMsg.length)
            }
        }
        EngineRegistry.getListener()?.onMessage(isCallbackMessage, payload)
    }

    override fun startWakeUp() {
        // Closes the registered listener, then marks the engine running with wake-up enabled,
        // without sending any directive.
        EngineRegistry.getListener()?.onClose()
        messageCenter.updateEngineState {
            it.isEngineRunning = true
            it.isWakeUpEnable = true
        }
    }
}
