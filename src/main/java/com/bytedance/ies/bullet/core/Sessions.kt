/*
 * A process-wide map from bid to session source.
 */
package com.bytedance.ies.bullet.core

import java.util.concurrent.ConcurrentHashMap

/** The bullet of each bid; a later one replaces the earlier. */
object Sessions {
    /**
     * A concurrent map, so put can be called from any thread without extra locking.
     */
    private val sessions = ConcurrentHashMap<String, SessionSource>()

    fun put(bid: String, source: SessionSource) {
        sessions[bid] = source
    }
}
