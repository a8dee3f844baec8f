/*
 * Writes x-element errors to logcat at error level.
 */
package com.bytedance.ies.xelement.common.log

import android.util.Log

/** Log of the x-elements (audio player, pickers, ...): errors go to logcat under the caller's tag. */
object XElementLogger {
    @JvmStatic
    fun error(tag: String, message: String?) {
        // A null message is logged as an empty string.
        Log.e(tag, message ?: "")
    }
}
