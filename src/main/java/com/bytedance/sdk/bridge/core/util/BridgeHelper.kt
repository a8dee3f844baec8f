/*
 * Shares a global DefaultTarget registry and a main-looper Handler, and offers main-thread and
 * bridge-name helpers.
 */
package com.bytedance.sdk.bridge.core.util

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.bridge.context.DefaultTarget

internal object BridgeHelper {
    /**
     * The global [DefaultTarget].
     */
    val registry = DefaultTarget()

    val mainHandler = Handler(Looper.getMainLooper())

    fun getLastSegment(bridgeName: String): String {
        // Splits on literal dots, so "app.share" gives "share"; a name with no dots comes back
        // whole.
        return bridgeName.split("\\.".toRegex()).let {
            it[it.size - 1]
        }
    }

    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper() && Looper.getMainLooper().thread == Thread.currentThread()
}
