/*
 * Receives speech engine callbacks and passes each one to a typed hook that subclasses override.
 * onSpeechMessage runs on whatever thread the engine calls from, wraps the payload in a
 * BaseLabMessage and posts it to a handler on the SpeechMessageThread looper. handleMessage then
 * runs there, decodes text payloads and picks a hook by message type. Engine start/stop, restart
 * and dialog state live in engineState, restartPending and sessionActive. The hooks change that
 * state and call back into the BaseLabEngine held in listener.
 */
package com.q.speech.engine.base

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.os.Trace
import com.bytedance.speech.speechengine.SpeechEngine
import com.q.c.message.SpeechMessageCenter
import com.q.c.message.SpeechMessageThread
import com.q.sdk.SpeechSdk
import com.q.speech.mode.SpeechMode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

private const val BASE_TAG = "BaseAILabMessageSubscriber"

abstract class BaseMessageSubscriber(private val messageCenter: SpeechMessageCenter) :
    Handler.Callback, SpeechEngine.SpeechListener {
    /**
     * Weakly held, so it may be null or already cleared. Every call goes through safe calls, so a
     * missing engine silently skips setRunning, stop and startEngine.
     */
    var listener: WeakReference<BaseLabEngine>? = null

    // wake-up "type" values reported by the engine
    private var wakeUpTypeDefault = 0
    private val wakeUpTypeSpecial = 1
    private val wakeUpTypeCustom = 10

    // -1: stopped, 1: running
    var engineState: Int = -1
    /**
     * Set by restartEngine and consumed by the next onEngineStop, which turns a stop into a
     * stop-then-start.
     */
    private var restartPending: Boolean = false
    private var sessionActive: Boolean = false

    /**
     * Used only to label the RawMessage debug log. A type with no entry is logged by its number.
     */
    private val MESSAGE_NAMES: Map<Int, String> = mapOf(
        1001 to "MESSAGE_TYPE_ENGINE_START",
        1002 to "MESSAGE_TYPE_ENGINE_STOP",
        1003 to "MESSAGE_TYPE_ENGINE_ERROR",
        1100 to "MESSAGE_TYPE_WAKEUP_RESULT",
        1201 to "MESSAGE_TYPE_PARTIAL_RESULT",
        1204 to "MESSAGE_TYPE_FINAL_RESULT",
        1800 to "MESSAGE_TYPE_VAD_BEGIN",
        1801 to "MESSAGE_TYPE_VAD_END",
        1300 to "MESSAGE_TYPE_NLU_RESULT",
        1400 to "MESSAGE_TYPE_TTS_AUDIO_DATA",
        1401 to "MESSAGE_TYPE_TTS_START_PLAYING",
        1402 to "MESSAGE_TYPE_TTS_FINISH_PLAYING",
        1200 to "MESSAGE_TYPE_ASR_AUDIO_DATA",
        1500 to "MESSAGE_TYPE_DIALOG_BEGIN",
        1501 to "MESSAGE_TYPE_DIALOG_END",
        1502 to "MESSAGE_TYPE_CUR_DIALOG_CANCELLED"
    )


    companion object {
    }


    /**
     * Lazy, so the handler is built on the first engine message. It passes this class as its
     * Callback, so every posted message reaches handleMessage on the message thread.
     */
    private val handler: Handler by lazy {
        Handler(SpeechMessageThread.instance.getLooper(), this)
    }

    override fun onSpeechMessage(type: Int, data: ByteArray?, length: Int) {
        // The message's what is the engine type, and obj carries the payload, so all fields reach
        // the message thread together.
        val msg = handler.obtainMessage(type)
        msg.what = type

        // The timestamp is taken when the engine callback arrives, not at dispatch. The
        // final-result and VAD hooks therefore see the receipt time even if the message queue is
        // backed up.
        val timestamp = SystemClock.elapsedRealtime()
        val blmsg = msg.obj as? BaseLabMessage
        if (blmsg != null) {
            blmsg.type = type
            blmsg.data = data
            blmsg.length = length
            blmsg.timestamp = timestamp
            msg.obj = blmsg
        } else {
            msg.obj = BaseLabMessage(type, data, length, timestamp)
        }
        msg.sendToTarget()
    }

    /**
     * Returns true when the message was dispatched or intercepted, and false only for types in no
     * branch. A false result lets the Handler run its own handleMessage too.
     */
    override fun handleMessage(msg: Message): Boolean {
        var blmsg = msg.obj as? BaseLabMessage
        var handled = true
        if (blmsg != null) {
            val type: Int = blmsg.type
            val data: ByteArray? = blmsg.data
            val length: Int = blmsg.length
            val timestamp: Long = blmsg.timestamp
            try {

                var strData: String = ""
                // Types 1400 and 1200 carry binary audio, so they are not decoded or logged and
                // strData stays empty for them. Any other type with a null payload throws at the
                // !!, is logged by the catch below and reaches no hook.
                if (type != 1400 &&
                    type != 1200
                ) {
                    strData = data!!.toString(kotlin.text.Charsets.UTF_8)
                    SpeechMode.instance.debug(
                        BASE_TAG,
                        getTag(),
                        "RawMessage",
                        MESSAGE_NAMES.get(type)?:type.toString(),
                        strData
                    );
                }

                // If a subclass returns true, dispatch is skipped entirely but the message is
                // still reported as handled.
                if(shouldInterceptMessage(type, strData, data,length)){
                    return handled
                }
                when (type) {
                    1001 -> {
                        onEngineStart(strData)
                    }

                    1002 -> {
                        onEngineStop(strData)
                    }

                    1003 -> {
                        handleEngineError(strData)
                    }

                    1100 -> {
                        handleWakeUpResult(strData)
                    }

                    1201 -> {
                        onPartialResult(strData)
                    }

                    1204 -> {
                        onFinalResult(strData, timestamp)
                    }

                    1800 -> {
                        onVadBegin(strData, timestamp)
                    }


                    1801 -> {
                        onVadEnd(strData, timestamp)
                    }

                    1300 -> {
                        Trace.beginSection("onNluResult");
                        onNluResult(strData)
                        Trace.endSection()
                    }

                    1400 -> {
                        onTtsAudioData(data)
                    }

                    1401 -> {
                        onTtsStartPlaying(strData)
                    }

                    1402 -> {
                        onTtsFinishPlaying(strData)
                    }

                    1200 -> {
                        // onRawData receives the empty strData here, because type 1200 is never
                        // decoded; the audio bytes go only to onAsrAudioData.
                        onRawData(strData)
                        onAsrAudioData(data);
                    }

                    1500 -> {
                        onDialogBegin(strData)
                    }

                    1501 -> {
                        // The decoded payload is passed in the reqId slot, and the reason is
                        // always "normal" for this path.
                        onDialogEnd(strData, "normal")
                    }

                    1502 -> {
                        onDialogCancelled(strData)
                    }

                    else -> {
                        onUnhandledMessage(type, strData, data, length)
                        handled = false
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by any hook end here, so one failing message does not stop the
                // message thread; handled stays true.
                SpeechMode.instance.error(BASE_TAG, "Exception", e.message);
                e.printStackTrace()
            }
        }
        return handled
    }

    protected open fun shouldInterceptMessage(type:Int, stdData: String, data: ByteArray?, length: Int): Boolean = false

    protected abstract fun getTag(): String


    protected open fun onRestart() {

    }

    /** Raw recognition data (the recorded audio) arrived. */
    protected open fun onRawData(rawData: String) {
    }

    protected open fun onAsrAudioData(data: ByteArray?){

    }

    protected open fun onUnhandledMessage(type: Int, stdData: String, data: ByteArray?, length: Int) {
    }

    protected open fun onEngineStart(stdData: String) {
        SpeechMode.instance.info(BASE_TAG, getTag(), "onEngineStart");
        engineState = 1
        listener?.get()?.setRunning(true)

    }

    /**
     * The engine reports the stop first. Only then, if a restart was requested, does onRestart
     * run, followed by startEngine on the listener.
     */
    protected open fun onEngineStop(stdData: String) {
        SpeechMode.instance.info(BASE_TAG, getTag(), "onEngineStop");
        engineState = -1
        listener?.get()?.setRunning(false)
        if (restartPending) {
            restartPending = false
            onRestart()
            listener?.get()?.startEngine()
        }
    }

    /**
     * Fields are read in order: type, session_id, words, activation. If a key is missing, the
     * later fields keep their defaults. For example, without session_id the activation stays -1
     * and the call falls through to the warning.
     */
    private fun handleWakeUpResult(strData: String) {
        // 返回json
        var type: Int = -1
        var session_id: String = ""
        var words: String = ""
        var activateStatus: Int = -1
        try {
            val jo = JSONObject(strData)
            type = jo.getInt("type")
            session_id = jo.getString("session_id")
            words = jo.getString("words")
            activateStatus = jo.getInt("activation")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (activateStatus == 0) {
            onWakeUpError(strData)
        } else if (activateStatus == 1) {
            // With activation 1: type 10 gives onWakeUp(true), type 0 gives onWakeUp(false) and
            // type 1 gives onWakeUpOther. Any other type does nothing.
            if (type == wakeUpTypeCustom) {
                onWakeUp(true, strData, session_id)
            } else if (type == wakeUpTypeDefault) {
                onWakeUp(false, strData, session_id)
            } else if (type == wakeUpTypeSpecial) {
                onWakeUpOther(strData)

            }
        } else {
            SpeechMode.instance?.warn(
                BASE_TAG,
                "onWakeUpResult warning! activation is ${activateStatus}, wakeUpWord is ${words}, do nothing"
            )
        }
    }

    open fun onWakeUp(wakeUp: Boolean, rawData: String, sessionId: String) {

    }

    protected open fun onWakeUpError(rawData: String) {

    }

    protected open fun onWakeUpOther(rawData: String) {
    }

    protected open fun onNluResult(rawData: String) {
    }

    protected open fun onPartialResult(rawData: String) {
    }

    @Throws(JSONException::class)
    protected open fun onFinalResult(rawData: String, timestamp: Long) {
    }

    protected open fun onVadBegin(rawData: String, timestamp: Long) {
    }

    protected open fun onVadEnd(rawData: String, timestamp: Long) {
    }

    open fun onTtsStartPlaying(rawData: String) {

    }

    open fun onTtsFinishPlaying(rawData: String) {

    }

    /**
     * Each of these three hooks receives the decoded message payload as reqId. Overrides should
     * call super to keep sessionActive in step.
     */
    open fun onDialogBegin(reqId: String) {
        sessionActive = true
    }

    open fun onDialogEnd(reqId: String, reason: String, rawData: String = "") {
        sessionActive = false
    }

    open fun onDialogCancelled(reqId: String) {
        sessionActive = false
    }

    open fun onTtsAudioData(data: ByteArray?) {


    }


    /**
     * The raw payload is logged before parsing, so it is recorded even when it is not valid JSON.
     */
    private fun handleEngineError(strData: String) {
        var code = 0
        var msg = ""
        var sessionId = ""
        SpeechMode.instance.error(BASE_TAG, getTag(), "onEngineError", strData);
        try {
            val jo = JSONObject(strData)
            code = jo.getInt("err_code")
            msg = jo.getString("err_msg")
            // reqid is read in its own try, so a payload without it still yields err_code and
            // err_msg. If err_code is missing, code stays 0 and onEngineError is still called.
            try {
                sessionId = jo.getString("reqid")
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        onEngineError(code, msg, sessionId, strData)

    }

    /**
     * Clears sessionActive for every error. Code 2099 is checked first and releases the core
     * client without a restart. Otherwise any code above 4011 restarts. For example, 4012
     * restarts, while 4011 or a parse-failure 0 only clears the session.
     */
    open fun onEngineError(code: Int, errMsg: String, reqId: String, rawData: String) {
        sessionActive = false
        if (code == 2099) {//鉴权过期，要release
            SpeechMode.instance.warn(
                BASE_TAG,
                "onEngineError",
                "Login Expired",
                rawData
            )
            SpeechSdk.instance.getCoreClient()?.release()
        } else if (code > 4011) {  //大于4011的是需要restart引擎的
            SpeechMode.instance.warn(
                BASE_TAG,
                "onEngineError",
                "error greater than 4011, restart",
                rawData
            )
            restartEngine()

        }
    }

    /**
     * Only asks the engine to stop. The restart itself happens when the engine later reports type
     * 1002 and onEngineStop sees the pending flag. With no listener, stop is not sent and the flag
     * stays set until the next stop.
     */
    open fun restartEngine(){
        restartPending = true;
        listener?.get()?.stop()
    }



}
