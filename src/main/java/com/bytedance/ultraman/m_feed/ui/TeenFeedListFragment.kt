/*
 * Hosts a feed list whose playback goes through a VideoPlayTracker controller and whose
 * pull-to-refresh gestures are passed on to the parent home page. On resume, the current view
 * holder resumes itself when it is a TeenFeedViewHolder; otherwise the base class resumes
 * playback. After either path, feed type 0 may show a profile-edit guide. Feed type 0 also loads
 * the subscribe guide state once the view exists.
 */
package com.bytedance.ultraman.m_feed.ui

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.core.TeenFeedViewHolder
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.quick.playback.QuickCardBase
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayTracker
import com.bytedance.ultraman.common_feed.utils.TeenSubscribeGuide
import com.bytedance.ultraman.i_home.HomePageView
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget.SwipeRefreshLayout

/**
 * Implementing WeakHandler.IHandler lets the handler below deliver its messages back to this
 * fragment through handleMsg.
 */
class TeenFeedListFragment(mobParams: FeedEnterParams, feedType: Int) : TeenBaseFeedFragment2(mobParams, feedType), WeakHandler.IHandler {
    private val handler = WeakHandler(this)

    /**
     * A TeenFeedViewHolder resumes through its own playOrResume, so the base resume logic is
     * skipped for it. The profile-guide check then runs on every resume, whichever branch was
     * taken.
     */
    override fun resumePlayer(isResumed: Boolean) {
        val holder = findCurrentHolder()
        if (holder !is TeenFeedViewHolder) {
            super.resumePlayer(isResumed)
        } else {
            holder.playOrResume()
        }
        val activity = getHostActivity()
        showProfileGuide(activity)
    }


    override fun handleMsg(msg: Message) {
    }

    override fun onAwemeChanged(changed: Boolean, oldItem: Aweme?, newItem: Aweme?) {
        if (oldItem != null && newItem != null && TextUtils.equals(oldItem.aid, newItem.aid)) {
        }
    }

    /**
     * The base fragment gets its playback controller from this factory, so this feed plays through
     * a VideoPlayTracker bound to the given fragment.
     */
    override fun createFeedController(fragment: KyBaseFragment): QuickCardBase {
        return VideoPlayTracker(fragment)
    }

    override fun onViewCreated(root: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // The safe cast yields null when the parent fragment is not a HomePageView, and every
        // SwipeDelegate callback then does nothing.
        refreshLayout.setOnSwipeChangeListener(SwipeDelegate(getHostFragment().parentFragment as? HomePageView))
        // Only feed type 0 loads the subscribe guide state; other feed types skip it.
        if (feedType == 0) {
            TeenSubscribeGuide.loadGuideState()
        }
    }

    /**
     * Gated by the same feed type 0 check, so other feed types never try the profile-edit popup.
     */
    private fun showProfileGuide(activity: Activity) {
        if (feedType == 0) {
            ProfileServiceProxy.tryPopupProfileEditGuidePage(activity)
        }
    }

    /**
     * Maps each refresh-layout swipe event to one home-page call: start to loading start, end to
     * loading end, move to scroll offset, cancel to scroll end, and finish to page refresh.
     */
    class SwipeDelegate(private val homePage: HomePageView?) : SwipeRefreshLayout.OnSwipeChangeListener {
        override fun onSwipeStart() {
            homePage?.onLoadingStart()
        }

        override fun onSwipeEnd() {
            homePage?.onLoadingEnd()
        }

        override fun onSwipeMove(dragDx: Float, dragDy: Float) {
            homePage?.onScrollOffset(dragDx, dragDy)
        }

        override fun onSwipeCancel() {
            homePage?.onScrollEnd()
        }

        override fun onSwipeFinish() {
            homePage?.onPageRefresh()
        }
    }
}
