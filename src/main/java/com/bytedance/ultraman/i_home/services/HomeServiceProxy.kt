/*
 * Lets other modules ask for the home recommend feed by calling through ServiceManager.
 */
package com.bytedance.ultraman.i_home.services

import androidx.fragment.app.FragmentActivity
import com.bytedance.news.common.service.manager.ServiceManager

/** Calls the registered [IHomeService]; does nothing when none is registered. */
object HomeServiceProxy {

    /**
     * Looked up on every access, not cached, so a service registered later is found.
     */
    private val service: IHomeService?
        get() = ServiceManager.getService(IHomeService::class.java)

    @JvmStatic
    fun openHomeRecommendFeed(activity: FragmentActivity?) {
        service?.openHomeRecommendFeed(activity)
    }
}
