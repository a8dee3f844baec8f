/*
 * Hands IFeedService callers the teen subscribe and recommend fragment classes, not instances, so
 * the caller creates the fragments itself.
 */
package com.bytedance.ultraman.m_feed

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.bytedance.ultraman.i_feed.IFeedService
import com.bytedance.ultraman.m_feed.ui.TeenRecommendFeedFragment
import com.bytedance.ultraman.m_feed.ui.TeenSubscribeFeedFragment

/**
 * Keeps the class and its name through code shrinking.
 */
@Keep
class RecommendFeedServiceImpl : IFeedService {

    override fun getSubscribeFeedFragment(): Class<out Fragment> {
        return TeenSubscribeFeedFragment::class.java
    }

    override fun getRecommendFeedFragment(): Class<out Fragment> {
        return TeenRecommendFeedFragment::class.java
    }
}
