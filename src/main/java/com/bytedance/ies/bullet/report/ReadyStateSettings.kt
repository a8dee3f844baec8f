/*
 * An immutable setting made only through its Builder; the private constructor blocks direct
 * creation.
 */
package com.bytedance.ies.bullet.report

/** Whether a bullet's reporter tells each container event (readyState) besides its errors. */
class ReadyStateSettings private constructor(val readyState: Boolean) {
    class Builder {
        /**
         * Stays off unless readyState(true) is called.
         */
        private var readyState = false

        fun readyState(readyState: Boolean) = apply { this.readyState = readyState }

        fun build() = ReadyStateSettings(readyState)
    }
}
