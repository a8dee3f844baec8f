/*
 * Hosts a paged album feed. On view creation it binds the refresh, load-more, status and buffering
 * views, observes the feed, activity and tail view models, and asks AlbumPageLoader to refresh the
 * album passed in the arguments. The TeenAlbumPanelFragment held in panelController acts as the
 * feed controller and as a registered component, and it gets page listeners, scroll locking and
 * tracking parameters from here. A player listener tracks pause and buffering flags, drives the
 * buffering spinner through updateBufferingState, forwards play events to the PlayControlContext,
 * and on completion either advances an episode or shows tail recommendations. onCreate must run
 * first, because it reads album_info and builds the tracking parameters.
 */
package com.bytedance.ultraman.m_album_feed.ui.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.ugc.aha.util.UtilProvider
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedFragment2
import com.bytedance.ultraman.common_feed.quick.fragment.TeenBaseFeedFragment
import com.bytedance.ultraman.common_feed.quick.player.PlayerEventAdapter
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.ui.widget.LoadMoreFrameLayout
import com.bytedance.ultraman.common_feed.ui.widget.TeenAlbumLoadingWidget
import com.bytedance.ultraman.common_feed.ui.widget.listener.LoadMoreListener
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.bytedance.ultraman.m_album_feed.paging.AlbumPageLoader
import com.bytedance.ultraman.m_album_feed.track.AlbumTracker
import com.bytedance.ultraman.m_album_feed.ui.adapter.EpisodeAdapter
import com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumRecommendAdapter
import com.bytedance.ultraman.m_album_feed.ui.panel.PanelListener
import com.bytedance.ultraman.m_album_feed.ui.panel.TeenAlbumPanelFragment
import com.bytedance.mivezo.m_album_feed.ui.playcontrol.AutoHideState
import com.bytedance.mivezo.m_album_feed.ui.playcontrol.MiniSeekBarState
import com.bytedance.mivezo.m_album_feed.ui.playcontrol.PlayControlContext
import com.bytedance.ultraman.m_album_feed.ui.view.AlbumBottomSheetDialog
import com.bytedance.ultraman.m_album_feed.ui.view.AlbumPanelController
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumTailFragmentVM
import com.bytedance.ultraman.m_album_feed.utils.AlbumSeekBarPrefs
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusIconType
import com.bytedance.ultraman.uikits.StatusViewFactory
import androidx.appcompat.app.AppCompatDelegate
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.uikits.widgets.ImageLoaderUtils
import com.bytedance.ultraman.uikits.widgets.refresh.FeedSwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bytedance.common.utility.NetworkUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ss.android.ugc.common.component.fragment.Component
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerMetrics
import kotlinx.android.synthetic.main.teen_feed_album_fragment_new.*

class TeenAlbumFeedFragment() : TeenBaseFeedFragment(), PanelListener {

    // The lazy delegates here use LazyThreadSafetyMode.NONE, so they are not synchronized and are
    // meant to be read from one thread. This one stays null if the fragment has no activity at
    // first access, and that null value is then kept.
    private val activityViewModel: TeenAlbumActivityVM? by lazy(LazyThreadSafetyMode.NONE) { activity?.let { TeenAlbumActivityVM.obtain(it) } }
    private val videoPlayViewModel: TeenVideoPlayVM? by lazy(LazyThreadSafetyMode.NONE) { TeenVideoPlayVM.of(this) }
    private val albumFeedViewModel by lazy(LazyThreadSafetyMode.NONE) { TeenBaseFeedFragmentVM.of(this) }
    private val tailViewModel by lazy(LazyThreadSafetyMode.NONE) { TeenAlbumTailFragmentVM.obtain(this) }
    private val albumPageLoader by lazy(LazyThreadSafetyMode.NONE) { AlbumPageLoader(this) }
    // Lazy because panelController is declared further down. A plain initializer here would run
    // before panelController is assigned and would wrap null.
    private val panelHelper by lazy(LazyThreadSafetyMode.NONE) { PlayControlContext(panelController) }
    private var albumInfo: TeenAlbumInfo? = null
    // Built in onCreate from albumInfo. Reading it before onCreate throws, since it is lateinit.
    lateinit var landScapePanelManager: AlbumPanelController
    private lateinit var feedRefreshLayout: FeedSwipeRefreshLayout
    private lateinit var feedLoadMoreLayout: LoadMoreFrameLayout
    private lateinit var feedStatusView: DmtStatusView
    private lateinit var feedBufferingView: TeenAlbumLoadingWidget
    // Captured when the fragment is constructed and written back in onDestroyView, so night-mode
    // changes made while this screen is shown do not outlive its view.
    private val savedNightMode = AppCompatDelegate.getDefaultNightMode()
    // Set by the player's buffering start and end events and read only when a pause flag arrives,
    // to decide whether the spinner stays up.
    private var buffering: Boolean = false
    private var panelOpen: Boolean = false
    private var videoPaused: Boolean = false
    // Overwritten with the visible argument on every updateBufferingState call, and put back by
    // setLandscapeMode after the spinner is hidden on a status change.
    private var landscapeMode: Boolean = false

    private var enterFrom: String? = null
    private var feedConfig: FeedEnterParams? = null

    // The click callback reads recommendAdapterLazy.value itself. This works because a click can
    // only happen after the lazy value exists. The callback gets the clicked index, looks up that
    // album, opens a new album page marked as coming from last_page, and reports the index as
    // rank.
    private val recommendAdapterLazy: Lazy<TeenAlbumRecommendAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        TeenAlbumRecommendAdapter {
            val album = recommendAdapterLazy.value.getAlbum(it)
            // An album without an id causes neither navigation nor the album_click report.
            if (!TeenAlbumUtils.hasAlbumId(album)) return@TeenAlbumRecommendAdapter

            context?.let {
                SmartRouter.buildRoute(it, "//teen/album")
                    .withParam("album_info", album)
                    .withParam("enter_from", "last_page")
                    .withParam("isFromAlbum", true)
                    .open()
            }

            val params = EventParams.create().put("enter_from", "last_page")
                .put("album_id", album?.albumId)
                .put("album_title", album?.title)
                .put("rank", it)
                .getParams()
            EventTracker.report("album_click", params)
        }
    }

    private val panelController = TeenAlbumPanelFragment()

    override fun getFeedController(): TeenBaseFeedFragment2 {
        return panelController
    }

    override fun createComponents(): SparseArray<Component> {
        return super.createComponents().apply {
            // Adds the panel controller under key 0 on top of the base class's components, so it
            // receives the same component lifecycle callbacks.
            append(0, panelController)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null when the argument is missing or of another type, and the !! on
        // the next line then throws. A TeenAlbumInfo under album_info is therefore required.
        albumInfo = arguments?.getSerializable("album_info") as? TeenAlbumInfo
        landScapePanelManager = AlbumPanelController(this, albumInfo!!)
        enterFrom = arguments?.getString("enter_from", "") ?: ""
        val trackParams = hashMapOf<String, String>()

        val searchId = arguments?.getString("enter_search_id", "") ?: ""
        val searchResultId = arguments?.getString("enter_search_result_id", "") ?: ""
        // Search fields are added only when a search id is present. search_result_id can still be
        // an empty string then.
        if (searchId.isNotEmpty()) {
            trackParams["search_id"] = searchId
            trackParams["search_result_id"] = searchResultId
            trackParams["token_type"] = "video_mix"
        }
        trackParams["channel_id"] = arguments?.getString("channel_id", "") ?: ""
        trackParams["channel_title"] = arguments?.getString("channel_title", "") ?: ""
        trackParams["enter_method"] = "click"
        // enterFrom cannot be null here because of the elvis default above. The same params object
        // is also passed to every AlbumTracker report.
        feedConfig = FeedEnterParams(enterFrom!!, trackParams, true)
        panelController.mobParams = feedConfig!!
    }

    // Returns "0" when no album was supplied or the album has no id.
    fun getAlbumIdOrDefault(): String {
        return albumInfo?.albumId ?: "0"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
            ): View? {
        return inflater.inflate(R.layout.teen_feed_album_fragment_new, container, false)
    }

    // Order matters here. Views are bound and the status view set up before any observer can touch
    // them. The status view shows loading before the first refresh request. The completion
    // listener is added last and removed again in onDestroyView.
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        getFeedController().onViewCreated(view, savedInstanceState)
        noOpSetup()
        observeAlbumStates()
        observeViewModels()
        feedStatusView.showLoading(false)
        albumPageLoader.refresh(albumInfo)
        videoPlayViewModel?.playerControl?.addCompletionListener(playerListener)
    }

    // Needs a non-null albumInfo and an attached activity, otherwise it throws.
    private fun showBottomSheetDialog() {
        val dialog = AlbumBottomSheetDialog(requireActivity(), R.style.teen_feed_BottomSheetDialog, this, albumInfo!!)
        showBottomSheet(dialog)
    }

    private fun hideGuideLayout() {
        // Acts only while the guide is visible, so repeated taps on the bottom bar store the
        // preference and dispatch the panel event once.
        if (panelController.guideGroup?.visibility == View.VISIBLE) {
            AlbumSeekBarPrefs.setNewGuideShown(false)
            panelController.guideGroup?.visibility = View.GONE
            panelController.guideGesture?.cancelAnimation()
            panelHelper.dispatchEvent(401)
        }
    }

    // Computed once at construction and used as the scroll distance of one page in the episode
    // list. For example, if this is 97 px and the pager is halfway (offset 0.5), the list is
    // offset by -48 px.
    val titleHeightPx = UtilProvider.createDisplayHelper().dpToPx(48.5f)

    // The episode list mirrors the pager. While dragging, it scrolls by the page fraction times
    // titleHeightPx, and on idle it snaps to the view model's current position. It starts with the
    // recorded episode if that is positive, and EpisodeObserver then replaces that with the feed's
    // episodes.
    private fun initEpisodeList() {
        with(EpisodeAdapter()) {
            current_episode.adapter = this
            current_episode.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            albumInfo?.status?.recordEpisode?.let {
                if (it > 0) {
                    current_episode.adapter?.run {
                        (this as? EpisodeAdapter)?.run {
                            updateData(listOf(it))
                        }
                    }
                }
            }
            panelController.addPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            albumFeedViewModel.currentPosition().value?.let { position ->
                                current_episode.scrollToPosition(position)
                            }
                        }
                    }
                }

                override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
                    val layoutManager = current_episode.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, -(titleHeightPx * offset).toInt())
                }

                override fun onPageSelected(position: Int) {
                }
            })
            albumFeedViewModel.awemeList().observe(viewLifecycleOwner, EpisodeObserver(this))
        }
    }

    private fun observeViewModels() {
        // A second observer on the same status is registered in observeAlbumStates, and both run
        // on each change. This one only toggles the bottom bar and its background: shown for every
        // value except 1.
        activityViewModel?.status?.observe(viewLifecycleOwner, Observer<Int> {
            if (it != 1) {
                mix_bottom.visibility = View.VISIBLE
                mix_bottom_background_layer.visibility = View.VISIBLE
            } else {
                mix_bottom.visibility = View.GONE
                mix_bottom_background_layer.visibility = View.GONE
            }
        })

        albumInfo?.let { album ->
            ImageLoaderUtils.loadImage(cover, album.coverUrlModel)
            // The title needs the container's measured width, so it is set from a one-shot global
            // layout listener instead of right away.
            teen_album_title_container.viewTreeObserver.addOnGlobalLayoutListener(TitleLayoutListener(album, this))
        }
        // Hides the guide first, so the guide is gone before the bottom sheet opens. The click is
        // then reported against the current episode.
        mix_bottom.setOnClickListener {
            hideGuideLayout()
            showBottomSheetDialog()
            reportPlayEvent()
        }
        initEpisodeList()
    }

    private fun bindViews(view: View) {
        feedRefreshLayout = view.findViewById(R.id.feed_base_refresh_layout)
        feedLoadMoreLayout = view.findViewById(R.id.feed_base_loadmore_layout)
        feedStatusView = view.findViewById(R.id.feed_base_status_view)
        // Configured immediately after lookup, because onViewCreated calls showLoading on it
        // before the first request.
        feedStatusView.setupStatusView()
        feedBufferingView = view.findViewById(R.id.feed_base_extra_loading_view)

        feedRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                onRefreshData()
            }
        })

        feedLoadMoreLayout.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadMoreData()
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun observeAlbumStates() {
        albumFeedViewModel.refreshState().observe(viewLifecycleOwner, Observer<Int> {
            // Meaning of the status values: -1 is empty, -2 is failure, 0 is success.
            when (it) {
                -1 -> {
                    feedStatusView.showEmpty(true)
                }
                -2 -> {
                    // A missing list counts as empty, so an error is shown only when there is nothing
                    // already on screen to keep.
                    val dataCount = albumFeedViewModel.awemeList().value?.size ?: -1
                    if (dataCount <= 0) {
                        feedStatusView.showError()
                    }
                }
                // Picks the play-control state on success. Arguments without isFromAlbum open the
                // bottom sheet with the mini seek bar. Otherwise the stored guide flag chooses
                // auto-hide or the mini seek bar. With null arguments the first branch is skipped
                // and the guide flag decides.
                0 -> {
                    feedStatusView.reset()
                    feedStatusView.visibility = View.GONE
                    val args = arguments
                    if (args != null && !args.getBoolean("isFromAlbum")) {
                        panelHelper.setState(MiniSeekBarState(panelHelper))
                        showBottomSheetDialog()
                    } else if (AlbumSeekBarPrefs.isNewGuideShown) {
                        panelHelper.setState(AutoHideState(panelHelper))
                    } else {
                        panelHelper.setState(MiniSeekBarState(panelHelper))
                    }
                    panelHelper.enterCurrentState()
                }
            }
            // The pull spinner is cleared after any refresh result, including values not matched
            // above.
            if (feedRefreshLayout.isRefreshing()) {
                feedRefreshLayout.isRefreshing = false
            }
        })

        // Any non-zero result of loading earlier pages turns pull-to-refresh off. Only the status
        // observer below turns it back on, when status changes to something other than 1.
        albumFeedViewModel.beforeState().observe(viewLifecycleOwner, Observer<Int> {
            if (it != 0) {
                feedRefreshLayout.isEnabled = false
            }
            if (feedRefreshLayout.isRefreshing()) {
                feedRefreshLayout.isRefreshing = false
            }
        })

        albumFeedViewModel.loadMoreState().observe(viewLifecycleOwner, Observer<Int> {
            if (it == 0) {
                feedLoadMoreLayout.onLoadMoreSuccess()
            } else {
                feedLoadMoreLayout.onLoadMoreFailed()
            }
        })

        // The emitted value is ignored. Each emission asks for the next page through the same
        // network check as a user load-more.
        albumFeedViewModel.loadMoreTrigger().observe(viewLifecycleOwner, Observer<Boolean> {
            onLoadMoreData()
        })

        // Traced through updateBufferingState(true, false): the spinner shows only when status is
        // 1, and landscapeMode becomes true. Outside status 1, a new video also asks the panel to
        // show the mini seek bar.
        videoPlayViewModel?.currentAweme?.observe(viewLifecycleOwner, Observer<Aweme> {
            updateBufferingState(true, false)
            if (activityViewModel?.status?.value != 1) {
                panelHelper.putData("album_show_mini_seek_bar", null)
            }
        })

        // With status 1, the spinner visibility follows the stored landscapeMode. Otherwise the
        // flag is saved first, because hiding the spinner resets landscapeMode to false and clears
        // buffering, and it is then restored.
        activityViewModel?.status?.observe(viewLifecycleOwner, Observer<Int> {
            if (it == 1) {
                updateBufferingState(isLandscapeMode(), true)
                feedRefreshLayout.isEnabled = false
                panelController.hideTopBackImg()
            } else {
                val focusedLandscape = isLandscapeMode()
                updateBufferingState(false, true)
                setLandscapeMode(focusedLandscape)
                feedRefreshLayout.isEnabled = true
                panelController.showTopBackImg()
                moveToTailAndPlay()
            }
        })

        // Each emission reports an entrance show using the opposite source flag, not the current
        // one.
        activityViewModel?.showLoading?.observe(viewLifecycleOwner, Observer<Boolean> {
            reportCurrentEpisodeInternal(true)
        })
    }

    // Only hides the landscape panel, and only when the panel is open and the panel manager is
    // currently showing.
    private fun moveToTailAndPlay() {
        if (isPanelOpen()) {
            if (landScapePanelManager.isShowing()) {
                landScapePanelManager.hide()
            }
        }
    }

    private fun onRefreshData() {
        // When offline, the user gets a toast and no request is sent; the refresh spinner is then
        // cleared here.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeNeutralToast(activity, R.string.ky_uikit_network_unavailable).show()
            feedRefreshLayout.isRefreshing = false
            return
        }
        // Online, the request is handed to the loader. The spinner is then cleared by the
        // refreshState or beforeState observers.
        albumPageLoader.loadPrevious(albumInfo)
    }

    // When offline only a toast is shown, and the load-more layout is left in whatever state it
    // was in.
    private fun onLoadMoreData() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeNeutralToast(activity, R.string.ky_uikit_network_unavailable).show()
            return
        }
        albumPageLoader.loadNext(albumInfo)
    }

    // Extension on the status view. Its retry button repeats the initial album refresh and shows
    // loading again. It also sets the empty view, a 52 dp screen-height offset and a forced dark
    // theme.
    private fun DmtStatusView.setupStatusView() {
        val errorView = StatusViewFactory.createNetworkErrorView(context, true) {
            albumPageLoader.refresh(albumInfo)
            this@setupStatusView.showLoading(false)
        }
        val emptyView = StatusViewFactory.createEmptyViewRes(context, R.string.ky_common_feed_album_empty, StatusIconType.EMPTY_LIKE_WHITE)
        setBuilder(StatusView.createStatusView(activity)?.apply {
            setEmptyView(emptyView).setErrorView(errorView)
        })
        onColorModeChange(1)
        setUseScreenHeight(UIUtils.dip2Px(this.context, 52.0f).toInt())
        setForceDarkTheme(true)
    }

    private fun initTailRecommend() {
        // Status 2 gives a two-column grid, and any other status gives a horizontal list.
        if (activityViewModel?.status?.value == 2) {
            teenAlbumTailRecommendList.layoutManager = GridLayoutManager(context, 2)
        } else teenAlbumTailRecommendList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recommendAdapterLazy.value.setLoadMoreEnabled(false)
        teenAlbumTailRecommendList.adapter = recommendAdapterLazy.value

        // An empty listener makes the group consume taps so they don't reach the views below
        teenAlbumTailRecommendGroup.setOnClickListener(NoOpClickListener)

        // Results with status -2 leave the list and title unchanged. Any other status replaces the
        // adapter's albums in full and sets the title when one is present.
        tailViewModel.status.observe(viewLifecycleOwner, Observer<Int> {
            if (it == -2) return@Observer
            tailViewModel.albums.value?.let { albumList ->
                recommendAdapterLazy.value.replaceAlbums(albumList)
                recommendAdapterLazy.value.notifyDataSetChanged()
            }

            tailViewModel.title.value?.let {
                teenAlbumTailRecommendTitle.text = it
            }
        })

        tailViewModel.loadRecommendAlbums(albumInfo)
        // Fades in over 240 ms, making the group visible when the animation starts so the fade is
        // seen.
        teenAlbumTailRecommendGroup.animate().alpha(1f)
            .setDuration(240L)
            .withStartAction { teenAlbumTailRecommendGroup.visibility = View.VISIBLE }
        AlbumTracker.reportAlbumInfo(albumInfo)
    }

    // Traced cases: buffer true and visible shows the spinner. Buffer true and not visible hides
    // it and clears buffering. Buffer false shows it only when status is 1 and visible is true.
    // The view is touched only when its visibility actually changes.
    private fun updateBufferingState(visible: Boolean, buffer: Boolean) {
        landscapeMode = visible
        val visibility = if (buffer) {
            if (!visible) {
                buffering = false
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            if (activityViewModel?.status?.value == 1 && visible) View.VISIBLE else View.GONE
        }
        if (visibility != feedBufferingView.visibility) {
            feedBufferingView.visibility = visibility
        }
    }

    fun isLandscapeMode() = landscapeMode

    override fun onVisibilityChanged(visible: Boolean) {
        // Comparing with false also skips the base call when the activity view model is null, not
        // only while the screen is switching.
        if (activityViewModel?.isSwitchingScreen() == false) super.onVisibilityChanged(visible)
    }

    override fun onStop() {
        super.onStop()
        albumPageLoader.reportPlayProgress(albumInfo, videoPlayViewModel, activityViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayViewModel?.playerControl?.removeCompletionListener(playerListener)
        albumPageLoader.cancelLoading()
        AppCompatDelegate.setDefaultNightMode(savedNightMode)
    }

    private val playerListener = object : PlayerEventAdapter() {

        // A true flag records the pause. The spinner then shows if buffering is in progress; if
        // not, it shows only under status 1. A false flag always hides it.
        override fun onFlagEvent(event: String?, flag: Boolean) {
            setVideoPaused(flag)
            if (!flag) {
                updateBufferingState(false, true)
            } else {
                updateBufferingState(true, buffering)
            }
        }

        // Only records that buffering started. The spinner itself changes on the next pause flag
        // or render event.
        override fun onEventWithIntAndFloat(event: String?, flag: Int, float: Float) {
            setBuffering(true)
        }

        override fun onEventEndWithFlag(event: String?, flag: Boolean) {
            setBuffering(false)
        }

        // A player error hides the spinner.
        override fun onEventWithState(event: String?, error: MediaError?) {
            super.onEventWithState(event, error)
            updateBufferingState(false, true)
        }

        // The spinner is kept while paused. isResumedState returns panelOpen, so the entrance show
        // is reported only while the panel is closed.
        override fun onRenderFirstFrame(event: String?, metrics: PlayerMetrics?) {
            super.onRenderFirstFrame(event, metrics)
            if (!videoPaused) {
                updateBufferingState(false, true)
            }
            if (!isResumedState()) {
                reportCurrentEpisodeInternal(false)
            }
        }

        override fun onPlaying(p0: String?) {
            panelHelper.dispatchEvent(201)
        }

        override fun onPausePlay(p0: String?) {
            panelHelper.dispatchEvent(202)
        }

        // Example with 5 episodes: at index 3 the feed moves to index 4, by target position under
        // status 1 or by smooth scroll otherwise. At index 4 the album ends and the tail list
        // appears. With an empty or missing list, both checks fail and nothing happens.
        override fun onPlayCompleted(p0: String?) {
            // Nothing advances while the panel is open.
            if (panelOpen) return
            val currentSize = albumFeedViewModel.awemeList().value?.size ?: 0
            val currentIndex = albumFeedViewModel.currentPosition().value ?: 0
            if (currentIndex < currentSize - 1) {
                albumFeedViewModel.setSelectType(3)
                if (activityViewModel?.status?.value == 1) {
                    albumFeedViewModel.targetPosition().value = currentIndex + 1
                } else {
                    albumFeedViewModel.smoothScrollPosition().value = currentIndex + 1
                }
            } else if (currentIndex == currentSize - 1) {
                panelHelper.dispatchEvent(203)
                activityViewModel?.setAlbumEnded(true)
                videoPlayViewModel?.playerControl?.pause()
                initTailRecommend()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun noOpSetup() {
        //nothing to do
    }

    fun getVideoPlayViewModelProp() = videoPlayViewModel

    fun getAlbumFeedViewModelProp() = albumFeedViewModel

    fun getPanelHelperProp() = panelHelper

    fun getAlbumPageLoaderProp() = albumPageLoader

    // The bounds check also covers a missing list, so nothing is reported before the feed has
    // loaded. switchState picks the opposite source flag.
    private fun reportCurrentEpisodeInternal(switchState: Boolean){
        val albumList = albumFeedViewModel.awemeList().value
        val episodePosition = albumFeedViewModel.currentPosition().value ?: 0
        if (albumList == null || episodePosition >= albumList.size) {
            return
        }
        AlbumTracker.reportEntranceShow(enterFrom, albumList[episodePosition], if(switchState){getOppositeFlag()} else{getAlbumSourceValue()}, feedConfig)
    }

    private fun reportPlayEvent() {
        val albumList = albumFeedViewModel.awemeList().value
        val episodePosition = albumFeedViewModel.currentPosition().value ?: 0
        if (albumList == null || episodePosition >= albumList.size) {
            return
        }
        AlbumTracker.reportEntranceClick(enterFrom, albumList[episodePosition], getAlbumSourceValue(), feedConfig)
    }

    // "1" only when activity status is 1, and "0" for any other or missing status. getOppositeFlag
    // returns the inverse.
    fun getAlbumSourceValue(): String {
        return if (activityViewModel?.status?.value == 1) {
            "1"
        } else {
            "0"
        }
    }

    private fun getOppositeFlag(): String{
        return if (activityViewModel?.status?.value == 1) {
            "0"
        } else {
            "1"
        }
    }

    companion object {
        fun newInstance(): TeenAlbumFeedFragment {
            return TeenAlbumFeedFragment()
        }

        @JvmStatic
        fun showBottomSheet(dialog: AlbumBottomSheetDialog) {
            val baseDialog = dialog as Dialog
            dialog.show()
            if (baseDialog is BottomSheetDialog) {
                DialogStyler.applyStyle(baseDialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
            } else {
                DialogStyler.applyStyle(baseDialog, null)
            }
        }
    }

    // Pauses through the player control, locks pager paging and notifies the current holder if it
    // implements PanelListener. While panelOpen is true, completions do not advance the feed.
    override fun onPanelOpen() {
        panelOpen = true
        videoPlayViewModel?.playerControl?.setPausedByPanel(true)
        panelController.disablePageScroll()
        (panelController.findCurrentHolder() as? PanelListener)?.onPanelOpen()
    }

    // Reverses onPanelOpen in the same order, then reports an entrance show with the current
    // source flag.
    override fun onPanelClose() {
        panelOpen = false
        videoPlayViewModel?.playerControl?.setPausedByPanel(false)
        panelController.enablePageScroll()
        (panelController.findCurrentHolder() as? PanelListener)?.onPanelClose()
        reportCurrentEpisodeInternal(false)
    }

    override fun isPanelOpen() = panelOpen

    fun isResumedState() = panelOpen

    private fun setVideoPaused(flag: Boolean) {
        this.videoPaused = flag
    }

    private fun setBuffering(flag: Boolean) {
        this.buffering = flag
    }

    private fun setLandscapeMode(flag: Boolean) {
        this.landscapeMode = flag
    }

    // A single shared instance, because it holds no state.
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {

        }
    }

    class TitleLayoutListener(
        private val info: TeenAlbumInfo,
        private val fragment: TeenAlbumFeedFragment
            ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself first, so the title is set up once on the first layout pass even though
         * global layout fires repeatedly.
         */
        override fun onGlobalLayout() {
            fragment.teen_album_title_container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.album_title.setmMaxWidth(fragment.teen_album_title_container.width)
            fragment.album_title.setText(info.title)
            fragment.album_title.startMarquee()
        }
    }

    // Turns the feed into episode numbers. Items without a status map to 0 and are dropped,
    // together with non-positive numbers. For example, episodes 3, none and 5 give [3, 5]. A null
    // list throws because of the !!.
    class EpisodeObserver(private val adapter: EpisodeAdapter) : Observer<List<Aweme>> {

        override fun onChanged(t: List<Aweme>?) {
            val episodes = t!!.map {
                it.teenAlbumInfo.status?.currentEpisode ?: 0
            }
                .filter { it > 0 }
            adapter.updateData(episodes)
        }
    }
}
