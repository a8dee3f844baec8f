/*
 * Forwards player events to the tracker service's onEventV3.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.common.utility.Logger
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.applog.IBdtrackerService
import com.ss.android.ugc.playerkit.monitor.event.PlayerEventListener
import org.json.JSONObject

class PlayerEventReporter : PlayerEventListener {
    override fun onEvent(event: String?, params: JSONObject?) {
        try {
            val bdTrackerService = ServiceManager
                .getService<IBdtrackerService>(IBdtrackerService::class.java)
            // A missing service drops the event silently; any exception from the lookup or the
            // send is logged under the player tag instead of reaching the player.
            if (bdTrackerService != null) {
                bdTrackerService.onEventV3(event, params)
            }
        } catch (e: Exception) {
            Logger.e("player", "onEvent 1 error = $e")
        }
    }
}
