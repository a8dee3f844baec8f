/*
 * install puts a CrashRecorder in front of the existing default handler, and only once. For each
 * crash the recorder writes a text file under the app's files directory, then passes the crash on.
 * Recording is best effort: a failure while writing is logged, and the crash still reaches the
 * earlier handler.
 */
package com.ss.android.init.tasks

import android.content.Context
import android.os.Build
import android.util.Log
import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.app.AppContextHolder
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Crash capture: an uncaught exception is written to files/npth/crash_<time>.txt (thread, device,
 * stack) before the handler that was in place before this task handles it as usual.
 */
class NpthInitTask : InitTask() {

    override fun run() {
        install(AppContextHolder.getContext())
    }

    companion object {
        const val DIR = "npth"

        @JvmStatic
        fun install(context: Context) {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            // Keeps install from chaining a second recorder when it runs again and no other
            // handler was set in between.
            if (previous is CrashRecorder) {
                return
            }
            Thread.setDefaultUncaughtExceptionHandler(CrashRecorder(File(context.filesDir, DIR), previous))
        }
    }

    class CrashRecorder(
        private val dir: File,
        private val next: Thread.UncaughtExceptionHandler?
    ) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, error: Throwable) {
            try {
                dir.mkdirs()
                val stack = StringWriter().also { error.printStackTrace(PrintWriter(it)) }
                // The file is named by the current time in milliseconds, so two crashes in the
                // same millisecond share one file, and writeText lets the later replace the
                // earlier.
                File(dir, "crash_${System.currentTimeMillis()}.txt").writeText(
                    "thread: ${thread.name}\nmodel: ${Build.MODEL}\nsdk: ${Build.VERSION.SDK_INT}\n\n$stack"
                )
            } catch (e: Exception) {
                Log.e("NpthInitTask", "can't record crash", e)
            }
            // Called whether or not the file was written; with no earlier handler, nothing
            // follows.
            next?.uncaughtException(thread, error)
        }
    }
}
