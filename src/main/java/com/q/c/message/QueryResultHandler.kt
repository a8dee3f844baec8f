/*
 * Takes one NLP query response and passes it to the speech engine in three steps. Non-empty NLG
 * content with a TTS config goes to the NLG listener together with the final flag. Session info
 * updates the user parameters, and the resulting string is sent as text. The query config is
 * validated last.
 */
package com.q.c.message

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.q.sdk.SpeechSdk

/**
 * nlp结果数据分类处理
 */
object QueryResultHandler {

    /**
     * 处理带nlp结果的响应
     *
     * @param qNlpResp nlp部分proto数据
     */
    fun handleNlpResponse(qNlpResp: PB_QuerySdk.QueryNlpResp, isFinal: Boolean) {
        //发音处理
        if (qNlpResp.nlpResult.nlgResult.nlgContent.isNotEmpty() && qNlpResp.queryConfig.ttsConfig != null) {
            SpeechSdk.getEngine()?.let { qc ->
                val content = qNlpResp?.nlpResult?.nlgResult?.nlgContent ?: ""
                val param = qNlpResp?.nlpResult?.nlgResult?.nlgParam
                qc.setNlgListener(Triple(first = content, second = param ?: PB_QuerySdk.NlgParam(), third = isFinal))
            }
        }

        //userParam字段处理
        qNlpResp.sessionInfo?.let { sessionInfo ->
            val sessionInfoString = SpeechSdk.getEngine()?.updateAndGetUserParamString(
                sessionInfo = sessionInfo,
            ) ?: ""
            // If the engine is unavailable, an empty string is still sent.
            SpeechSdk.getSpeechEngine().sendText(sessionInfoString)
        }
        //config字段处理
        SpeechSdk.getEngine()?.validateConfig(queryConfig = qNlpResp.queryConfig)
    }
}
