/*
 * Lets the home page build its subscribe and recommend tabs from classes the feed module supplies.
 */
package com.bytedance.ultraman.i_feed

import androidx.fragment.app.Fragment

/**
 * The feed module's service: hands out the classes of the home page's two feed tabs; callers
 * create the instances.
 */
interface IFeedService {

    fun getSubscribeFeedFragment(): Class<out Fragment>

    fun getRecommendFeedFragment(): Class<out Fragment>
}
