/*
 * Drives the page's damped scroll layout and publishes its scroll state. On attach it sets the tab
 * margin and minimum offset, and it keeps upward scrolling off until a positive maximum scroll
 * height is found. On each scroll event it recomputes that maximum from the head, current list and
 * status-view heights. It then writes the raw offset to tabLiveData and a clamped 0–1 progress to
 * progressLiveData, which the title bar helper observes. A new user value reruns the layout setup,
 * so the head's new height is picked up.
 */
package com.bytedance.ultraman.m_profile.mine.viewhelper

import android.util.Log
import android.view.View
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.bytedance.ultraman.m_profile.R
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.ultraman.m_profile.ui.DampScrollableLayout
import com.bytedance.ultraman.uikits.adaptation.AdaptationManager
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableLayout

class TeenProfileMineScrollViewHelper : TeenProfileMineViewBaseHelper(), ScrollableLayout.OnScrollListener {

    companion object

    private var minScrollY: Int = 0
    private var scrollRange: Int = 0
    private val statusBarHeight = AdaptationManager.getInstance().getStatusBarHeight()

    override fun initView(fragment: KyBaseFragment) {
        fragment.requireView().findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)
            ?.setOnScrollListener(this)
        fragment.requireView().findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)?.apply {
            // The tabs offset is the status bar height plus the title bar height; calcScrollBounds
            // subtracts this value from the head height to get scrollRange.
            tabsMarginTop =
                StatusBarUtils.getStatusBarHeight() + ViewUtils.getDimenPx(R.dimen.ky_uikits_title_bar_height)
        }
        // Upward scrolling starts disabled and is only turned on by calMaxScrollHeight once the
        // computed maximum is positive.
        fragment.requireView().findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)
            ?.setCanScrollUp(false)
        updateScrollLayout()
    }

    private fun updateScrollLayout() {
        fragment?.apply {
            requireView().findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)?.apply {
                // The minimum offset is -300 dp converted to pixels, letting the layout move that
                // far past its resting position.
                minY = DensityUtils.dpToPx(-300)
            }
        }
        calMaxScrollHeight()
    }

    /**
     * Example: head 400 px, list 1200 px, status view 0 and both status bar values 60 give a
     * maximum of 1600, so scrolling up is enabled. Nothing changes if the list or head view is
     * missing, and the method returns early when the status view height is null.
     */
    private fun calMaxScrollHeight() {
        calcScrollBounds()
        val currentRecyclerView = viewModel?.currentRecyclerView
        currentRecyclerView?.height?.apply {
            val statusViewHeight = viewModel?.currentFragment?.getStatusViewHeight() ?: return
            fragment?.requireView()?.findViewById<View>(R.id.teenProfileMineHead)?.height?.apply {
                val maxScrollHeight =
                    this + currentRecyclerView.height + statusViewHeight + statusBarHeight - ViewUtils.getStatusBarHeight()
                Log.d("TeenProfileMineFragment", "calMaxScrollHeight: $maxScrollHeight")
                fragment?.requireView()?.findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)
                    ?.setCanScrollUp(maxScrollHeight > 0)
                fragment?.requireView()?.findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)
                    ?.setMaxScrollHeight(maxScrollHeight)
            }
        }
    }

    private fun calcScrollBounds() {
        fragment?.apply {
            val headHeight = requireView().findViewById<View>(R.id.teenProfileMineHead)?.height ?: 0
            val tabMarginTop =
                requireView().findViewById<DampScrollableLayout>(R.id.teenProfileMineSl)?.tabsMarginTop
                    ?: 0
            // Example: head 400 px with a tabs margin of 150 gives scrollRange 250. A scroll of
            // 125 then maps to progress 0.5, and a scroll of 300 is clamped to 1.
            scrollRange = headHeight - tabMarginTop
            minScrollY = 0
        }
    }

    override fun initViewModel(viewModel: TeenProfileMineViewModel) {
        observeLiveData(viewModel.userLiveData) {
            refreshScrollLayout()
        }
    }

    override fun onScroll(curScrollHeight: Int, maxY: Int) {
        Log.d("TeenProfileMineFragment","onScroll: curScrollHeight${curScrollHeight} maxY${maxY}")
        // The bound is recomputed on every scroll event, so it uses the current list's height at
        // that moment.
        calMaxScrollHeight()
        updateScrollPercent(curScrollHeight)
        viewModel?.tabLiveData?.value = curScrollHeight
    }

    private fun updateScrollPercent(scrollY: Int) {
        // Scroll position mapped onto minScrollY..scrollRange, clamped to [0, 1].
        val progress =
            minOf(1F, maxOf(0F, (scrollY - minScrollY).toFloat() / (scrollRange - minScrollY)))
        viewModel?.progressLiveData?.value = progress
    }

    private fun refreshScrollLayout() {
        updateScrollLayout()
    }

    /**
     * Drag events are ignored, and this helper never asks to intercept scrolling.
     */
    override fun onDrag(dx: Float, dy: Float) {
    }

    override fun shouldInterceptScroll(): Boolean {
        return false
    }

}
