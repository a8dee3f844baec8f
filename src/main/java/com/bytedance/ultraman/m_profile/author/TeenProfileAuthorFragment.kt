/*
 * Shows another user's profile: a head view and title bar bound to TeenProfileAuthorViewModel sit
 * above a child TeenWorkAwemeListFragment of that user's posts, inside a DampScrollableLayout.
 * Arguments seed the view model. A new secUserId resets the scroll state and marks a user refresh
 * and an aweme update as pending, and these run only while the fragment is effectively visible, so
 * a hidden page catches up once shown. Each user update rebinds the head, title bar and list,
 * scroll callbacks drive the header collapse percent and the scroll cap, and FeedEvent block
 * changes for the shown user reset or reload the list.
 */
package com.bytedance.ultraman.m_profile.author

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.bytedance.mivezo.m_profile.author.TeenProfileAuthorViewModel
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.mivezo.i_profile.ProfileListener
import com.bytedance.mivezo.i_profile.tracker.OthersHomepageTracker
import com.bytedance.ultraman.m_profile.R
import com.bytedance.mivezo.m_profile.author.view.TeenProfileAuthorHeadView
import com.bytedance.ultraman.m_profile.author.view.TeenProfileAuthorTitleBar
import com.bytedance.ultraman.m_profile.awemelist.work.TeenWorkAwemeListFragment
import com.bytedance.ultraman.m_profile.ui.DampScrollableLayout
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.hasBlocked
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableHelper
import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableLayout
import com.ss.android.ugc.aweme.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min

class TeenProfileAuthorFragment : KyBaseFragment(), ProfileListener, ScrollableLayout.OnScrollListener {
    private var listFragment: TeenWorkAwemeListFragment? = null
    /**
     * Set by setPending and cleared by applyPendingUpdates once the fragment is effectively
     * visible; true means viewModel.refreshUser is still owed.
     */
    private var pendingRefresh = false
    /**
     * True while the list still needs the view model's current secUserId and aweme pushed into it.
     */
    private var pendingAweme = false

    /**
     * Created on first use with no locking, so it must only be touched from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        TeenProfileAuthorViewModel.from(this)
    }

    private var listCallback  = object : TeenWorkAwemeListFragment.LoadStateListener {
        override fun onPageFinished(isRefresh: Boolean, contentType: Int) {

        }

        override fun onPageLoading(isRefresh: Boolean, contentType: Int) {
            // For content type 0, upward scrolling stays locked until content exists again.
            if (isViewCreated() && contentType == 0) {
                view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.canScrollUp = false
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so FeedEvents are handled only while
        // the view exists.
        EventBusUtils.registerSafely(this)
        return inflater.inflate(R.layout.teen_profile_author_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregisterSafely(this)
    }

    override fun onReadArguments(arguments: Bundle?) {
        (arguments?.getSerializable("user") as? User)?.let { viewModel?.setUser(it) }
        arguments?.getString("sec_user_id")?.let { viewModel?.setSecUserId(it) }
    }

    override fun onViewInit(contentView: View) {
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        view?.findViewById<TeenProfileAuthorTitleBar>(R.id.teenProfileAuthorTitleBar)?.let { tab ->
            ViewUtils.updateMarginLayoutParams(tab) {
                it.topMargin = StatusBarUtils.getStatusBarHeight()
            }
        }
        view?.findViewById<TeenProfileAuthorTitleBar>(R.id.teenProfileAuthorTitleBar)?.initClickListeners()
        setupListFragment()
        setupScrollLayout()
        // On every visibility change, pending work is tried first, then the status bar styling is
        // switched and the change is reported to the tracker.
        addVisibilityCallback { setVisible(it) }
        // The subscriptions are set up last, so any callback they trigger finds listFragment
        // already assigned and the scroll layout configured.
        initDataSubscription()
    }

    private fun setupListFragment() {
        val fragment = TeenWorkAwemeListFragment()
        fragment.setLoadStateListener(listCallback)
        fragment.setProfileListener(this)
        listFragment = fragment

        val data = Bundle()
        data.putString("enter_from", "others_homepage")
        fragment.arguments = data
        childFragmentManager.beginTransaction().let {
            it.add(R.id.teenProfileAuthorListFl, fragment)
            // commitAllowingStateLoss lets the add go through even after state was saved, though
            // the change is then not restored with that state.
            it.commitAllowingStateLoss()
        }

        // The call is posted so the head view has been laid out and its bottom is valid. For
        // example, with a 2000px screen and a head bottom of 600, the height is 1400.
        view?.findViewById<TeenProfileAuthorHeadView>(R.id.teenProfileAuthorHeadView)?.post {
            fragment.setStatusViewHeight(ViewUtils.getScreenHeight() - requireView().findViewById<TeenProfileAuthorHeadView>(R.id.teenProfileAuthorHeadView).bottom)
        }
    }

    private fun setupScrollLayout() {
        // The tabs are kept below the status bar height plus a 44dp band.
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.tabsMarginTop = StatusBarUtils.getStatusBarHeight() + DensityUtils.dpToPx(44)
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.setOnScrollListener(this)
        // The list fragment is passed only if it implements ScrollableContainer; otherwise null is
        // passed.
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.helper?.setScrollableContainer(listFragment as? ScrollableHelper.ScrollableContainer)
        refreshScrollState()
    }

    /**
     * Clears the list, returns the scroll layout to its start and locks upward scrolling; it runs
     * at setup, on each new secUserId and when the shown author becomes blocked.
     */
    private fun refreshScrollState() {
        listFragment?.let { it.clearList() }
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.reset()
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.canScrollUp = false
    }

    private fun setVisible(visible: Boolean) {
        applyPendingUpdates()
        updateVisibility(visible)
        OthersHomepageTracker.onHomepageVisibilityChanged(visible, "others_homepage")
    }

    private fun applyPendingUpdates() {
        // While the fragment is not effectively visible, the flags stay set and a later setVisible
        // call applies them.
        if (!isEffectivelyVisible()) return

        if (pendingRefresh) {
            pendingRefresh = false
            viewModel?.refreshUser()
        }
        if (pendingAweme) {
            pendingAweme = false
            // Both values are read from the view model at apply time, so only the latest ones
            // reach the list, however often the flag was set.
            listFragment?.updateSecUserId(viewModel?.secUserId?.value)
            listFragment?.updateAweme(viewModel?.aweme?.value)
        }
    }

    private fun updateVisibility(visible: Boolean) {
        if (visible) {
            // The tag records the bar state before dark status bar text is applied; when the page
            // is hidden, that tagged state is restored.
            ImmersionBar.with(this).addTag("TeenProfileAuthor")
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this)
                    .getTag("TeenProfileAuthor")
                    .init()
        }
    }

    private fun initDataSubscription() {
        viewModel?.secUserId?.observe(this, Observer {
            // Every secUserId value delivered, including the first, wipes the previous author's
            // list and schedules both a user refresh and an aweme update.
            refreshScrollState()
            setPending(refreshUser = true, updateAweme = true)
        })
        viewModel?.user?.observe(this, Observer {
            Log.d("TeenProfileAuthor", "initDataSubScribe it$it")
            if (it == null) return@Observer
            view?.findViewById<TeenProfileAuthorHeadView>(R.id.teenProfileAuthorHeadView)?.bindUser(it)
            view?.findViewById<TeenProfileAuthorTitleBar>(R.id.teenProfileAuthorTitleBar)?.bindUser(it)
            listFragment?.updateUser(it)
        })
        view?.findViewById<TeenProfileAuthorHeadView>(R.id.teenProfileAuthorHeadView)?.setViewModel(viewModel)
        view?.findViewById<TeenProfileAuthorTitleBar>(R.id.teenProfileAuthorTitleBar)?.bindViewModel(viewModel, this)
    }

    /**
     * Both flags are overwritten rather than combined, so a false argument cancels work still
     * pending; the work is then tried at once.
     */
    private fun setPending(refreshUser: Boolean = true, updateAweme: Boolean = true) {
        this.pendingRefresh = refreshUser
        this.pendingAweme = updateAweme
        applyPendingUpdates()
    }

    override fun onFling(v: Float, vc: Float) {
        updateMaxScrollHeight()
    }

    override fun onScroll(currentY: Int, maxY: Int) {
        // currentY is clamped to the range 0 to 164dp and divided by 164dp. If 164dp is 328px,
        // currentY 164 gives 0.5, -20 gives 0 and 500 gives 1.
        val percent = max(0f, min(DensityUtils.dpToPx(164.toDouble()).toFloat(), currentY.toFloat())) / DensityUtils.dpToPx(164.toDouble()).toFloat()
        view?.findViewById<TeenProfileAuthorTitleBar>(R.id.teenProfileAuthorTitleBar)?.setScrollPercent(percent)
        view?.findViewById<TeenProfileAuthorHeadView>(R.id.teenProfileAuthorHeadView)?.setScrollPercent(percent)

        updateMaxScrollHeight()
    }

    private fun updateMaxScrollHeight() {
        // 设置滑动的最大值
        val rv = listFragment?.getScrollableView() as? RecyclerView
        val lm = rv?.layoutManager
        // Uses the last child currently attached to the layout manager; with no children the
        // method returns and the cap stays as it was.
        val lastItem = lm?.getChildAt(lm.childCount - 1) ?: return
        val listHeight = lastItem.bottom.plus((view?.findViewById<FrameLayout>(R.id.teenProfileAuthorListFl)?.top ?: 0))
        // Example: a last child bottom of 1800, a list container top of 700 and a screen of 2000
        // give a cap of 500; a list shorter than the screen gives a negative value.
        val maxHeight = listHeight - (ViewUtils.getScreenHeight())
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.maxScrollHeight = maxHeight
    }

    // 作品列表进入新作品后的回调
    override fun onEnterAweme(enterAweme: Aweme) {
        // The view model and the list both get the aweme right away, without waiting for
        // visibility.
        viewModel?.updateAweme(enterAweme)
        listFragment?.updateAweme(enterAweme)
    }

    /**
     * Always false, so this fragment reports every profile it shows as someone else's.
     */
    fun isSelfProfile(): Boolean = false

    override fun onAction() {
        view?.findViewById<DampScrollableLayout>(R.id.teenProfileAuthorScrollLayout)?.scrollToTop(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: FeedEvent) {
        // Events are ignored until the view model holds a user, and events for any other uid are
        // ignored as well.
        val user = viewModel?.user?.value ?: return
        if (event.uid == user.uid) {
            var updateAweme = pendingAweme
            // blocked is nullable. When it is null neither branch matches, and updateAweme
            // keeps its pending value.
            if (user.hasBlocked() != event.blocked) {
                if (event.blocked == true) {
                    // reset case
                    refreshScrollState()
                    listFragment?.showBlocked()
                    updateAweme = false
                } else if (event.blocked == false) {
                    updateAweme = true
                }
            }
            // A matching event always schedules a user refresh, while the aweme update follows the
            // block state decided above; both run now if visible, otherwise on the next visibility
            // change.
            setPending(true, updateAweme)
        }
    }

    companion object

}
