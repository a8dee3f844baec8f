/*
 * Implementations receive each message with an integer type; applyFilters reports interception
 * separately from delivery.
 */
package com.q.speech.api.dispatch

import com.q.speech.api.model.SpeechMessage

/**
 * Hands a speech message to the subscribers; filters may intercept a message first.
 */
interface MessageDispatcher {
    fun dispatch(type: Int, msg: SpeechMessage)

    /** True when a filter intercepts the message. */
    fun applyFilters(msg: SpeechMessage): Boolean
}
