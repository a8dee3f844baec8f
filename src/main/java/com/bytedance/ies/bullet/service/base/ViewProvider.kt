package com.bytedance.ies.bullet.service.base

import android.view.View

/**
 * The caller supplies the attach and detach callbacks; the provider decides when they run.
 */
interface ViewProvider {

    /**
     * Create a overlay for current container.
     * @param attach listener when overlay added.
     * @param detach listener when overlay removed.
     * @return a [View] instance
     */
    fun createView(attach: () -> Unit, detach: () -> Unit): View
}
