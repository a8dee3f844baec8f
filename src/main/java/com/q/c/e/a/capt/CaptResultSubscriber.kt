/*
 * Turns capt engine callbacks into SpeechEngineListener calls. onEngineStart keeps the start data
 * as the record name. onFinalResult parses the raw result according to language, hands the
 * listener a wav path built from that name, then sends message 28 carrying the parsed result.
 * Engine errors go to the listener as message 6 with a SpeechError through onResult.
 */
package com.q.c.e.a.capt

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.q.b.a.util.JsonUtils
import com.q.speech.api.engine.CaptLanguageType
import com.q.speech.api.engine.SpeechEngineListener
import com.q.speech.api.model.SpeechCaptResult
import com.q.speech.api.model.SpeechError
import com.q.c.message.SpeechMessageCenter
import com.q.speech.engine.base.BaseMessageSubscriber
import com.q.speech.mode.SpeechMode as SpeechLogger
import org.json.JSONException
import org.json.JSONObject

class CaptResultSubscriber(messageCenter: SpeechMessageCenter) : BaseMessageSubscriber(
    messageCenter
) {

    private val TAG: String
        get() = "AILab-CaptEngine"

    override fun getTag(): String = TAG

    private var recordName: String? = null

    private var callback: SpeechEngineListener? = null
    private var language: CaptLanguageType? = null

    private var captDir: String? = null

    private val messageCenter2 = messageCenter

    fun setCallback(callback: SpeechEngineListener?) {
        this.callback = callback
    }

    override fun onEngineStart(stdData: String) {
        super.onEngineStart(stdData)
        SpeechLogger.info(TAG, "onEngineStart", stdData)
        this.recordName = stdData
        this.callback?.onStart()
    }

    @Throws(JSONException::class)
    override fun onFinalResult(rawData: String, engineType: Long) {
        super.onFinalResult(rawData, engineType)
        SpeechLogger.info(TAG, "onFinalResult", rawData)

        var mddCallbackResp: Any? = null
        // CHN parses the whole raw JSON as SpeechCaptResult. ENG parses only the
        // "mdd_callback_result" string field as MddCallbackResp, and optString gives "" when that
        // field is absent. Any other value, including null, yields Unit as the message data.
        when (language) {
            CaptLanguageType.CHN -> {
                mddCallbackResp = JsonUtils.fromJson<SpeechCaptResult>(rawData, SpeechCaptResult::class.java)
            }

            CaptLanguageType.ENG -> {
                // Malformed rawData makes JSONObject throw the JSONException declared on this
                // method.
                val valueObject = JSONObject(rawData)
                val result = valueObject.optString("mdd_callback_result")
                mddCallbackResp =
                    JsonUtils.fromJson(result, PB_QuerySdk.MddCallbackResp::class.java)
            }

            else -> mddCallbackResp = Unit
        }

        // The record path goes out through onError before the result message. With no record name
        // it becomes "rec_.wav" under captDir.
        callback?.onError(handleEngineError(recordName ?: ""))
        callback?.onMessage(messageCenter2.obtainMessage(28).apply {
            data = mddCallbackResp
        })
        // Cleared so that a later result without a new start does not reuse the old name.
        recordName = null
    }

    override fun onEngineError(errCode: Int, errMsg: String, reqId: String, rawData: String) {
        super.onEngineError(errCode, errMsg, reqId, rawData)
        SpeechLogger.error(TAG, "onEngineError", rawData)
        callback?.onResult(messageCenter2.obtainMessage(6).apply {
            this.data = SpeechError(errCode, errMsg, reqId)
        })
    }

    /**
     * Joins captDir and "rec_<name>.wav" with exactly one slash: "/a" or "/a/" with name "r1" both
     * give "/a/rec_r1.wav". Returns "" when captDir is null.
     */
    private fun handleEngineError(captFileName: String): String {
        val path = this.captDir
        if (path != null) {
            val caseDir = "rec_${captFileName}.wav"
            return "$path${if (path.endsWith("/")) caseDir else "/$caseDir"}"
        }
        return ""
    }
}
