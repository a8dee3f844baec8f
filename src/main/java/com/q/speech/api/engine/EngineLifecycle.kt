package com.q.speech.api.engine

/**
 * Engine lifecycle interface: start / stop.
 */
interface EngineLifecycle {
    /**
     * Start the engine.
     */
    fun start()

    /**
     * Stop the engine.
     */
    fun stop()
}
