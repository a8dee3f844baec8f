package com.q.speech.api.engine

/**
 * Engine combining engine lifecycle, text input and message listening.
 */
interface FullEngine : SpeechEngine2, TextSender, MessageListener {
    /**
     * Redeclared so FullEngine implementers must supply a name.
     */
    override fun getName(): String
}
