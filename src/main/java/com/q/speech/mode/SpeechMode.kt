package com.q.speech.mode

import com.q.b.a.logging.AbstractLogger

/**
 * Logger under the "speech" tag; logging is always enabled, with no runtime switch.
 */
object SpeechMode : AbstractLogger() {
    override val isEnabled: Boolean
        get() =  true
    override val tag: String
        get() = "speech"
}
