// Stand-in for the captcha SDK's logger (bdturing core, not served): writes to the Android log.
package com.bytedance.bdturing

import android.util.Log

object Logger2 {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.w("BdTuring", e)
    }
}
