/*
 * Central dispatcher for speech events. sendMessage fills a pooled SpeechMessage and posts it to
 * the SpeechMessageThread looper. There, dispatchInterceptMessage decides whether dispatch
 * delivers the message. interceptMessage runs first: it updates the private dialog, ASR and TTS
 * timing state, and it drops duplicate or out-of-order events. The inherited applyFilters can then
 * veto what remains. Because that state is written inside posted runnables, events are processed
 * one at a time in the order they were sent. updateEngineState is the only path that emits engine
 * state events, and reqId is stamped on each message when it runs.
 */
package com.q.c.message

import android.os.Handler
import android.text.TextUtils
import com.q.base.common.lazy.ObjectPool
import com.q.sdk.SpeechSdk
import com.q.sdk.holder.SpeechEngineHolder
import com.q.speech.mode.SpeechMode
import com.q.speech.api.dispatch.SpeechMessageDispatcher
import com.q.speech.api.engine.AvailabilityCheck
import com.q.speech.api.model.SpeechAsrText
import com.q.speech.api.model.SpeechEngineState
import com.q.speech.api.model.SpeechError
import com.q.speech.api.model.SpeechMessage
import com.q.speech.api.model.SpeechNluResult

object SpeechMessageCenter : SpeechMessageDispatcher(), AvailabilityCheck {
    //是否是对话中
    private var inDialog = false
        set(value) {
            field = value
            // Leaving a dialog always clears the request id, so later messages carry an empty
            // messageId until setReqId is called again.
            if (!field) {
                setReqId("")
            }
        }

    //是否输入打字
    private var textInputActive = false

    //正常流程中对话开始时间
    private var speechStartTime: Long = 0

    //打断时间
    private var bargeInTime: Long = 0

    //tts开始发音标识
    private var ttsStarted = false

    //tts回调数据开始时间
    private var ttsStartTime: Long = 0

    //tts回调数据结束时间
    private var ttsEndTime: Long = 0

    //首个字标识
    private var firstWord = false

    //nlu调用中
    private var nluPending = false

    //asr回调开始时间
    private var asrStartTime: Long = 0

    //asr回调结束时间
    private var asrEndTime: Long = 0

    //nlu结果回调时间
    private var nluTime: Long = 0

    //tts正在播放
    private var ttsPlaying = false

    //tts播放开始时间
    private var ttsPlayStartTime: Long = 0

    //tts数据回调时间
    private var ttsDataTime: Long = 0

    //tts开始播放时间
    private var ttsPlayTime: Long = 0

    //tts播放结束时间
    private var ttsPlayEndTime: Long = 0

    //消息池
    private val messagePool = ObjectPool<SpeechMessage>(10, true)

    /**
     * Every posted message runs on this one looper thread, so the plain fields below are written
     * one event at a time.
     */
    private val handler = Handler(SpeechMessageThread.looper)

    /**
     * Volatile because setReqId may be called from any thread while the handler thread reads the
     * value inside sendMessage's posted block.
     */
    @Volatile
    private var reqId = ""

    //上一条ASR结果
    private var lastAsrText: String = ""

    //当前引擎状态
    private val engineState = SpeechEngineState()

    //输入来源
    private var inputSource = ""

    /**
     * 发送消息
     */
    fun sendMessage(what: Int, block: ((SpeechMessage) -> Unit)? = null) {
        val message = obtainMessage(what)
        // The block runs on the caller's thread before posting. A null data is replaced with an
        // empty string, so dispatched messages carry non-null data.
        block?.invoke(message)
        if (message.data == null) {
            message.data = ""
        }

        handler.post {
            // reqId is read when the runnable executes, not when sendMessage was called, so a
            // setReqId issued in between is reflected.
            message.messageId = reqId
            if (dispatchInterceptMessage(message)) {
                SpeechMode.info(message.toString())
                dispatch(message.event, message)
                // The message goes back to the pool only after dispatch returns, so a listener
                // that keeps it past the call may see it reset and reused.
                releaseMessage(message)
            } else {
                SpeechMode.info("-${message}")
            }
        }
    }

    /**
     * 获取Message 对象
     *
     * @param what 消息的标志
     */
    fun obtainMessage(what: Int): SpeechMessage {
        // Reuses a pooled message reset to the new event when one is available, and otherwise
        // allocates a new one; releaseMessage refills the pool.
        return (messagePool.acquire() as? SpeechMessage)?.reset(what) ?: SpeechMessage(what)
    }

    /**
     * 释放Message
     */
    private fun releaseMessage(message: SpeechMessage) {
        messagePool.release(message)
    }

    /**
     * nlu请求事务id
     */
    fun setReqId(reqId: String) {
        this.reqId = reqId
    }

    /**
     * 消息拦截，内部变量的数据处理在此处进行
     */
    private fun interceptMessage(message: SpeechMessage): Boolean {
        try {
            // Returning true drops the message before filters and dispatch; returning false lets
            // it continue.
            return when (message.event) {
                // Opens a dialog and clears the barge-in, TTS, ASR and NLU timestamps. It records
                // the trace time as the start that event 7 checks.
                4 -> {
                    inDialog = true
                    speechStartTime = message.traceTime
                    bargeInTime = 0
                    ttsStartTime = 0
                    ttsEndTime = 0
                    asrStartTime = 0
                    asrEndTime = 0
                    nluTime = 0
                    false
                }

                //引擎状态变化
                2 -> {
                    (message.data as? SpeechEngineState)?.let {
                        // An engine that stops running ends any dialog and TTS; the state message
                        // itself is still dispatched.
                        if (!it.isEngineRunning) {
                            inDialog = false
                            ttsStarted = false
                        }
                    }
                    false
                }

                // Opens a dialog but zeroes speechStartTime, so an event 7 that arrives before the
                // next event 4 is dropped. It also rearms first-word marking and stores rawData as
                // the input source.
                3 -> {
                    inDialog = true
                    speechStartTime = 0
                    inputSource = message.rawData
                    textInputActive = false
                    firstWord = true
                    lastAsrText = ""
                    false
                }

                // Marks the dialog as text-driven, so the next event 15 closes it.
                16 -> {
                    inDialog = true
                    textInputActive = true
                    inputSource = "TextInput"
                    false
                }

                7 -> {
                    // Passes once per dialog, because it sets inDialog to false. For example, 4
                    // then 7 records bargeInTime, while 3 then 7 is dropped because
                    // speechStartTime is 0.
                    if (inDialog && speechStartTime > 0) {
                        inDialog = false
                        ttsStarted = false
                        bargeInTime = message.traceTime
                        false
                    } else {
                        true
                    }
                }

                8 -> {
                    if (isInDialog()) {
                        ttsStarted = true
                        // When data is a Long, it overrides the trace time as the TTS start.
                        ttsStartTime = message.data as? Long ?: message.traceTime
                        false
                    } else {
                        true
                    }
                }

                9,
                10 -> {
                    // Pairs with event 8: only the first 9 or 10 after a started TTS passes, and
                    // later ones are dropped until ttsStarted is set again.
                    if (isInDialog() && ttsStarted) {
                        ttsStarted = false
                        ttsEndTime = message.data as? Long ?: message.traceTime
                        false
                    } else {
                        true
                    }
                }

                11 -> {
                    (message.data as? SpeechAsrText)?.let {
                        // Keeps the first ASR time. Only event 4 resets it to 0; event 3 does not.
                        if (asrStartTime == 0L) {
                            asrStartTime = message.traceTime
                        }
                        // A non-local return: text equal to the previous text drops the whole
                        // message. For example, "he", "he", "hello" dispatches only "he" and
                        // "hello".
                        if (lastAsrText == it.text) {
                            return true
                        }
                        // Only the first distinct text after event 3 is marked isFirstWord.
                        it.isFirstWord = firstWord
                        if (firstWord) {
                            firstWord = false
                        }
                        lastAsrText = it.text
                    }
                    false
                }

                12 -> {
                    (message.data as? SpeechAsrText)?.let {
                        // asrEndTime is set only if ASR text arrived since the last reset. The
                        // message is dropped when its text is empty, and passes when data is not a
                        // SpeechAsrText.
                        if (asrStartTime > 0) {
                            asrEndTime = message.traceTime
                        }
                        TextUtils.isEmpty(it.text)
                    } ?: false
                }

                15 -> {
                    if (inDialog) {
                        // A dialog opened by event 16 is closed here, which also clears reqId. A
                        // voice dialog stays open and only ttsStarted is reset.
                        if (textInputActive) {
                            SpeechMode.warn(
                                "SpeechMessageCenter",
                                "interceptMessage",
                                "isInDialog up should be false in EVENT_NLU_RESULT"
                            )
                            inDialog = false
                            textInputActive = false
                        }

                        ttsStarted = false
                    }
                    // nluTime and nluPending update even when data has no response; in that case
                    // the message passes unchanged.
                    nluTime = message.traceTime
                    nluPending = false

                    val nluResponse = (message.data as? SpeechNluResult)?.nluResponse ?: return false

                    // result is non-null when parseResponse returns a non-zero code or the core
                    // client is absent, since null != 0.
                    val result = nluResponse.takeIf {
                        SpeechSdk.getCoreClient()?.parseResponse(
                            response = nluResponse.baseResp,
                            engineName = "queryByVoice"
                        ) != 0
                    }

                    if (result != null) {
                        //错误
                        sendMessage(6) {
                            it.data = SpeechError(
                                code = result.baseResp?.error?.code ?: 0,
                                msg = result.baseResp?.error?.eMessage ?: ""
                            )
                        }
                        true
                    } else {
                        // Above 409600 characters, rawData is replaced by a note carrying the
                        // size, for example "size = 500000". The full result remains in data.
                        if (message.rawData.length > 409600) {
                            message.rawData = "rawData is too large to pass (size = ${message.rawData.length})," +
                                    " check detail from SpeechMessage.data plz."
                        }
                        false
                    }
                }

                18 -> {
                    // Event 18 sets playing; 20 or 22 clears it. A clear with no prior 18 is
                    // dropped, so one end passes per playback.
                    setTtsPlaying(value = true)
                    ttsPlayStartTime = message.traceTime
                    false
                }

                19 -> {
                    ttsDataTime = message.traceTime
                    false
                }

                20 -> {
                    if (ttsPlaying) {
                        setTtsPlaying(value = false)
                        ttsPlayEndTime = message.traceTime
                        false
                    } else {
                        true
                    }
                }

                21 -> {
                    ttsPlayTime = message.traceTime
                    false
                }

                22 -> {
                    if (ttsPlaying) {
                        setTtsPlaying(value = false)
                        ttsPlayEndTime = message.traceTime
                        false
                    } else {
                        true
                    }
                }

                else -> false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SpeechMode.error("SpeechMessageCenter", "interceptMessage", "meet exp: $e, msg: $message")
            // Any exception lets the message continue instead of being dropped.
            return false
        }
    }

    /**
     * 消息拦截，外部业务逻辑处理在此处进行
     */
    private fun dispatchInterceptMessage(message: SpeechMessage): Boolean {
        return try {
            // Dispatch requires interceptMessage to return false and, except for event 200,
            // applyFilters to return false as well. Event 200 skips the filters but not
            // interceptMessage.
            !interceptMessage(message) && !(message.event != 200 && applyFilters(message))
        } catch (e: Exception) {
            e.printStackTrace()
            SpeechMode.error("SpeechMessageCenter", "dispatchInterceptMessage", "meet exp: $e, msg: $message")
            // On an unexpected error the message is dispatched anyway.
            true
        }
    }


    /**
     * 引擎运行状态改变
     */
    fun updateEngineState(changeClosure: (SpeechEngineState) -> Unit) {
        // Snapshot taken before the closure, so only real changes to these two flags emit event 2;
        // changes to other fields are silent.
        val oldIsEngineRunning = engineState.isEngineRunning
        val oldIsWakeUpEnable = engineState.isWakeUpEnable

        changeClosure(engineState)

        val engineRunningChanged = oldIsEngineRunning != engineState.isEngineRunning

        val wakeUpEnableChanged = oldIsWakeUpEnable != engineState.isWakeUpEnable

        if (engineRunningChanged || wakeUpEnableChanged) {
            sendMessage(2) {
                // data is the live engineState instance, so listeners see later updates, while
                // rawData holds a snapshot taken now.
                it.data = engineState
                it.rawData = "{isEngineRunning = ${engineState.isEngineRunning}, isWakeUpEnable = ${engineState.isWakeUpEnable}}"
            }
        }
    }

    /**
     * Availability depends only on SpeechEngineHolder.isReady.
     */
    override fun isAvailable(): Boolean {
        return SpeechEngineHolder.isReady()
    }

    /**
     * 引擎是否开启
     */
    fun isEngineRunning() = engineState.isEngineRunning

    /**
     * 是否开启唤醒
     */
    fun isWakeUpEnable() = engineState.isWakeUpEnable

    /**
     * 是否正在播放TTS
     */
    fun isTtsPlaying() = ttsPlaying

    /**
     * 是否正在对话中
     */
    fun isInDialog() = inDialog

    /**
     * 设置tts是否播放
     */
    private fun setTtsPlaying(value: Boolean) {
        // Logs every call, including ones that change nothing; for example, a second event 18 logs
        // "from true to true".
        SpeechMode.debug(
            "SpeechMessageCenter",
            "ttsPlayingValueChanged",
            "from $ttsPlaying to $value"
        )
        ttsPlaying = value
    }
}
