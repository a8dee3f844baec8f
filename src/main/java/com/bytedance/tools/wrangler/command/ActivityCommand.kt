/*
 * Base for activity commands: executeBracketed strips a two-character prefix and a trailing
 * bracket, then execute handles the result, by default through run.
 */
package com.bytedance.tools.wrangler.command

import android.app.Activity

import java.io.IOException

abstract class ActivityCommand {

    abstract fun getKey(): String

    abstract fun run(activity: Activity, command: String): Boolean

    @Throws(IOException::class)
    fun executeBracketed(activity: Activity, command: String, sb: StringBuilder): Boolean {
        // For example, "A[go]" passes "go"; a string of length two or less, or one without a
        // closing bracket, returns false.
        if (command.length > 2 && command.endsWith("]")) {
            return execute(activity, command.substring(2, command.length - 1), sb)
        }
        return false
    }

    @Throws(IOException::class)
    open fun execute(activity: Activity, prueCommand: String, sb: StringBuilder): Boolean {
        return run(activity, prueCommand)
    }
}
