package com.q.speech.api.engine

/**
 * Text input side of an engine; params is null when a caller passes no engine-specific options.
 */
interface TextSender {
    /** Set the user parameter. */
    fun sendText(userParam: String)

    /** Send text with optional params (engine-specific). */
    fun sendTextWithParams(input: String, params: Map<String, String>? = null)

    /** Set engine runtime flags. */
    fun setFlags(nlpEnabled: Boolean, asrEnabled: Boolean, ttsEnabled: Boolean)
    
    /** Release resources associated with the instance. */
    fun release()
}
