/*
 * Base logger where subclasses supply a tag suffix and a debug switch. Each level joins the given
 * tag and its non-null details into one message. The message goes to the logger from
 * CoreManager.getLogger() under "QSDK-" plus tag(), and Android logcat is used when that logger is
 * absent or returns false.
 */
package com.q.b.a.logging

import android.util.Log
import com.q.b.prefs.CoreManager

abstract class AbstractLogger {

    abstract fun tag(): String
    abstract fun isEnabled(): Boolean

    /**
     * Only debug consults isEnabled; info, warn and error always print.
     */
    fun debug(tag: String, vararg details: String?) {
        if (this.isEnabled()) {
            // Priorities 3 to 6 match Android's Log.DEBUG, INFO, WARN and ERROR constants.
            this.println(3, tag, *details)
        }
    }

    fun info(tag: String, vararg details: String?) {
        this.println(4, tag, *details)
    }

    fun warn(tag: String, vararg details: String?) {
        this.println(5, tag, *details)
    }

    fun error(tag: String, vararg details: String?) {
        this.println(6, tag, *details)
    }

    // Falls back to logcat when no external logger is set or it did not handle the message.
    private fun println(priority: Int, tag: String, vararg args: String?) {
        val content = this.buildMessage(tag, *args)
        val logger2 = CoreManager.getLogger()
        if (logger2 == null || !logger2.log(priority, "QSDK-" + this.tag(), content)) {
            Log.println(priority, "QSDK-" + this.tag(), content)
        }
    }

    /**
     * Null details are skipped, so buildMessage("a", "x", null, "y") gives "a - x - y".
     */
    private fun buildMessage(s: String, vararg strings: String?): String {
        val builder = StringBuilder(s)
        val parts = strings
        val count = strings.size

        for (index in 0 until count) {
            val str = parts[index]
            if (str != null) {
                builder.append(" - $str")
            }
        }

        return builder.toString()
    }
}
