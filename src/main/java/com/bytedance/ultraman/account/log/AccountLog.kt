/*
 * Forwards account messages to ALog at info level, and the two tagged overloads do the same.
 * println writes straight to android.util.Log, bypassing ALog.
 */
package com.bytedance.ultraman.account.log

import com.bytedance.ultraman.log.ALog

/**
 * Account logging, all under one tag unless a tag is given.
 */
object AccountLog {
    private const val TAG = "AccountLog"

    @JvmStatic
    fun log(message: String) = ALog.i(TAG, message)

    @JvmStatic
    fun log(tag: String, message: String) = ALog.i(tag, message)

    @JvmStatic
    fun logTagged(tag: String, message: String) = ALog.i(tag, message)

    @JvmStatic
    fun println(priority: Int, tag: String, message: String) = android.util.Log.println(priority, tag, message)
}
