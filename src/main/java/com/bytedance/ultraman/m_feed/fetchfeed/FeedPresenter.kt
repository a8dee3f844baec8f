/*
 * A feed screen drives this contract: setup on view creation, refresh, paging with loadMore2,
 * author status sync, then release.
 */
package com.bytedance.ultraman.m_feed.fetchfeed

import android.os.Bundle
import android.view.View

interface FeedPresenter {

    fun refresh()

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun release()

    fun updateSubscribeStatus(uid: String, followStatus: Boolean?, blockStatus: Boolean?)

    fun loadMore2()

}
