/*
 * Base for full-link speech engines built on BaseLabEngine. It maps dialog flags and user
 * parameters onto native engine options, and sends typed text through the NLP query API. Engine
 * and dialog state is reported through the message center and SpeechSdk.scheduler. Subclasses must
 * expose a FullLinkSpeechSubscriber as status, because text results are dispatched through that
 * cast. After init, the engine and wake-up are started again if the scheduler says they were on.
 */
package com.q.c.e.a.speech

import com.dalrivo.speechsdk.query_sdk.proto.QuerySdkApi
import com.q.speech.api.engine.FullEngine
import com.q.speech.api.model.SpeechDialogState
import com.q.speech.api.model.SpeechError
import com.q.sdk.SpeechSdk
import com.q.c.message.SpeechSchedulerHolder
import com.q.c.message.SpeechMessageCenter
import com.q.speech.engine.base.BaseLabEngine
import com.q.speech.engine.base.setOptionNonNullString
import com.q.speech.api.model.events.EVENT_DIALOG_END
import com.q.speech.api.model.events.EVENT_DIALOG_ERROR
import com.q.speech.api.model.events.EVENT_INPUT_TEXT_INVOKED

abstract class AbstractSpeechEngine(messageCenter: SpeechMessageCenter) : BaseLabEngine(
    messageCenter
), FullEngine {
    companion object

    /**
     * Throws ClassCastException if a subclass's status is not a FullLinkSpeechSubscriber.
     */
    private fun getSpeechMessageSubscriber(): FullLinkSpeechSubscriber = status as FullLinkSpeechSubscriber

    override val name: String get() = "speech"

    /**
     * Option keys passed to the native engine, both in init params and through setOption calls.
     */
    object AILabEngineParam {
        const val PARAM_FULLLINK_ENGINE_NAME = "engine_name"

        const val PARAM_FULLLINK_ASR_ONLY = "fulllink_asr_only"
        const val PARAM_FULLLINK_ASR_AUTO_STOP = "fulllink_asr_auto_stop"

        const val PARAM_FULLLINK_DISABLE_TTS = "fulllink_disable_tts"

        const val PARAM_FULLLINK_USER_PARAM = "fulllink_user_param"
    }

    open fun handler() {
    }

    override fun init2(param: MutableMap<String, Any>?): Boolean {
        // True means TTS is disabled: when the config is null or useCloudTts is not true, the
        // disable flag is set. Nothing is added when param is null.
        val enableDebugTts = SpeechSdk.config?.useCloudTts != true
        param?.put(AILabEngineParam.PARAM_FULLLINK_DISABLE_TTS, enableDebugTts)
        return super.init2(param)
    }

    override fun onInitFinished() {
        super.onInitFinished()
        // Restores the running and wake-up state the scheduler already holds once native init
        // completes.
        if (SpeechSdk.scheduler.isEngineRunning()) {
            startEngine()
        }
        if (SpeechSdk.scheduler.isWakeUpEnable()) {
            startWakeUp()
        }
    }

    open fun onReset() {}

    override fun setFlags(nlpEnabled: Boolean, asrEnabled: Boolean, ttsEnabled: Boolean) {
        safeInvoke {
            // Flags are inverted into options: nlpEnabled false sets ASR-only to true, and
            // ttsEnabled false sets disable-TTS to true.
            engine?.setOptionBoolean(engineHandle, AILabEngineParam.PARAM_FULLLINK_ASR_ONLY, !nlpEnabled)
            engine?.setOptionBoolean(engineHandle, AILabEngineParam.PARAM_FULLLINK_DISABLE_TTS, !ttsEnabled)
        }
    }

    override fun release() = release2()

    override fun onClose() = stop()

    override fun forceWakeup(needAnswer: Boolean, param: String) {
        // A forced wake-up is a wake-up that was not spoken: the dialog starts and listening follows.
        status.onWakeUp(false, param, "")
        startAsr(true, needAnswer, false)
    }

    override fun reset2() {
        // The dialog state goes out as EVENT_DIALOG_END before the base reset runs, so listeners
        // see the normal state first.
        SpeechSdk.scheduler.sendMessage(EVENT_DIALOG_END) {
            it.data = SpeechDialogState(SpeechDialogState.END, "normal")
        }
        super.reset2()
    }

    open fun onSpeechEvent(boolean: Boolean, payload: String) {
    }

    override fun startEngine(callback: ((Int) -> Unit)?) {
        // The shared state is marked running only on result code 0, but the caller's callback gets
        // every code.
        super.startEngine { code ->
            if (code == 0) {
                messageCenter.updateEngineState {
                    it.isEngineRunning = true
                }
            }
            callback?.invoke(code)
        }
    }

    /**
     * Sends directive 1300 with "true" or "false" following useCloudTts; a null config sends
     * "false".
     */
    fun updateCloudTtsOption() {
        if (SpeechSdk.config?.useCloudTts == true) {
            engine?.sendDirective(
                engineHandle, 1300,
                "true"
            )
        } else {
            engine?.sendDirective(
                engineHandle, 1300,
                "false"
            )
        }
    }

    override fun sendTextWithParams(input: String, param: Map<String, String>?) {
        safeInvoke {
            // EVENT_INPUT_TEXT_INVOKED echoes the input text before the NLP query starts.
            SpeechSdk.scheduler.sendMessage(EVENT_INPUT_TEXT_INVOKED) {
                it.rawData = input
            }
            // The request is null when SpeechSdk.engine is null, and it is passed to queryNlp as
            // it is.
            val request = SpeechSdk.engine?.buildNlpRequest(input)?.apply {
                queryInfo.input = input
            }
            // Both the query and its result handling run on the engine scheduler. A failure is
            // reported as EVENT_DIALOG_ERROR with code 0 and the error message, or "" if it has
            // none.
            QuerySdkApi.queryNlp(request)
                .subscribeOn(SpeechSchedulerHolder.getEngine())
                .observeOn(SpeechSchedulerHolder.getEngine())
                .subscribe({
                    getSpeechMessageSubscriber().dispatchNluResult(input, it, true, param)
                }, { error ->
                    messageCenter.sendMessage(EVENT_DIALOG_ERROR) {
                        it.data = SpeechError(0, error.message ?: "")
                    }
                })
        }
    }

    /**
     * Does not send text itself; it only stores userParam as the full-link user parameter option.
     */
    override fun sendText(userParam: String) {
        safeInvoke {
            engine?.let {
                it.setOptionNonNullString(
                    engineHandle,
                    AILabEngineParam.PARAM_FULLLINK_USER_PARAM,
                    userParam
                )
            }
        }
    }
}
