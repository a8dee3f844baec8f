/*
 * Keeps a wait visible for at least a set time by parking the latest result callback behind a
 * main-looper timer. waiting and pending are plain unsynchronised fields, and the timer body runs
 * on the main thread.
 */
package com.bytedance.mivezo.utils

import android.os.Handler
import android.os.Looper

/**
 * Holds a result back until a minimum wait has passed: start(ms) opens the wait, a result that
 * arrives meanwhile is handed to runWhenDone and runs when the wait ends (on the main thread);
 * after that isWaiting() is false and results are shown at once.
 */
class RequestThrottle {
    private val handler = Handler(Looper.getMainLooper())
    private var waiting = false
    private var pending: (() -> Unit)? = null

    fun start(millis: Long) {
        waiting = true
        handler.postDelayed({
            // waiting is cleared before the held action runs, so an action that calls runWhenDone
            // again runs at once instead of being stored.
            waiting = false
            val action = pending
            pending = null
            action?.invoke()
        }, millis)
    }

    fun isWaiting(): Boolean = waiting

    /** Runs the action when the wait ends, or now if none is open; a newer action replaces one held. */
    fun runWhenDone(action: () -> Unit) {
        if (waiting) {
            pending = action
        } else {
            action.invoke()
        }
    }
}
