package com.q.speech.api.engine

/**
 * Message callback interface.
 */
interface MessageListener {
    /**
     * Called when a message is received.
     */
    fun onMessage(flag: Boolean, payload: String)

    /**
     * Called when the listener is closed.
     */
    fun onClose()

    /**
     * Empty companion, present so extension members can be attached to MessageListener.
     */
    companion object
}
