/*
 * Hands out one shared FeedEnterParams that uses all default values.
 */
package com.bytedance.ultraman.common_feed.enter.params

object DefaultFeedEnterParams {

    private val DEFAULT = FeedEnterParams()

    @JvmStatic
    fun getDefault(): FeedEnterParams {
        return DEFAULT
    }
}
