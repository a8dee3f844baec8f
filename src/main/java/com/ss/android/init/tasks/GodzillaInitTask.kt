/*
 * Wraps the process-wide default uncaught-exception handler once. The wrapper drops one kind of
 * crash and hands every other one to the handler it replaced.
 */
package com.ss.android.init.tasks

import android.util.Log
import com.bytedance.lego.init.task.InitTask
import java.util.concurrent.TimeoutException

/**
 * Guards against a known system fault: the finalizer watchdog thread throws a TimeoutException
 * when an object's finalize() runs long (a system slowdown, not an app error), which would kill
 * the app. That one is logged and dropped; every other uncaught exception goes on to the handler
 * that was in place before.
 */
class GodzillaInitTask : InitTask() {

    override fun run() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // A guard at the head of the chain means the task already ran; a handler set on top of the
        // guard since then would still be wrapped again.
        if (previous is SystemFaultGuard) {
            return
        }
        Thread.setDefaultUncaughtExceptionHandler(SystemFaultGuard(previous))
    }

    class SystemFaultGuard(private val next: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, error: Throwable) {
            if (isFinalizerTimeout(thread, error)) {
                Log.w("Godzilla", "dropped finalizer timeout", error)
                return
            }
            // With no earlier handler, nothing runs after this.
            next?.uncaughtException(thread, error)
        }

        /**
         * Both checks must hold: a TimeoutException on any other thread, or a different error on
         * the watchdog thread, goes on to next.
         */
        fun isFinalizerTimeout(thread: Thread, error: Throwable) =
            thread.name == "FinalizerWatchdogDaemon" && error is TimeoutException
    }
}
