/*
 * Receives dispatched speech messages, called with the message type and body.
 */
package com.q.speech.api.dispatch

import com.q.speech.api.model.SpeechMessage

interface MessageSubscriber {
    fun onMessage(type: Int, msg: SpeechMessage)
}
