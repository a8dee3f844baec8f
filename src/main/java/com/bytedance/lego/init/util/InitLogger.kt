/*
 * Writes info-level logcat messages under LegoInit unless another tag is given.
 */
package com.bytedance.lego.init.util

import android.util.Log

/** Log output of the start-up scheduler. */
object InitLogger {
    private const val TAG = "LegoInit"

    fun log(tag: String = TAG, msg: String) {
        Log.i(tag, msg)
    }
}
