package com.q.speech.api.engine

/**
 * Announces TTS output content under a caller-chosen id.
 */
interface AnnotatedSender {
    /** Notify TTS output content. */
    fun notifyTts(content: String, ttsId: String, params: Map<String, String>?)
}
