/*
 * Hands out the two feed fragment classes through one lazily found IFeedService.
 */
package com.bytedance.ultraman.i_feed

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.ServiceManager

/**
 * Reaches the feed service registered for [IFeedService] (declared in META-INF/services).
 */
object FeedServiceProxy {

    /**
     * Found on first access; with none registered that access throws, and the next access tries
     * again.
     */
    private val service: IFeedService by lazy {
        ServiceManager.getService(IFeedService::class.java)
            ?: throw IllegalStateException("no IFeedService registered")
    }

    /**
     * Asks the service on every read.
     */
    val subscribeFeedFragment: Class<out Fragment>
        get() = service.getSubscribeFeedFragment()

    val recommendFeedFragment: Class<out Fragment>
        get() = service.getRecommendFeedFragment()
}
