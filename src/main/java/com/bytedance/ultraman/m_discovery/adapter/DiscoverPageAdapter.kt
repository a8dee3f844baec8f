/*
 * Pager adapter with one channel per page. Page titles come from channelList by position, while
 * the fragments are handled by the base adapter. updatePages replaces both lists together, so
 * channels and fragments keep the same order.
 */
package com.bytedance.ultraman.m_discovery.adapter

import androidx.fragment.app.FragmentManager

import com.bytedance.ultraman.m_discovery.model.Channel
import com.bytedance.ultraman.m_discovery.utils.KyBaseFragmentPagerAdapter
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

class DiscoverPageAdapter(
    fm: FragmentManager,
    channels: List<Channel>,
    mFragments: List<KyBaseFragment>
) :
    KyBaseFragmentPagerAdapter(fm, mFragments) {
    private var channelList: List<Channel> = channels

    fun updatePages(
        newChannels: List<Channel>,
        newFragments: List<KyBaseFragment>
    ) {
        channelList = newChannels
        setFragments(newFragments)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Throws if position is past the end of the channel list.
        return channelList[position].channelName
    }
}
