/*
 * Shows an album's episodes as a paged feed with a top title bar and pushes layout and playback
 * changes into a shared PlayControlContext. onCreate reads the album info from the host fragment's
 * arguments. onViewCreated binds the views, subscribes to view-model LiveData and passes scroll
 * start and end flags to the current holder's dataCenter. Observers turn activity view-model
 * changes into numbered events on the play-control context, which only receives them once
 * setPlayControlContext has supplied it. refreshFeedData seeds the adapter at the saved episode,
 * and orientation changes toggle paging, the top bar and margins.
 */
package com.bytedance.ultraman.m_album_feed.ui.panel

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.ugc.aha.util.UtilProvider
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedAdapter
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.utils2.isAwemeMatch
import com.bytedance.ultraman.common_feed.quick.playback.QuickCardBase
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.track.AlbumPlayTracker
import com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumFeedAdapter
import com.bytedance.mivezo.m_album_feed.ui.playcontrol.PlayControlContext
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import kotlin.LazyThreadSafetyMode

/**
 * Detail panel of teen album.
 */
class TeenAlbumPanelFragment : TeenBaseFeedFragment2(feedType = 2) {

    companion object {
        /**
         * Key under which the host fragment's arguments carry the serialized album info that
         * onCreate reads.
         */
        private const val ALBUM_INFO_KEY = "album_info"
    }

    /**
     * These read-only views expose backing fields filled in initViews, so they stay null until
     * onViewCreated has run with a non-null view.
     */
    val guideGroup: ConstraintLayout? get() = _guideGroup
    private var _guideGroup: ConstraintLayout? = null

    val guideGesture: LottieAnimationView? get() = _guideGesture
    private var _guideGesture: LottieAnimationView? = null

    val topGroup: LinearLayout? get() = _topGroup
    private var _topGroup: LinearLayout? = null

    private var _topBackImg: ImageView? = null

    val topTitle: DmtTextView? get() = _topTitle
    private var _topTitle: DmtTextView? = null

    private var _tailRecommendTitle: DmtTextView? = null
    private var albumInfo: TeenAlbumInfo? = null
    private var playControlContext: PlayControlContext? = null
    private var currentAweme: Aweme? = null

    /**
     * The first access resolves the view model from the host fragment's activity. Lazy caches the
     * result, so a null from an access before the host is attached stays null for the life of this
     * fragment.
     */
    private val activityVmLazy = lazy(LazyThreadSafetyMode.NONE) {
        getHostFragment().activity?.let { TeenAlbumActivityVM.obtain(it) }
    }

    private val activityVmPrivate get() = activityVmLazy.value

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing key or a value of another type leaves albumInfo null, and that null is what
        // refreshFeedData later passes to TeenAlbumUtils.
        albumInfo = getHostFragment().arguments?.getSerializable(ALBUM_INFO_KEY) as? TeenAlbumInfo
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null view nothing is bound or observed, and every view field stays null.
        view?.let { v ->
            initViews(v)
            observeViewModels()
            addPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    when(state){
                        ViewPager.SCROLL_STATE_IDLE -> {
                            // Each flag is written to whichever holder is current when the state
                            // changes, so the start and end flags of one swipe can land on
                            // different holders.
                            findCurrentHolder()?.dataCenter?.put("view_pager_scroll_end", true)
                        }
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            findCurrentHolder()?.dataCenter?.put("view_pager_scroll_start", true)
                        }
                    }
                }

                // Only scroll-state transitions are used, so these two callbacks stay empty.
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks on the play-control context are cleared when this fragment is destroyed, but
        // the reference to it is kept.
        playControlContext?.clearCallbacks()
    }

    fun setPlayControlContext(teenAlbumPlayControlContext: PlayControlContext) {
        playControlContext = teenAlbumPlayControlContext
    }

    private fun initViews(view: View) {
        _guideGroup = view.findViewById(R.id.teenAlbumGuideGroup)
        _guideGesture = view.findViewById(R.id.teenAlbumGuideGesture)
        _topGroup = view.findViewById(R.id.teenAlbumTopGroup)
        _topBackImg = view.findViewById(R.id.teenAlbumTopBackImg)
        _topTitle = view.findViewById(R.id.teenAlbumTopTitle)
        _tailRecommendTitle = view.findViewById(R.id.teenAlbumTailRecommendTitle)
        // The shared top spacer is made visible and given a height of 58dp, so feed content starts
        // below the top bar.
        view.findViewById<View>(R.id.feed_base_top_space).run {
            this.visibility = View.VISIBLE
            this.layoutParams.height = UtilProvider.createDisplayHelper().dpToPx(58F)
        }
        _topGroup?.run {
            (this.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // The margin is the status bar height plus 20dp. For example, a 72px status bar at
                // density 3 gives 72 + 60 = 132px. The portrait branch of onConfigurationChanged
                // repeats this formula so that rotating back restores the same offset.
                it.topMargin = feedAdaptationHelper.statusBarHeight + DimensionUtils.dpToPx(
                    getHostContext(),
                    20F
                ).toInt()
                // The params are set again because changing the object alone does not request a
                // new layout.
                this.layoutParams = it
            }
        }
        _tailRecommendTitle?.run {
            (this.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin =
                    feedAdaptationHelper.statusBarHeight + UtilProvider.createDisplayHelper().dpToPx(60F)
                this.layoutParams = it
            }
        }
        _topBackImg?.setOnClickListener {
            // The back image does not navigate itself. It only sets showError on the activity view
            // model and leaves the reaction to that value's observers.
            activityVmPrivate?.showError?.value = true
        }
    }

    private fun observeViewModels() {
        // The title follows the current aweme's desc, and a null aweme clears it.
        videoPlayVm.currentAweme
            .observe(getHostFragment().viewLifecycleOwner, object : Observer<Aweme?> {
                override fun onChanged(t: Aweme?) {
                    _topTitle?.text = t?.desc
                }
            })
        activityVmPrivate?.showEmpty
            ?.observe(getHostFragment().viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                // Each of these observers ignores the emitted value and dispatches its fixed event
                // code, so every emission, including a repeated one, dispatches again.
                playControlContext?.dispatchEvent(101)
            }
        })
        activityVmPrivate?.showContent?.observe(getHostFragment().viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                playControlContext?.dispatchEvent(105)
                playControlContext?.putData("user_tracking_seek_bar_start", true)
            }
        })
        activityVmPrivate?.showRetry?.observe(getHostFragment().viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                playControlContext?.dispatchEvent(106)
                playControlContext?.putData("user_tracking_seek_bar_end", true)
            }
        })
        activityVmPrivate?.progress?.observe(getHostFragment().viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                playControlContext?.dispatchEvent(107)
            }
        })
        feedVm?.currentPosition()?.observe(getHostFragment().viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // The new position indexes into the current aweme list, and the result is cached
                // in currentAweme.
                currentAweme = feedVm?.awemeList()?.value?.get(t!!)
                // A landscape video shows the loading state when the status is 1
                val video = currentAweme?.video
                // A video counts as landscape only when its width exceeds its height. For example,
                // 1920x1080 qualifies, while 1080x1080 does not.
                if (video != null && video.width > video.height) {
                    if (activityVmPrivate?.status?.value == 1) {
                        activityVmPrivate?.showLoading?.value = true
                    }
                }
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Any orientation other than portrait, including undefined, takes the landscape branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 可以滚动屏幕
            requireViewPager().setCanScroll(true)
            // In portrait one neighbouring page is kept offscreen, and in the other branch the
            // limit is 0 with paging disabled.
            requireViewPager().offscreenPageLimit = 1
            // 展示顶部操作栏
            _topGroup?.run {
                this.visibility = View.VISIBLE
                (this.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // The left margin is reset here, and the other branch hides the bar without
                    // touching its params.
                    it.leftMargin = 0
                    it.topMargin = feedAdaptationHelper.statusBarHeight + DimensionUtils.dpToPx(
                        getHostContext(),
                        20F
                    ).toInt()
                    this.layoutParams = it
                }
            }
            _tailRecommendTitle?.run {
                (this.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.topMargin =
                        feedAdaptationHelper.statusBarHeight + UtilProvider.createDisplayHelper()
                            .dpToPx(60F)
                    this.layoutParams = it
                }
            }
            // This event is dispatched only after the portrait layout has been applied, and 302
            // plays the same role for the other branch.
            playControlContext?.dispatchEvent(301)
        } else {
            // 不可以滚动屏幕
            requireViewPager().setCanScroll(false)
            requireViewPager().offscreenPageLimit = 0
            // 隐藏顶部操作栏，
            _topGroup?.visibility = View.GONE
            // 详情中的推荐顶部间距缩小
            _tailRecommendTitle?.run {
                (this.layoutParams as? LinearLayout.LayoutParams)?.let {
                    // Outside portrait the recommendation title sits 56dp below the status bar
                    // instead of 60dp.
                    it.topMargin =
                        feedAdaptationHelper.statusBarHeight + UtilProvider.createDisplayHelper()
                            .dpToPx(56F)
                    this.layoutParams = it
                }
            }
            playControlContext?.dispatchEvent(302)
        }
    }

    override fun createAdapter(): TeenBaseFeedAdapter {
        // The adapter shares the panel's mob params and adaptation helper, so items use the same
        // status-bar metrics as this panel.
        return TeenAlbumFeedAdapter(getHostContext(), getHostFragment(), mobParams, feedAdaptationHelper)
    }

    override fun refreshFeedData() {
        val items = feedVm?.awemeList()?.value
        // When the list is null or empty, the adapter is left as it was.
        if (items.isNullOrEmpty()) {
            return
        }
        // Suppose the episodes are 1 to 5 and the current episode is 3, found at index 2. Then
        // size1 is 2. If the episode is not found, the index is -1 and the feed starts at 0.
        val index = TeenAlbumUtils.findIndexByEpisode(items, TeenAlbumUtils.getCurrentEpisode(albumInfo))
        val size1 = if (index >= 0) index else 0
        // 初始序号对应的status补上。
        items.run {
            // Only the starting item is replaced, with a copy whose status carries the recorded
            // progress from albumInfo. A null status stays null.
            this[size1].teenAlbumInfo =
                this[size1].teenAlbumInfo.let { content ->
                    content.copy(status = content.status?.let {
                        it.copy(recordProgress = TeenAlbumUtils.getRecordProgress(albumInfo))
                    })
                }
        }
        // The adapter gets a fresh list built from the items, so later changes to the adapter's
        // list do not reach the LiveData's list object.
        feedAdapter.setItems(items.toList())
        // Only a start past the first item sets enter type 1 and targets that index, and here
        // index equals size1 because it was non-negative.
        if (size1 > 0) {
            feedVm?.setEnterType(1)
            feedVm?.targetPosition()?.value = index
        }
    }

    override fun requestMoreIfNeeded(adapterPosition: Int) {
        // Position 3 always stops paging. Position 1 stops it only when the adapter holds 3 or
        // fewer items. For example, position 1 with 3 items sets hasMore to false, while position
        // 1 with 5 items or position 2 defers to the base class.
        if (adapterPosition != 3 && (adapterPosition != 1 || feedAdapter
                .count > 3)) {
            super.requestMoreIfNeeded(adapterPosition)
        } else {
            feedVm?.hasMore()?.value = false
            return
        }
    }

    override fun onAwemeChanged(itemPosition1: Boolean, currentAweme: Aweme?, aweme: Aweme?) {
        currentAweme?.let { c ->
            aweme?.let { a ->
                if (TextUtils.equals(c.aid, a.aid)) {
                }
            }
        }
    }

    /**
     * The base lookup is tried first. If it finds nothing, the item at the current play position
     * is checked, then the whole list.
     */
    override fun getAweme(aid: String?): Aweme? {
        val result = super.getAweme(aid)
        return result ?: run {
            // 取当前的item
            val items = feedVm?.awemeList()?.value
            if (items.isNullOrEmpty()) {
                return null
            }
            val index = videoPlayVm.getCurrentPosition()
            if (index >= 0 && index < items.size) {
                val aweme = items[index]
                if (aweme.isAwemeMatch(aid)) {
                    return aweme
                }
            }
            // 取所有的item
            var target: Aweme? = null
            // The loop does not break, so when several items match, the last one is returned.
            for (aweme in items) {
                if (aweme.isAwemeMatch(aid)) {
                    target = aweme
                }
            }
            return target
        }
    }

    /**
     * INVISIBLE keeps the image's space, so the title next to it does not shift.
     */
    fun hideTopBackImg() {
        _topBackImg?.visibility = View.INVISIBLE
    }

    fun showTopBackImg() {
        _topBackImg?.visibility = View.VISIBLE
    }

    override fun createFeedController(it: KyBaseFragment): QuickCardBase {
        // The feed controller is an AlbumPlayTracker built from the given fragment.
        return AlbumPlayTracker(it)
    }
}
