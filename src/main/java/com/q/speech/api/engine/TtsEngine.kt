package com.q.speech.api.engine

/**
 * TTS-specific engine that can notify about utterances.
 */
interface TtsEngine : SpeechEngine2, AnnotatedSender {
    /**
     * Defaults to "tts"; a class implementing this together with FullEngine must override it.
     */
    override val name: String
        get() = "tts"
}
