/*
 * Turns speech engine callbacks (wake-up, ASR text, VAD, NLU, dialog lifecycle, errors and audio)
 * into events published on SpeechMessageCenter. The isRecognitionStarted flag is cleared on each
 * wake-up and set by onRawData. While it is set, dialog begin, dialog end and engine errors go to
 * LocalTtsEventTracker instead of being published here. NLU JSON is parsed into a QueryNlpResp,
 * and a missing or empty command list is padded with the fallback command. The response is then
 * passed to QueryResultHandler, published, and followed by engine.updateCloudTtsOption. At
 * construction the subscriber also registers with the SDK scheduler for message type 24.
 */
package com.q.c.e.a.speech

import android.annotation.SuppressLint
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.q.b.a.util.JsonUtils
import com.q.sdk.SpeechSdk
import com.q.speech.engine.base.BaseMessageSubscriber
import com.q.sdk.engine.lab.tts.LocalTtsEventTracker
import com.q.c.message.QueryResultHandler
import com.q.c.message.SpeechMessageCenter
import com.q.speech.mode.SpeechMode
import com.q.speech.api.dispatch.MessageSubscriber
import com.q.speech.api.model.SpeechAsrText
import com.q.speech.api.model.SpeechDialogState
import com.q.speech.api.model.SpeechError
import com.q.speech.api.model.SpeechMessage
import com.q.speech.api.model.SpeechNluResult
import com.q.speech.api.model.SpeechWakeUp
import org.json.JSONObject
import com.q.speech.api.model.events.EVENT_ASR_PARTIAL
import com.q.speech.api.model.events.EVENT_ASR_RESULT
import com.q.speech.api.model.events.EVENT_DIALOG_END
import com.q.speech.api.model.events.EVENT_DIALOG_ERROR
import com.q.speech.api.model.events.EVENT_DIALOG_START
import com.q.speech.api.model.events.EVENT_NLU_RESULT
import com.q.speech.api.model.events.EVENT_RECORDING_DATA
import com.q.speech.api.model.events.EVENT_VAD_BEGIN
import com.q.speech.api.model.events.EVENT_VAD_END
import com.q.speech.api.model.events.EVENT_VAD_TIMEOUT
import com.q.speech.api.model.events.EVENT_WAKE_UP

class FullLinkSpeechSubscriber(
    private val messageCenter: SpeechMessageCenter,
    private val engine: LiteSpeechEngine
) : BaseMessageSubscriber(messageCenter) {

    companion object {

    }

    /**
     * Cleared at the end of every onWakeUp, so one true value suppresses at most one
     * EVENT_WAKE_UP.
     */
    var isSkipping: Boolean = false//是否跳过唤醒事件
    var isAudioForwarding: Boolean = false//是否转发asr音频

    /**
     * While true, dialog begin, dialog end and engine errors are delegated to dialogHandler rather
     * than published directly.
     */
    private var isRecognitionStarted: Boolean = false
    private var isSessionOpen: Boolean = false

    /**
     * Holds the last published partial text so repeats can be dropped; it is cleared only when
     * onDialogEnd publishes EVENT_DIALOG_END itself.
     */
    private var lastInputText: String = ""
    /**
     * Consumed by the next wake-up that is not by voice, which sends it in place of rawData and
     * then empties it.
     */
    var pendingWakeText = ""

    private val speechSubscriber = object : MessageSubscriber {
        override fun onMessage(msgType: Int, msg: SpeechMessage) {
            when (msgType) {
                24 -> {
                    //收到tts开始消息时，通知当前引擎
                    engine.reset2()
                }
            }
        }
    }

    init {
        // Registration happens once per instance, in the constructor.
        SpeechSdk.getScheduler().addSubscriber(speechSubscriber, 24)
    }

    override fun onEngineStop(stdData: String) {
        super.onEngineStop(stdData)
        // The engine is reset before the dialog is closed; the two-argument call dispatches to the
        // onDialogEnd override below, so it takes the same isRecognitionStarted branch.
        engine.onReset()
        //收到stop事件时，主动结束对话
        onDialogEnd("", "interrupt")
    }

    override fun onWakeUp(byVoice: Boolean, rawData: String, sessionId: String) {
        super.onWakeUp(byVoice, rawData, sessionId)

        isRecognitionStarted = false
        isSessionOpen = true

        // With the fusion engine, a wake-up that arrives while TTS is playing first cancels the
        // tracker's current dialog.
        if (SpeechSdk.getSpeechEngine().name == "fusion" && messageCenter.isTtsPlaying()) {
            dialogHandler.onDialogCancelled(
                dialogHandler.getHandler()
            )
        }
        // The request id is updated even when the wake-up event itself is skipped.
        messageCenter.setReqId(sessionId)
        if (!isSkipping) {
            var data: String = rawData
            // Example: pendingWakeText "hi" with byVoice false sends SpeechWakeUp(false, "hi") and
            // empties pendingWakeText; a voice wake-up sends rawData and keeps pendingWakeText for
            // a later wake-up.
            if (!byVoice && pendingWakeText != "") {
                data = pendingWakeText.toString()
                pendingWakeText = ""
            }
            messageCenter.sendMessage(EVENT_WAKE_UP) {
                it.data = SpeechWakeUp(byVoice, data)
            }
        }
        isSkipping = false
        // Android requires this to pair with a Trace.beginSection on the same thread.
        Trace.endSection()
    }

    override fun onWakeUpError(rawData: String) {
        super.onWakeUpError(rawData)
        messageCenter.sendMessage(45) {
            it.data = SpeechWakeUp(true, rawData)
        }
    }

    override fun onPartialResult(rawData: String) {
        super.onPartialResult(rawData)
        val pair = parseInputText(rawData)
        val inputText = pair.first
        val pinyin = pair.second
        if (!TextUtils.isEmpty(inputText)) {
            // Example: partials "打", "打开", "打开" publish two events, because the third matches
            // lastInputText; empty text never reaches this check.
            if (lastInputText != inputText) { //防抖
                lastInputText = inputText
                messageCenter.sendMessage(EVENT_ASR_PARTIAL) {
                    it.data = SpeechAsrText(inputText, pinyin, isFinal = false)
                    it.rawData = rawData
                }
            }
        }
    }

    override fun onVadBegin(rawData: String, vadEnd: Long) {
        super.onVadBegin(rawData, vadEnd)
        messageCenter.sendMessage(EVENT_VAD_BEGIN) {
            it.rawData = rawData
            it.data = vadEnd
        }
    }

    override fun onVadEnd(rawData: String, vadEnd: Long) {
        super.onVadEnd(rawData, vadEnd)
        messageCenter.sendMessage(EVENT_VAD_END) {
            it.rawData = rawData
            it.data = vadEnd
        }
    }

    @SuppressLint("CheckResult")
    override fun onFinalResult(rawData: String, vadEnd: Long) {
        super.onFinalResult(rawData, vadEnd)
        // An empty final text publishes nothing, neither VAD end nor ASR result; a non-empty one
        // publishes EVENT_VAD_END again before EVENT_ASR_RESULT.
        val pair = parseInputText(rawData, true)
        val inputText = pair.first
        val pinyin = pair.second
        if (!TextUtils.isEmpty(inputText)) {
            messageCenter.sendMessage(EVENT_VAD_END) {
                it.data = vadEnd
            }
            messageCenter.sendMessage(EVENT_ASR_RESULT) {
                it.data = SpeechAsrText(inputText, pinyin, isFinal = true)
                it.rawData = rawData
            }
        }
    }

    /**
     * Reads messageData.inputText.text and, only for final results, messageData.inputText.pinyin;
     * any parse failure leaves the values read so far, so a missing pinyin still returns the text
     * with "".
     */
    private fun parseInputText(rawData: String, isFinal: Boolean = false): Pair<String, String> {
        var inputText = ""
        var pinyin = ""
        try {
            val inputTextObj =
                JSONObject(rawData).getJSONObject("messageData").getJSONObject("inputText")
            inputText = inputTextObj.getString("text") ?: ""
            if (isFinal) {
                pinyin = inputTextObj.getString("pinyin") ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Returning from finally makes the method always return a pair, even after a caught
            // exception.
            return Pair(inputText, pinyin)
        }
    }

    override fun onNluResult(rawData: String) {
        super.onNluResult(rawData)
        isSessionOpen = false

        var nlpResp: PB_QuerySdk.QueryNlpResp? = null
        var inputText = ""
        try {
            // The logged duration covers only extracting the two fields, not the fromJson
            // deserialisation after it.
            val parseTimeStart = SystemClock.elapsedRealtime()
            val messageData = JSONObject(rawData).getJSONObject("messageData")
            // Here inputText is a plain string under messageData, unlike the nested object that
            // parseInputText reads for ASR results.
            inputText = messageData.getString("inputText")
            val nluStr = messageData.getString("nlu")
            val parseTimeEnd = SystemClock.elapsedRealtime()
            SpeechMode.info(
                "AILabSpeechMessageSubscriber",
                "onNluResult",
                "parse duration: ${parseTimeEnd - parseTimeStart}"
            )
            nlpResp =
                JsonUtils.fromJson<PB_QuerySdk.QueryNlpResp>(nluStr, PB_QuerySdk.QueryNlpResp::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even after a parse failure; a null nlpResp then makes dispatchNluResult return
            // without publishing anything.
            dispatchNluResult(inputText, nlpResp, false)
        }
    }

    override fun onDialogCancelled(reqId: String) {
        super.onDialogCancelled(reqId)
        onDialogEnd(reqId, "interrupt")
    }

    // 转发asr音频
    override fun onAsrAudioData(data: ByteArray?) {
        super.onAsrAudioData(data)
        if (isAudioForwarding) {
            // 回调上层，透传音频数据
            messageCenter.sendMessage(EVENT_RECORDING_DATA) {
                it.data = data
            }
        }
    }


    fun dispatchNluResult(
        inputText: String,
        nlpResp: PB_QuerySdk.QueryNlpResp?,
        handled: Boolean,
        payload: Map<String, String>? = null
    ) {
        // A null response produces no handler call, no event and no TTS option update.
        if (nlpResp == null) {
            return
        }

        // Example: a null list becomes a new list holding only the fallback command, an empty list
        // gets it appended, and a list with commands is left as it is. The response is changed in
        // place, so the handler, the event data and the serialised rawData all see the padding.
        if (nlpResp.nlpResult.skillResult.commandList == null) {
            nlpResp.nlpResult.skillResult.commandList =
                mutableListOf(ServerErrorCommand.serverErrorCommand)
        } else if (nlpResp.nlpResult.skillResult.commandList.isEmpty()) {
            nlpResp.nlpResult.skillResult.commandList.add(ServerErrorCommand.serverErrorCommand)
        }
        QueryResultHandler.handleNlpResponse(nlpResp, handled)
        // 通知nlu结果
        messageCenter.sendMessage(EVENT_NLU_RESULT) {
            val speechNluResult = SpeechNluResult(
                inputText,
                !handled,
                false,
                nluResponse = nlpResp
            )
            if (payload != null) {
                speechNluResult.payload = payload
            }
            it.data = speechNluResult
            // customResult非空时作为rawData，否则使用序列化后的nlu结果
            val nluStr = nlpResp.customResult.takeIf { !it.isNullOrEmpty() }
                ?: JsonUtils.toJson(nlpResp)
            it.rawData = nluStr
        }
        // Called only after the NLU event has been sent, and skipped for a null response.
        engine.updateCloudTtsOption()
    }


    private val dialogHandler: LocalTtsEventTracker =
        LocalTtsEventTracker(messageCenter)

    override fun getTag(): String {
        return "FullLink-SpeechEngine"
    }

    override fun onRawData(rawData: String) {
        super.onRawData(rawData)
        // From here until the next wake-up, dialog and error callbacks are routed to
        // dialogHandler.
        isRecognitionStarted = true
    }

    override fun onTtsStartPlaying(rawData: String) {
        super.onTtsStartPlaying(rawData)
        dialogHandler.onTtsStartPlaying(rawData)
    }

    override fun onTtsFinishPlaying(rawData: String) {
        super.onTtsFinishPlaying(rawData)
        dialogHandler.onTtsFinishPlaying(rawData)
    }

    override fun onTtsAudioData(data: ByteArray?) {
        super.onTtsAudioData(data)
        dialogHandler.onTtsAudioData(data)
    }

    override fun onDialogBegin(reqId: String) {
        super.onDialogBegin(reqId)
        // Before any raw data arrives, the begin state is published directly with reason "normal"
        // and reqId as rawData.
        if (isRecognitionStarted) {
            dialogHandler.onDialogBegin(reqId)
        } else {
            messageCenter.sendMessage(EVENT_DIALOG_START) {
                it.data = SpeechDialogState(SpeechDialogState.BEGIN, "normal")
                it.rawData = reqId
            }
        }
    }

    override fun onDialogEnd(reqId: String, reason: String, rawData: String) {
        super.onDialogEnd(reqId, reason, rawData)
        if (isRecognitionStarted) {
            dialogHandler.onDialogEnd(reqId, reason, rawData)
        } else {
            // Resetting here lets the first partial of the next session be published even if it
            // repeats the previous text.
            lastInputText = ""
            messageCenter.sendMessage(EVENT_DIALOG_END) {
                it.data = SpeechDialogState(SpeechDialogState.END, reason)
                it.rawData = rawData
            }
        }
    }

    override fun onEngineError(errCode: Int, errMsg: String, reqId: String, rawData: String) {
        super.onEngineError(errCode, errMsg, reqId, rawData)
        if (isRecognitionStarted) {
            dialogHandler.onEngineError(errCode, errMsg, reqId, rawData)
        } else {
            // Error code 1014 also publishes EVENT_VAD_TIMEOUT before the general dialog error.
            if (errCode == 1014) {
                messageCenter.sendMessage(EVENT_VAD_TIMEOUT) {
                    it.rawData = rawData
                }
            }
            messageCenter.sendMessage(EVENT_DIALOG_ERROR) {
                it.data = SpeechError(errCode, errMsg, reqId)
                it.rawData = rawData
            }
            // 收到错误码，手动结束session
            onDialogEnd(reqId, "error")
        }
    }

    override fun onUnhandledMessage(msgId: Int, stdData: String, data: ByteArray?, length: Int) {
        super.onUnhandledMessage(msgId, stdData, data, length)
        // Messages the base class does not handle are passed to FullLinkNoOpListener, which
        // discards them.
        FullLinkNoOpListener.onEvent(msgId, stdData, data, length)
    }

}
