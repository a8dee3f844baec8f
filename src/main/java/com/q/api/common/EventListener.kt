/*
 * Receives messages as a code string paired with a message string.
 */
package com.q.api.common

interface EventListener {
    fun onMessage(code: String, msg: String)
}
