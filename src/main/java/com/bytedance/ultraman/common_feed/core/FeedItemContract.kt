/*
 * Declares what a feed item exposes: its bound aweme and dataCenter, binding at a position, and
 * hooks for page selection, showing and recycling.
 */
package com.bytedance.ultraman.common_feed.core

import com.bytedance.ultraman.basemodel.Aweme
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter

interface FeedItemContract {
    val aweme: Aweme?

    val dataCenter: DataCenter?

    fun bindAweme(aweme: Aweme?, position: Int)

    fun onPageSelected(position: Int)

    fun onShow()

    fun onRecycle()
}
