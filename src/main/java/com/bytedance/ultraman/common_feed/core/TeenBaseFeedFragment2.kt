/*
 * Runs a vertical, page-by-page video feed inside a host fragment. It binds views, gives the
 * VerticalViewPager an adapter from createAdapter, and follows LiveData on a view model scoped to
 * the host to refresh, add to or reposition the items. Each page selection goes through
 * onPageChanged, which updates positions and the current aweme on the play view model, switches
 * the active holder and asks for more data near the end. The lazy feedVm and feedController stay
 * null unless getHostFragment returns a KyBaseFragment, and every call on them is then skipped.
 * onViewCreated must run before any method that reads the lateinit views.
 */
package com.bytedance.ultraman.common_feed.core

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.enter.params.DefaultFeedEnterParams
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.info.AwemeEnterInfo
import com.bytedance.ultraman.common_feed.quick.fragment.TeenBaseFeedFragment
import com.bytedance.ultraman.common_feed.quick.playback.AwemeProvider
import com.bytedance.ultraman.common_feed.quick.playback.QuickCardBase
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.ui.widget.LoadMoreFrameLayout
import com.bytedance.ultraman.common_feed.ui.widget.VerticalViewPager
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.common_feed.utils2.isAwemeMatch
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.ultraman.uikits.adaptation.AdaptationManager
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.uikits.widgets.refresh.FeedSwipeRefreshLayout
import com.bytedance.ultraman.utils.json.JsonPayload
import com.ss.android.ugc.aweme.feed.panel.BaseFeedPanel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * feedType 2 picks the taller spacing in computeSpaceHeight and turns off the scroll-switch sync
 * in onPageChanged.
 */
abstract class TeenBaseFeedFragment2(var mobParams: FeedEnterParams = DefaultFeedEnterParams.getDefault(),
                                     val feedType: Int = 0): BaseFeedPanel(), AwemeProvider{

    companion object

    //UI related members
    protected lateinit var feedAdapter: TeenBaseFeedAdapter
    lateinit var refreshLayout: FeedSwipeRefreshLayout
    private lateinit var viewPager: VerticalViewPager
    private lateinit var loadMoreLayout: LoadMoreFrameLayout
    private lateinit var topSpace: View
    protected lateinit var bottomSpace: View

    //ViewModels
    protected val feedVm by lazy(LazyThreadSafetyMode.NONE) {
        (getHostFragment() as? KyBaseFragment)?.let {
            // Null when the host is not a KyBaseFragment; because every use is null-safe, such a
            // feed then gets no data and no observers.
            TeenBaseFeedFragmentVM.of(it)
        }
    }
    val videoPlayVm: TeenVideoPlayVM by lazy(LazyThreadSafetyMode.NONE) {
        TeenVideoPlayVM.of(getHostFragment())
    }

    /**
     * Built by the subclass through createFeedController and shared by the bind, mode and release
     * calls below.
     */
    val feedController by lazy(LazyThreadSafetyMode.NONE) {
        (getHostFragment() as? KyBaseFragment)?.let {
            createFeedController(it)
        }
    }
    /**
     * Holder that last received onPageSelected; onPageChanged compares it by reference to spot a
     * real switch.
     */
    private var currentHolder :FeedItemContract? = null
    /**
     * Stays true until the first settled scroll callback has stood in for a selection;
     * refreshFeedData sets it back when the feed is already at position 0.
     */
    private var firstLoad = true

    protected val feedAdaptationHelper: ScreenAdapter = ScreenAdapter()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Below API 17, feedAdaptationHelper is passed to the adapter without init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            feedAdaptationHelper.init(getHostContext())
        }
    }

    override fun onViewCreated(view: View?, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view?.run {
            // Order matters: the later steps read the lateinit views set here, and the observers
            // use feedAdapter, which setupViewPager creates.
            bindViews(this)
            setupViewPager()
            setupRefreshAndLoadMore()
            observeViewModels()
            bindPlayerListeners()
        }
    }

    private fun bindViews(rootView: View) {
        this.refreshLayout = rootView.findViewById(R.id.feed_base_refresh_layout)
        this.loadMoreLayout = rootView.findViewById(R.id.feed_base_loadmore_layout)
        this.viewPager = rootView.findViewById(R.id.feed_base_vertical_viewpager)
        this.topSpace = rootView.findViewById(R.id.feed_base_top_space)
        this.bottomSpace = rootView.findViewById(R.id.feed_base_bottom_space)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        feedAdapter = createAdapter()
        viewPager.adapter = feedAdapter
        viewPager.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The first scroll callback at zero offset is handled as a selection of the page
                // on show, once only; firstLoad is cleared after the call, so applyEnterState
                // still sees it as true.
                if (firstLoad && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(position)
                    firstLoad = false
                }
            }

            override fun onPageSelected(position: Int) {
                onPageChanged(position)
            }
        })
        //适配viewPager

        AdaptationManager.adapt(viewPager, topSpace, bottomSpace, getHostActivity(), computeSpaceHeight(), null)
        viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Re-adapts only when the bounds really change, not on every layout pass.
                if (left != oldLeft || top != oldTop || bottom != oldBottom || right != oldRight) {
                    AdaptationManager.adapt(viewPager, topSpace, bottomSpace, getHostActivity(), computeSpaceHeight(), null)
                }
            }
        })
    }

    /**
     * Gives 64 for feedType 2 and 58 otherwise, and the value is passed on to
     * AdaptationManager.adapt.
     */
    private fun computeSpaceHeight(): Int {
        return when (feedType) {
            2 -> {
                64
            }
            else -> {
                58
            }
        }
    }

    /**
     * On first load, mode becomes 1 only when the enter_method extra exists; otherwise it is left
     * as it was. Later, mode follows the enter type stored before: 1 gives 1, 2 gives 2, and
     * anything else, null included, gives 3. The type is then always reset to 2, so a later page
     * change that nobody else has marked yields mode 2.
     */
    private fun applyEnterState() {
        if (firstLoad) {
            if (mobParams.extra?.get("enter_method") != null) {
                feedController?.mode = 1
            }
        } else {
            if (feedVm?.getEnterType() == 1) {
                feedController?.mode = 1
            } else if (feedVm?.getEnterType() == 2) {
                feedController?.mode = 2
            } else {
                feedController?.mode = 3
            }
        }
        feedVm?.setEnterType(2)
    }

    private fun setupRefreshAndLoadMore() {
        // Wires the refresh layout to the pager before the load-more layout is reset and attached
        // to both.
        refreshLayout.setViewPager(viewPager)
        loadMoreLayout.reset()
        loadMoreLayout.attach(viewPager, refreshLayout)
    }

    private fun bindPlayerListeners() {
        // mobParams has to be set before bind so the controller already holds them when it binds.
        feedController?.mobParams = mobParams
        feedController?.bind(this)
    }

    private fun observeViewModels() {
        // State 0 reloads from awemeList; any other value, null included, releases the player and
        // empties the adapter.
        feedVm?.refreshState()?.observe(getHostFragment().viewLifecycleOwner, Observer<Int> {
            when (it) {
                0 -> {
                    refreshFeedData()
                }
                else -> {
                    videoPlayVm.playerControl?.release()
                    feedAdapter.setItems(listOf())
                }
            }
        })
        // Only state 0 copies the list, and toList hands the adapter a new list rather than the
        // view model's own one.
        feedVm?.loadMoreState()?.observe(getHostFragment().viewLifecycleOwner, Observer<Int> {
            it?.run {
                when (this) {
                    0 -> {
                        feedVm?.awemeList()?.value?.let { data ->
                            feedAdapter.setItems(data.toList())
                        }
                    }
                }
            }
        })
        feedVm?.beforeState()?.observe(getHostFragment().viewLifecycleOwner, Observer<Int> {
            it?.run {
                when (this) {
                    0 -> {
                        feedVm?.awemeList()?.value?.let { data ->
                            feedAdapter.setItems(data.toList())
                        }
                    }
                }
            }
        })
        // targetPosition jumps straight to the page, while smoothScrollPosition below scrolls to
        // it with animation.
        feedVm?.targetPosition()?.observe(getHostFragment().viewLifecycleOwner, Observer<Int> {
            viewPager.switchToItem(it, false)
        })
        feedVm?.smoothScrollPosition()?.observe(getHostFragment().viewLifecycleOwner, Observer<Int> {
            viewPager.setCurrentItemWithDefaultVelocity(it)
        })
    }

    private fun onPageChanged(position: Int) {
        //切页时，前后切换操作
        val isForward = position >= videoPlayVm.getCurrentPosition()
        val curAweme = feedAdapter.getItem(position)

        //更新滑动状态，此处存储拿到的数据为上一次的滑动流向，会在后续逻辑处理完成之后再更新新的值
        applyEnterState()

        //视频切页时，触发换页逻辑
        onAwemeChanged(isForward, feedAdapter.getItem(videoPlayVm.getCurrentPosition()), curAweme)

        //同步当前视频给滑动切换的ViewModel
        if (feedType != 2 &&
                (getHostFragment() as? TeenBaseFeedFragment)?.isScrollSwitchEnabled() == true) {
            (getHostActivity() as? FragmentActivity)?.let {
                ScrollSwitchViewModel.get(it).updateAweme(curAweme)
            }
        }

        //上一次的位置
        videoPlayVm.setLastPosition(feedVm?.currentPosition()?.value ?: -1)
        //这一次的位置
        feedVm?.currentPosition()?.value = position

        //更新当前位置
        videoPlayVm.setCurrentPosition(position)

        //更新当前视频信息
        val videoPlayCurrent = videoPlayVm.currentAweme.value
        val nextPlayVideo = feedAdapter.getItem(position)
        // Publishes only when the aid differs, so currentAweme observers don't fire again for the
        // same video; two null aids count as equal.
        if (!TextUtils.equals(videoPlayCurrent?.aid, nextPlayVideo?.aid)) {
            videoPlayVm.currentAweme.value = nextPlayVideo
        }

        //更新当前的ViewHolder
        val newHolder = findCurrentHolder()
        // A refresh that lands on position 0 can keep the same holder instance, which still has to
        // be told it is selected again.
        if (position == 0 && newHolder == currentHolder && newHolder != null) {
            newHolder.onPageSelected(position)
        }
        if (newHolder != currentHolder) {
            // The outgoing holder gets onShow and the incoming one gets onPageSelected, and then
            // the cache moves to the new holder.
            currentHolder?.onShow()
            newHolder?.onPageSelected(position)
            currentHolder = newHolder
        }

        //请求分页加载
        requestMoreIfNeeded(position)
    }

    /**
     * Already at 0, no page change will fire, so firstLoad is reset and the next settled scroll
     * re-runs selection; elsewhere, switchToItem(0) sets off onPageChanged.
     */
    open fun refreshFeedData() {
        if (videoPlayVm.getCurrentPosition() == 0) {
            firstLoad = true
        }
        feedVm?.awemeList()?.value?.let { data ->
            feedAdapter.setItems(data.toList())
        }
        if (videoPlayVm.getCurrentPosition() != 0) {
            viewPager.switchToItem(0, false)
        }
    }

    abstract fun createFeedController(hostFragment: KyBaseFragment): QuickCardBase

    abstract fun onAwemeChanged(isForward: Boolean, preAweme: Aweme?, curAweme: Aweme?)

    open fun requestMoreIfNeeded(position: Int) {
        // Exact matches only: with 10 items a load fires at position 7; with 3 items at 0 and at
        // 2; with 2 items only at 1; with 0 items never. Passing the index by a jump does not
        // fire.
        val total = feedAdapter.count
        //剩余两条时，触发pull更多请求
        if (position == total - 3 || (position == total - 1 && total <= 3)) {
            feedVm?.loadMoreTrigger()?.value = true
        }
    }

    /**
     * 禁止Page滑动
     */
    fun disablePageScroll() {
        viewPager.setCanScroll(false)
    }

    /**
     * 开启Page滑动
     */
    fun enablePageScroll() {
        viewPager.setCanScroll(true)
    }


    /**
     * Returns the cached holder if it still shows the adapter item at currentItem; otherwise it
     * scans the attached children from last to first for a holder with the same aid, and gives
     * null if none matches.
     */
    fun findCurrentHolder(): FeedItemContract? {
        if (isCurrentAweme(viewPager.currentItem, currentHolder)) {
            return currentHolder
        }

        for (index in (viewPager.childCount - 1) downTo 0) {
            val childView = viewPager.getChildAt(index)
            val holder: FeedItemContract? = childView.getTag(R.id.teen_feed_pager_adapter_tag_holder) as? FeedItemContract
            if (isCurrentAweme(viewPager.currentItem, holder)) {
                return holder
            }
        }
        return null
    }

    private fun isCurrentAweme(index: Int, holder: FeedItemContract?): Boolean {
        val currentAweme = this.feedAdapter.getItem(index)
        val holderAweme = holder?.aweme
        // A holder without an aweme never matches; otherwise the match is by aid against the
        // adapter item at that index.
        return holderAweme != null && holderAweme.aid == currentAweme?.aid
    }

    /**
     * Looks only at the pages now attached to the pager, so an aweme whose page is not attached
     * yields null.
     */
    override fun getAweme(aid: String?): Aweme? {
        (0 until viewPager.childCount).forEach { index ->
            val childView = viewPager.getChildAt(index)
            val holder = childView.getTag(R.id.teen_feed_pager_adapter_tag_holder) as? FeedItemContract
            val aweme = holder?.aweme
            if (aweme.isAwemeMatch(aid)) {
                return aweme
            }
        }
        return null
    }

    /**
     * The flag is unused here; both this and startPlay just resume the shared player.
     */
    open fun resumePlayer(isResumed: Boolean) {
        videoPlayVm.playerControl?.play()
    }

    open fun startPlay(isSwitching: Boolean) {
        videoPlayVm.playerControl?.play()
    }

    override fun onPause() {
        super.onPause()
        videoPlayVm.playerControl?.pause()
    }

    open fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addPageChangeListener(listener)
    }

    fun requireViewPager(): VerticalViewPager {
        return viewPager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Holders are recycled before the controller is released, while the pager still holds
        // their child views.
        recycleAllHolders()
        feedController?.release()
    }

    private fun recycleAllHolders() {
        for (index in (viewPager.childCount - 1) downTo 0) {
            val childView = viewPager.getChildAt(index)
            (childView.getTag(R.id.teen_feed_pager_adapter_tag_holder) as? FeedItemContract)?.onRecycle()
        }
    }

    /**
     * 处理删除视频事件
     * 停止播放，移除该视频，并刷新当前位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAwemeEvent(event: AwemeEnterInfo) {
        // Ignores deletions that come from a different enterFrom source.
        if (!TextUtils.equals(mobParams.enterFrom, event.enterFrom)) {
            return
        }
        event.aweme?.run {
            videoPlayVm.playerControl?.release()
            // Removes the item from the adapter and, when the list is mutable, from the view
            // model's list too, then reruns page-change handling for the current position 100 ms
            // later so the page that moves into place becomes the selected one.
            feedAdapter.removeItem(this)
            (feedVm?.awemeList()?.value as? MutableList<Aweme>)?.remove(this)
            viewPager.postDelayed({ onPageChanged(videoPlayVm.getCurrentPosition()) }, 100)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(event: JsonPayload) {
        try {
            // A missing eventName, data or object_id throws a JSONException, which is caught below
            // and just printed.
            if (TextUtils.equals("videoReportSuccess", event.json.getString("eventName"))) {
                val detailInfoJsonObject = event.json.getJSONObject("data")
                val awemeId = detailInfoJsonObject.getString("object_id")
                //当前视频被举报时才切到下一条
                val curAweme = feedAdapter.getItem(videoPlayVm.getCurrentPosition())
                // Moves on only if the reported video is the current one and a next item exists:
                // current 4 with count 6 goes to 5, while with count 5 it stays.
                if (curAweme != null && TextUtils.equals(curAweme.aid, awemeId) && feedAdapter.count > (videoPlayVm.getCurrentPosition() + 1)) {
                    val target = videoPlayVm.getCurrentPosition() + 1
                    viewPager.post { viewPager.setCurrentItem(target) }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    open fun createAdapter(): TeenBaseFeedAdapter {
        // The default adapter, sharing mobParams, the screen adapter helper and feedType with the
        // panel.
        return TeenFeedAdapter(getHostContext(), getHostFragment(), mobParams, feedAdaptationHelper, feedType)
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
