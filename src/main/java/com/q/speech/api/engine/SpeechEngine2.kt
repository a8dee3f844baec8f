package com.q.speech.api.engine

/**
 * Core engine contract; the start callback receives an integer code and may be omitted.
 */
interface SpeechEngine2 {
    /**
     * Start the engine, with an optional callback.
     */
    fun startEngine(callback: ((Int) -> Unit)? = null)

    /** Whether the engine is available. */
    fun isAvailable(): Boolean

    /** Whether the engine is running. */
    fun isRunning(): Boolean

    /** Name of the engine. */
    val name: String

    companion object
}
