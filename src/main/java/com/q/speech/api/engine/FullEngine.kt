package com.q.speech.api.engine

/**
 * Engine combining engine lifecycle, text input and message listening.
 */
interface FullEngine : SpeechEngine2, TextSender, MessageListener {
    /**
     * Redeclared so FullEngine implementers must supply a name.
     */
    override val name: String

    /** Listens once: recognition with/without VAD auto stop, full link (understanding), audio forwarding. */
    fun startAsr(withVad: Boolean, withFullLink: Boolean, withRecorderCallback: Boolean)

    fun stopAsr()

    /** Keeps the engine running and listening for the wake-up word. */
    fun startWakeUp()

    /** Wakes the engine as if the wake-up word was heard. */
    fun forceWakeup(needAnswer: Boolean, param: String)
}
