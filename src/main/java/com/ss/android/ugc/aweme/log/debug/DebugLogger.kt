/*
 * Sends debug messages to Log.d, but only when the app info reports a debug build.
 */
package com.ss.android.ugc.aweme.log.debug

import android.util.Log
import com.ss.android.ugc.playerkit.core.SimContext

object DebugLogger {

    fun debug(tag: String, msg: String) {
        if (SimContext.getAppInfo().isDebug()) Log.d(tag, msg)
    }
}
