/*
 * Shows a subscribe guide at most once per stored state. loadGuideState must run first: it sets
 * the flag from a Keva boolean, defaulting to true, and sets it false without a uid. onAidChanged
 * then posts SubscribeGuideEvent on a quick aid change. disableGuide turns the flag off both in
 * memory and in Keva.
 */
package com.bytedance.ultraman.common_feed.utils

import com.bytedance.keva.Keva
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.common_feed.event.SubscribeGuideEvent
import com.ss.android.ugc.aweme.utils.EventBusUtils

object TeenSubscribeGuide {

    private var lastAid: String? = null
    private var shouldShowGuide = false

    // Posts the guide event once a different aid arrives within 5 seconds.
    fun onAidChanged(currentAid: String?, lastTime: Long, currentTime: Long) {

        if (!shouldShowGuide) {
            return
        }
        if (currentAid == null) {
            return
        }
        // Only the first non-null aid is kept, and later calls compare against it.
        if (lastAid == null) {
            lastAid = currentAid
        } else if (lastAid!! != currentAid && currentTime - lastTime < 5000) {
            EventBusUtils.postEvent(SubscribeGuideEvent(currentAid))
            disableGuide()
        }
    }

    fun loadGuideState() {
        if (!AccountProxyService.userService().getHasUid()) {
            shouldShowGuide = false
            return
        }
        shouldShowGuide = Keva.getRepo("teen_subscribe_guide_repo").getBoolean("teen_subscribe_guide_key", true)
    }

    fun disableGuide() {
        shouldShowGuide = false
        Keva.getRepo("teen_subscribe_guide_repo").storeBoolean("teen_subscribe_guide_key", false)
    }

}
