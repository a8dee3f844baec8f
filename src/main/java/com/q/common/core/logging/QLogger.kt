/*
 * Supplies only the tag "core" and an always-on switch; every other part of logging comes from
 * AbstractLogger.
 */
package com.q.common.core.logging

import com.q.b.a.logging.AbstractLogger

/**
 * Logger of the SDK core (init, retries, preferences); goes to the app's Logger2 when one is set
 * on CoreManager, else to logcat, as every AbstractLogger.
 */
object QLogger : AbstractLogger() {

    override fun tag(): String {
        return "core"
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
