/*
 * Hosts a single-video detail feed. It reads DetailParams from its arguments and wires a
 * TeenDetailFeedDelegate as both a component and the feed controller. It also binds the refresh,
 * load-more and status views, plus a top bar with back and search buttons. Feed data arrives from
 * a shared view model, is mirrored into this page's own view model, and drives the status view and
 * the starting position. The load-more trigger and the current position are written back to the
 * shared view model.
 */
package com.ss.android.ugc.aweme.teen.detailfeed.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.quick.fragment.TeenBaseFeedFragment
import com.bytedance.ultraman.common_feed.quick.viewmodel.FeedViewModelHolder
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.ui.widget.LoadMoreFrameLayout
import com.bytedance.ultraman.common_feed.ui.widget.listener.LoadMoreListener
import com.bytedance.ultraman.feed.R
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.search.SearchEventParams
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.ultraman.uikits.widgets.refresh.FeedSwipeRefreshLayout
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.ugc.aweme.teen.detailfeed.params.DetailParams
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.ss.android.ugc.aweme.views.AutoRTLImageView
import com.ss.android.ugc.common.component.fragment.Component

/**
 * 详情页
 */
class TeenDetailFeedFragment : TeenBaseFeedFragment() {
    private lateinit var refreshLayout: FeedSwipeRefreshLayout
    private lateinit var loadMoreLayout: LoadMoreFrameLayout
    private lateinit var statusView: DmtStatusView
    /**
     * Created on first access without synchronization; refresh, load-more and position state are
     * observed on this instance.
     */
    private val feedVm: TeenBaseFeedFragmentVM by lazy(LazyThreadSafetyMode.NONE) {
        TeenBaseFeedFragmentVM.of(this)
    }
    /**
     * Nullable, and every use is null-safe: when no shared instance is provided, no data is
     * mirrored in and load-more requests are dropped.
     */
    private val sharedFeedVm: TeenBaseFeedFragmentVM? by lazy(LazyThreadSafetyMode.NONE) {
        FeedViewModelHolder.provide()
    }
    private val videoPlayVm: TeenVideoPlayVM? by lazy(LazyThreadSafetyMode.NONE) {
        TeenVideoPlayVM.of(this)
    }
    /**
     * One instance serves as both the component registered in createComponents and the controller
     * returned by getFeedController.
     */
    private val feedDelegate = TeenDetailFeedDelegate()
    private lateinit var detailParams: DetailParams

    companion object FACTORY {
        fun newInstance(bundle: Bundle): TeenDetailFeedFragment {
            val fragment = TeenDetailFeedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createComponents(): SparseArray<Component> {
        return super.createComponents().also {
            // Registers the delegate at key 0 on top of whatever the base class creates.
            it.append(0, feedDelegate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that detailParams is set before onViewCreated and the click handlers
        // read it.
        initDetailParams()
    }

    //初始化页面参数
    private fun initDetailParams() {
        // A missing or wrongly typed argument falls back to a default DetailParams instead of
        // failing.
        detailParams = (arguments?.getSerializable("detail_params") as? DetailParams) ?: DetailParams()
        //额外的参数
        detailParams.extraMob.extra?.put("enter_method", "click")
        // The delegate gets the same extraMob object, including the enter_method entry added just
        // above.
        feedDelegate.mobParams = detailParams.extraMob
    }

    override fun getFeedController(): TeenBaseFeedFragment2 = feedDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.teen_feed_fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Called after bindViews, so the views are already bound and the observers are attached
        // only after the delegate has set up.
        feedDelegate.onViewCreated(view, savedInstanceState)
        observeViewModels()
    }

    private fun bindViews(view: View) {
        refreshLayout = view.findViewById(R.id.feed_base_refresh_layout)
        loadMoreLayout = view.findViewById(R.id.feed_base_loadmore_layout)
        statusView = view.findViewById(R.id.feed_base_status_view)
        setupTopBar(view)
        setupStatusView(statusView)
        // The page starts in the loading state until the first refresh state arrives.
        statusView.showLoading(false)
        // Touch is disabled on the refresh layout; its refreshing flag is only cleared by the
        // refresh-state observer.
        refreshLayout.setCanTouch(false)
        loadMoreLayout.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                requestLoadMore()
            }
        })
        addVisibilityCallback { }
    }

    private fun observeViewModels() {
        feedVm.refreshState().observe(viewLifecycleOwner, Observer {
            when (it) {
                // On success the status view is hidden, and the target position becomes the index
                // whose aid matches detailParams.aid. The loop does not stop early, so the last
                // match wins: for aids [a, b, a] and target a, it sets 2. With no match the target
                // is left unchanged.
                0 -> {
                    statusView.reset()
                    statusView.visibility = View.GONE
                    feedVm.awemeList().value?.forEachIndexed { index, aweme ->
                        if (TextUtils.equals(aweme.getAid(), detailParams.aid)) {
                            feedVm.targetPosition().value = index
                        }
                    }
                }
                -1 -> {
                    statusView.showEmpty()
                }
                -2 -> {
                    statusView.showError(true)
                }
            }
            // This runs for every refresh state, including values other than 0, -1 and -2, which
            // change nothing else.
            if (refreshLayout.isInRefresh()) refreshLayout.isRefreshing = false
        })
        feedVm.loadMoreState().observe(viewLifecycleOwner, Observer {
            when (it) {
                // Only 0 counts as success; any other value marks the load-more as failed.
                0 -> loadMoreLayout.onLoadMoreSuccess()
                else -> loadMoreLayout.onLoadMoreFailed()
            }
        })
        feedVm.currentPosition().observe(viewLifecycleOwner, Observer {
            // Forwards the viewed index to the shared view model so that whoever owns it sees the
            // current position.
            sharedFeedVm?.currentPosition()?.value = it
        })
        observeSharedVms()
    }

    private fun observeSharedVms() {
        // The first access to sharedFeedVm happens here. Its list, refresh and load-more values
        // are copied into feedVm, which fires the observers registered above.
        sharedFeedVm?.awemeList()?.observe(viewLifecycleOwner, Observer {
            feedVm.awemeList().value = it
        })
        sharedFeedVm?.refreshState()?.observe(viewLifecycleOwner, Observer {
            feedVm.refreshState().value = it
        })
        sharedFeedVm?.loadMoreState()?.observe(viewLifecycleOwner, Observer {
            feedVm.loadMoreState().value = it
        })
        // Passes the same shared instance, possibly null, back to FeedViewModelHolder after its
        // observers are attached.
        FeedViewModelHolder.hold(sharedFeedVm)
    }

    private fun requestLoadMore() {
        // When offline it shows a toast and returns without setting the trigger.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeText(activity, R.string.ky_uikit_network_unavailable).show()
            return
        }
        // Load-more goes through the shared view model's trigger rather than the local one.
        sharedFeedVm?.loadMoreTrigger()?.value = true
    }


    private fun setupTopBar(anchorView: View) {
        // Uses requireView, which is valid because this runs from bindViews inside onViewCreated;
        // anchorView is that same root view.
        requireView().findViewById<AutoRTLImageView>(R.id.back_btn).setOnClickListener {
            activity?.finish()
        }
        val topLayout = requireView().findViewById<RelativeLayout>(R.id.title_bar_layout)
        (topLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = StatusBarUtils.getStatusBarHeight()
        anchorView.findViewById<ImageView>(R.id.detail_search_img).run {
            visibility = View.VISIBLE
            setOnClickListener {
                val aweme = videoPlayVm?.currentAweme?.value
                // With no current video, the aid and author uid fall back to empty strings, and
                // search still opens.
                val searchAid = aweme?.getAid() ?: ""
                val authorAweme = aweme?.getAuthorUid() ?: ""
                // The search type is general_search only when the page was entered from general
                // search; any other or missing enterFrom gives video_detail.
                val enterFrom = detailParams.extraMob.enterFrom
                //判断当前是否是通过搜索进入的
                val searchType =
                        if (enterFrom == "general_search") {
                            "general_search"
                        } else {
                            "video_detail"
                        }
                // The enterFrom value, the current aid and the author uid travel to the search
                // route as a single RequestParamProxy.
                val requestParamsBundle = RequestParamProxy(
                        searchEventParams = SearchEventParams(enterFrom, searchAid, authorAweme)
                        , fromSearchType = searchType)
                SmartRouter.buildRoute(this@TeenDetailFeedFragment.context, "//search")
                        .withParam("key_search_request_param", requestParamsBundle)
                        .open()
            }
        }
    }

    private fun setupStatusView(statusView: DmtStatusView) {
        // Clicking the network error view only shows the network-unavailable toast.
        val networkView = StatusViewFactory.createNetworkErrorView(activity) {
            DmtToast.makeText(activity, R.string.ky_uikit_network_unavailable).show()
        }
        // If createStatusView returns null, the safe calls pass null to setBuilder and skip the
        // empty and error views.
        statusView.setBuilder(StatusView.createStatusView(activity)?.setEmptyView(StatusViewFactory.createEmptyViewRes(activity, R.string.list_empty))?.setErrorView(networkView))
        statusView.setStatus(1)
        // The 52dp value is converted to pixels for the current density; at density 2 it becomes
        // 104px.
        statusView.setUseScreenHeight(DimensionUtils.dip2Px(statusView.context, 52f).toInt())
        statusView.setForceDarkTheme(true)
    }
}
