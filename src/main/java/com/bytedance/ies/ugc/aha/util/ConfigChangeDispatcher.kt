/*
 * Passes a configuration change synchronously to each listener in a private list, in insertion
 * order.
 */
package com.bytedance.ies.ugc.aha.util

import android.content.res.Configuration

object ConfigChangeDispatcher {

    private val listeners = ArrayList<Listener>()

    interface Listener {
        fun onConfigChanged(config: Configuration)
    }

    fun dispatch(config: Configuration) {
        listeners.forEach {
            it.onConfigChanged(config)
        }
    }

}
