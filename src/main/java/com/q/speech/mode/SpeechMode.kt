package com.q.speech.mode

import com.q.b.a.logging.AbstractLogger

/**
 * Logger under the "speech" tag; logging is always enabled, with no runtime switch.
 */
object SpeechMode : AbstractLogger() {
    override fun isEnabled(): Boolean = true
    override fun tag(): String = "speech"

    /** Callers reach the object through `instance` too. */
    val instance: SpeechMode
        get() = this
}
