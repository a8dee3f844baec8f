package com.bytedance.ies.bullet.service.base

/**
 * Checks the ready status.
 */
interface ReadyStateChecker {

    /**
     * Returns true if the container is ready when called.
     */
    fun isReady(): Boolean
}
