/*
 * Implements the update framework's force-exit callback; the only action taken is writing one
 * debug log line.
 */
package com.bytedance.ultraman.m_update.customconfig

import android.content.Context
import android.util.Log
import com.ss.android.update.UpdateForceExitHandler

class ForceExitListener : UpdateForceExitHandler {
    override fun onForceExit(context: Context) {
        Log.d("forceexit", "force exit")
    }
}
