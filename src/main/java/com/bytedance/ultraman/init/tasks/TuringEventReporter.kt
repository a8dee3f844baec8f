/*
 * Singleton relaying each verification event to the monitor of the config currently registered
 * with TTAccountInit.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.bdturing.EventCallback
import com.ss.android.account.TTAccountInit
import org.json.JSONObject

object TuringEventReporter : EventCallback {
    override fun onEvent(event: String?, params: JSONObject?) {
        val accountConfig = TTAccountInit.getConfig()
        accountConfig.monitor.onEvent(event, params)
    }
}
