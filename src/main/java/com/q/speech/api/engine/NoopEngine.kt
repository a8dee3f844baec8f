package com.q.speech.api.engine

/**
 * No-op implementation of [FullEngine] and [TtsEngine]; every operation has empty behavior.
 */
class NoopEngine private constructor() : FullEngine, TtsEngine {

    /**
     * The callback is never invoked, so callers must not wait on it.
     */
    override fun startEngine(callback: ((Int) -> Unit)?) {
        // no-op
    }

    /**
     * Sets the user parameter. This no-op implementation does nothing.
     * @param userParam The user parameter.
     */
    override fun sendText(userParam: String) {
        // no-op
    }

    /**
     * Sends a text message with additional parameters. This no-op implementation does nothing.
     * @param input The text message to send.
     * @param params Additional optional parameters.
     */
    override fun sendTextWithParams(input: String, params: Map<String, String>?) {
        // no-op
    }

    /**
     * Notifies TTS content. This no-op implementation does nothing.
     * @param content The content of the TTS output.
     * @param ttsId An identifier for the TTS message.
     * @param params Additional optional parameters.
     */
    override fun notifyTts(content: String, ttsId: String, params: Map<String, String>?) {
        // no-op
    }

    /**
     * Called when a message is received. This no-op implementation does nothing.
     * @param flag A boolean flag.
     * @param payload The received message payload.
     */
    override fun onMessage(flag: Boolean, payload: String) {
        // no-op
    }

    /**
     * Sets a number of boolean flags to control engine behavior. This no-op implementation does nothing.
     * @param nlpEnabled Natural language processing enabled flag.
     * @param asrEnabled Automatic speech recognition enabled flag.
     * @param ttsEnabled Text-to-speech enabled flag.
     */
    override fun setFlags(nlpEnabled: Boolean, asrEnabled: Boolean, ttsEnabled: Boolean) {
        // no-op
    }

    /**
     * Returns the name of the engine.
     * @return An empty string.
     */
    override val name: String = ""

    override fun startAsr(withVad: Boolean, withFullLink: Boolean, withRecorderCallback: Boolean) {
    }

    override fun stopAsr() {
    }

    override fun startWakeUp() {
    }

    override fun forceWakeup(needAnswer: Boolean, param: String) {
    }

    /**
     * Reports itself unavailable and not running, so callers checking these skip it.
     */
    override fun isAvailable(): Boolean = false

    override fun isRunning(): Boolean = false

    /**
     * Releases resources associated with the engine. This no-op implementation does nothing.
     */
    override fun release() {
        // no-op
    }

    /**
     * Called when the message listener is closed. This no-op implementation does nothing.
     */
    override fun onClose() {
        // no-op
    }

    /**
     * The shared instance is held here and created on first request.
     */
    companion object {
        private var instance: NoopEngine? = null

        // Lazily creates the shared instance.
        private fun createIfAbsent(): NoopEngine? {
            // The check and assignment are not synchronized, so concurrent first calls may each
            // create a separate instance.
            if (instance == null) {
                instance = NoopEngine()
            }
            return instance
        }

        /**
         * The non-null assertion holds because createIfAbsent assigns the instance before
         * returning it.
         */
        fun getInstance(): NoopEngine = createIfAbsent()!!
    }
}
