/*
 * Callbacks for engine start, intermediate messages, error codes and final results.
 */
package com.q.speech.api.engine

import com.q.speech.api.model.SpeechMessage

interface SpeechEngineListener {
    fun onStart()

    fun onMessage(speechMessage: SpeechMessage)

    fun onError(code: String)

    fun onResult(speechMessage: SpeechMessage)
}
