package com.q.speech.api.engine

/**
 * Interface for checking engine availability
 */
interface AvailabilityCheck {
    /**
     * Shares its signature with SpeechEngine2.isAvailable, so one method can satisfy both.
     */
    fun isAvailable(): Boolean
}
