/*
 * Creates and starts the HandlerThread on the first read of looper, then hands that same looper to
 * every later caller.
 */
package com.q.b.a.scheduler

import android.os.HandlerThread
import android.os.Looper

/** The SDK core's own background thread: init, activation answers and retries run on its looper. */
object InitThread {
    private val thread: HandlerThread by lazy { HandlerThread("qsdk-init").apply { start() } }

    val looper: Looper
        get() = thread.looper
}
