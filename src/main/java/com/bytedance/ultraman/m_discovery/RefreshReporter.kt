/*
 * Reports one explore_refresh event to EventTracker. Its params come from RuleParams and hold the
 * refresh method, the channel title and the channel id.
 */
package com.bytedance.ultraman.m_discovery

import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams

object RefreshReporter {

    fun reportRefresh(method: String, channelTitle: String?, channelId: String?) {
            // A null title or id is passed to put as it is; how it is stored depends on
            // RuleParams.
            val params = RuleParams.create()
                .put("refresh_method", method)
                .put("channel_title", channelTitle)
                .put("channel_id", channelId)
                .getParams().toMutableMap()
            EventTracker.report("explore_refresh", params)
    }

}
