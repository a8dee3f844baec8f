/*
 * Supplies the detail page's feed controller to the base feed machinery. It ignores item-change
 * callbacks and provides a VideoPlayTracker as the card controller. To resume, it asks the current
 * holder to play when that holder is a TeenFeedViewHolder, and otherwise defers to the base
 * implementation.
 */
package com.ss.android.ugc.aweme.teen.detailfeed.ui.fragment

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.core.TeenFeedViewHolder
import com.bytedance.ultraman.common_feed.quick.playback.QuickCardBase
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayTracker
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

class TeenDetailFeedDelegate : TeenBaseFeedFragment2(feedType = 1) {

    override fun onAwemeChanged(flag: Boolean, oldPosition: Aweme?, newPosition: Aweme?) {

    }

    override fun resumePlayer(boolean: Boolean) {
        val holder = findCurrentHolder()
        // Any other holder type, including none at all, falls back to the base resume so that
        // playback still gets a resume request.
        if (holder !is TeenFeedViewHolder) {
            super.resumePlayer(boolean)
        } else {
            holder.playOrResume()
        }
    }

    override fun createFeedController(kyBaseFragment: KyBaseFragment): QuickCardBase {
        return VideoPlayTracker(kyBaseFragment)
    }
}
