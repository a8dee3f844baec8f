/*
 * Keeps one mutable common request and builds NLP requests, user-parameter JSON and NLG request
 * JSON from it. validateConfig stores a fetched config, and its ttsConfig later supplies default
 * NLG parameters. copyCommonFields gives the NLP request the common request's query, session,
 * custom and metadata sections. sendQuery fills the NLG section and serializes it, then resets the
 * overrides, so each call's map affects only that call.
 */
package com.q.c.speechclient

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.MddInfo
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.MetaData
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.NlgParam
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.NlgResult
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.NlpConfig
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.QSdkCommonReq
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.QueryConfig
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.QueryInfo
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.QueryNlpReq
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk.SessionInfo
import com.q.b.a.util.JsonUtils
import com.q.sdk.SpeechSdk
import com.q.speech.mode.SpeechMode
import com.q.speech.api.query.QueryClient

class QSpeechContext : QueryClient {
    companion object {
    }

    /**
     * Null until validateConfig receives a non-null config; sendQuery reads its ttsConfig as the
     * fallback NLG parameters.
     */
    private var queryConfig: QueryConfig? = null
    private val commonReq = QSdkCommonReq()
    /**
     * Holds content, parameters and a flag. It is consumed by the next sendQuery whose content
     * equals the first element, and that call reports playing as the negation of the third.
     */
    private var pendingNlgConfig: Triple<String, NlgParam, Boolean>? = null
    private val nlpReq : QueryNlpReq = QueryNlpReq()
    private val metaData = MetaData().apply {
        nlpConfig = NlpConfig()
    }

    /**
     * Creates the query, session, metadata and NLG sections up front, so the session clearing and
     * NLG writes later in this class have objects to write into.
     */
    init {
        commonReq.apply {
            buildCommonReq()
            queryInfo = QueryInfo()
            sessionInfo = SessionInfo()
            metaData = MetaData()
            nlgRequest = NlgResult()
        }
    }

    /**
     * A null config returns false and leaves any earlier stored config in place.
     */
    override fun validateConfig(config: QueryConfig?): Boolean {
        return config?.let {
            queryConfig = it
            SpeechMode.info("QSpeechContext", "updateQueryConfig", JsonUtils.instance.toJson(nlpReq))
            true
        } ?:false
    }

    /**
     * Returns the same nlpReq instance on every call, refreshed from commonReq, with the input
     * text written into its query info.
     */
    override fun buildNlpRequest(inputText: String): QueryNlpReq {
        return nlpReq.copyCommonFields(commonReq).apply {
            queryInfo?.input = inputText
            SpeechMode.info("QSpeechContext", "generateNlpReq", JsonUtils.toJsonString(this))
        }
    }

    override fun updateAndGetUserParamString(
        clearSession: Boolean,
        authKey: String?,
        sessionInfo: SessionInfo?,
        mddInfo: MddInfo?
    ): String {
        // An explicit authKey takes precedence over the handler's session id.
        commonReq.buildCommonReq(authKey).apply {
            // Clearing blanks nlpSession and messageId on both requests. Otherwise a non-null
            // sessionInfo replaces both requests' session info, and null keeps the current one.
            if(clearSession) {
                this.sessionInfo.nlpSession = ""
                this.sessionInfo.messageId = ""
                nlpReq.sessionInfo.nlpSession = ""
                nlpReq.sessionInfo.messageId = ""
            } else {
                sessionInfo?.let {
                    this.sessionInfo = it
                    nlpReq.sessionInfo = it
                }
            }
            // Assigned unconditionally, so passing null clears any earlier mddInfo.
            this.mddInfo = mddInfo
        }.also {
            SpeechMode.info("QSpeechContext", "generateNlpReqString", serializeRequest(it))
        }
        // Keeps nlpReq in step with the updated common request; the returned string is the whole
        // common request as JSON.
        nlpReq.copyCommonFields(commonReq)
        return serializeRequest(commonReq)
    }

    /**
     * Fields are refreshed only when SpeechSdk.eventHandler is set; otherwise the previous values
     * stay.
     */
    private fun QSdkCommonReq.buildCommonReq(authKey: String? = null): QSdkCommonReq {
        return this.apply {
            SpeechSdk.eventHandler?.let { handler ->
                this.authKey = authKey ?: handler.getSessionId()
                clientInfo = handler.getClientInfo()
                productInfo = handler.getProductInfo()
                basicInfo = handler.getBasicInfo()
            }
        }
    }

    /**
     * Assigns the common request's query, session, custom and metadata sections onto this request
     * and returns it for chaining.
     */
    private fun QueryNlpReq.copyCommonFields(req: QSdkCommonReq): QueryNlpReq {
        return this.apply {
            queryInfo = req.queryInfo
            sessionInfo = req.sessionInfo
            customInfo = req.customInfo
            metaData = req.metaData
        }
    }

    override fun setNlgListener(config: Triple<String, NlgParam, Boolean>) {
        pendingNlgConfig = config
    }

    override fun sendQuery(
        content: String,
        type: String,
        map: Map<String, String>?
    ): Pair<Boolean, String> {
        // Snapshot of the ttsConfig values, taken only in the fallback branch and used to restore
        // them after the reset.
        var savedTts: NlgParam? = null
        return commonReq.nlgRequest.run {
            nlgContent = content
            nlgType = type
            // A pending config registered for this exact content is used once; otherwise fall back to the TTS config
            val isPlaying = pendingNlgConfig?.takeIf { it.first == content }?.let {
                // Example: with pendingNlgConfig ("hi", p, false), sendQuery("hi", …) uses p,
                // clears the entry and returns true first. sendQuery("bye", …) instead keeps the
                // entry and returns false.
                nlgParam = it.second
                pendingNlgConfig = null
                !it.third
            } ?: false.also {
                // With no stored config or no ttsConfig, a fresh NlgParam with default values is
                // used.
                nlgParam = queryConfig?.ttsConfig?.also { tts -> savedTts = copyNlgFields(tts, NlgParam()) } ?: NlgParam()
            }
            // Each map key overrides one field. Numeric keys that fail toIntOrNull are ignored, so
            // speed "fast" leaves speed unchanged. "language" is set on the NLG result rather than
            // on the parameters.
            map?.let { params ->
                nlgParam?.apply {
                    params["voice"]?.let { voice = it }
                    params["voiceType"]?.let { voiceType = it }
                    params["speed"]?.toIntOrNull()?.let { speed = it }
                    params["ttsProvider"]?.let { ttsProvider = it }
                    params["rate"]?.toIntOrNull()?.let { rate = it }
                    params["volume"]?.toIntOrNull()?.let { volume = it }
                    params["pitch"]?.toIntOrNull()?.let { pitch = it }
                    params["encoding"]?.let { encoding = it }
                    params["business"]?.let { business = it }
                    params["tn_mode"]?.toIntOrNull()?.let { tnMode = it }
                    params["language"]?.let { this@run.language = it }
                    // Any non-null map, even an empty one, turns both cache flags on whenever
                    // nlgParam exists.
                    readCache = true
                    writeCache = true
                }
            }
            // Refreshes auth and client info, then serializes the whole common request; the
            // returned pair is (isPlaying, json).
            commonReq.buildCommonReq(null).let { req ->
                serializeRequest(req).also {
                    SpeechMode.info("QSpeechContext", "generateNlgReqString", it)
                }
            }.let { isPlaying to it }
        }.also {
            // The reset clears override fields after serialization so the next call does not
            // inherit them. It leaves pitch, readCache and writeCache as set, and when the
            // ttsConfig object was used its saved values are put back afterwards.
            resetNlgParams(commonReq.nlgRequest)
            savedTts?.let { saved -> commonReq.nlgRequest.nlgParam?.let { copyNlgFields(saved, it) } }
        }

    }

    /**
     * Copies twelve fields and returns the target, so copying into a fresh NlgParam makes a
     * snapshot.
     */
    private fun copyNlgFields(from: NlgParam, to: NlgParam): NlgParam {
        return to.apply {
            voice = from.voice
            voiceType = from.voiceType
            speed = from.speed
            ttsProvider = from.ttsProvider
            rate = from.rate
            volume = from.volume
            pitch = from.pitch
            encoding = from.encoding
            business = from.business
            tnMode = from.tnMode
            readCache = from.readCache
            writeCache = from.writeCache
        }
    }

    /**
     * A null result or a null nlgParam skips that part of the reset.
     */
    private fun resetNlgParams(result: NlgResult?) {
        result?.apply {
            nlgParam?.apply {
                voice = ""
                voiceType = ""
                speed = 0
                ttsProvider = ""
                rate = 0
                volume = 0
                encoding = ""
                business = ""
                tnMode = 0
            }
            language = ""
        }
    }

    /**
     * Produces the JSON used for both logging and the returned strings.
     */
    private fun serializeRequest(req: QSdkCommonReq): String{
        return  JsonUtils.toJsonString(req)
    }
}
