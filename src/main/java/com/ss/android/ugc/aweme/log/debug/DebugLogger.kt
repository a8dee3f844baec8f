package com.ss.android.ugc.aweme.log.debug

import android.util.Log
import com.ss.android.ugc.playerkit.sim.SimContext

object DebugLogger {

    fun debug(tag: String, msg: String) {
        // The config is read on every call, so toggling logging takes effect immediately.
        if (SimContext.appConfig().isLogEnabled()) Log.d(tag, msg)
    }
}
