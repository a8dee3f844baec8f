/*
 * Shows and hides a right-side panel listing an album's episodes, and keeps that list in step with
 * the album feed and playback view models. show() inflates and wires a fresh panel, adds it to the
 * fragment's right panel and slides it in. Feed refresh, load-before, load-more and playing-video
 * LiveData drive the adapter through forever observers. hide() slides the panel out, reports stay
 * time and detaches every observer. The inflated view is removed only when the exit animation
 * ends. Stay time is measured from openTime, which is reset whenever the app returns to the
 * foreground.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.ugc.appinfo.ActivityMonitor
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.paging.AlbumPageLoader
import com.bytedance.ultraman.m_album_feed.track.AlbumTracker
import com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumListAdapterNewLandscape
import com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment
import com.bytedance.mivezo.m_album_feed.ui.playcontrol.PlayControlContext
import com.bytedance.ultraman.m_album_feed.utils.TeenCenterLinearLayoutManager
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ultraman.utils.ViewUtils
import io.reactivex.disposables.Disposable

/**
 * Takes the host fragment and album once; each show() rebuilds the panel's views and bindings.
 */
class AlbumPanelController(private val albumFragment: TeenAlbumFeedFragment, private val albumInfo: TeenAlbumInfo) {
    private var feedCallback: PlayControlContext? = null
    private lateinit var albumListAdapter: TeenAlbumListAdapterNewLandscape
    private lateinit var albumListLayoutManager: TeenCenterLinearLayoutManager
    private var panelView: ViewGroup? = null
    private var feedViewModel: TeenBaseFeedFragmentVM? = null
    private var videoPlayVM: TeenVideoPlayVM? = null
    private var albumActionListener: AlbumPageLoader? = null
    private var onCloseCallback: (() -> Unit)? = null
    /**
     * Elapsed-realtime stamps in milliseconds; their difference is the stay time sent to
     * AlbumTracker.
     */
    private var openTime = 0L
    private var closeTime = 0L
    private var disposable: Disposable? = null
    private var onHideCallback: (() -> Unit)? = null
    private var titleView: TextView? = null
    private var wholeEpisodeView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var skeletonView: ViewGroup? = null
    private var isShowing = false
    /**
     * Set when a drag or settle starts and cleared after one slide report, so a scroll gesture
     * yields at most one report per such state change.
     */
    private var hasScrolled = false

    /**
     * bindViews must run before bindViewModel, because setupAdapter inside it creates the lateinit
     * adapter that bindViewModel uses. Calling it in the other order throws
     * UninitializedPropertyAccessException.
     */
    fun initPanel() {
        panelView = LayoutInflater.from(albumFragment.context).inflate(R.layout.teen_feed_album_right_panel, null, false) as ViewGroup
        bindViews()
        bindViewModel()
        setupListeners()
        scrollToCurrentItem()
    }

    /**
     * Lazy, so the same observer instance is passed to observeForever and later to removeObserver
     * in hide(). A fresh object would never be removed.
     */
    private val refreshStateObserver by lazy {
        object : Observer<Int> {
            override fun onChanged(t: Int?) {
                onStateChanged(t)
            }

            private fun onStateChanged(it: Int?) {
                // Only state 0 is handled. It replaces the whole list and sets the header and
                // footer from hasBefore and hasMore, using false when either is null. Other states
                // are ignored.
                if (it == 0) {
                    albumListAdapter.setItems(feedViewModel?.awemeList()?.value)
                    albumListAdapter.setHeaderEnabled(feedViewModel?.hasBefore()?.value ?: false)
                    albumListAdapter.setFooterEnabled(feedViewModel?.hasMore()?.value ?: false)
                }
            }
        }
    }

    private val beforeStateObserver by lazy {
        object : Observer<Int> {
            override fun onChanged(t: Int?) {
                onStateChanged(t)
            }

            private fun onStateChanged(it: Int?) {
                // On state 0 the view model's full current list is handed to addItems as a copy.
                // Any other state turns the header loader off.
                if (it == 0) {
                    feedViewModel?.awemeList()?.value?.let {
                        albumListAdapter.addItems(it.toMutableList())
                    }
                    albumListAdapter.setHeaderEnabled(feedViewModel?.hasBefore()?.value ?: false)
                } else {
                    albumListAdapter.setHeaderEnabled(false)
                }
            }
        }
    }

    private val moreStateObserver by lazy {
        object : Observer<Int> {
            override fun onChanged(t: Int?) {
                onStateChanged(t)
            }

            private fun onStateChanged(it: Int?) {
                // Same pattern as the before-observer, but for the footer. Note hasMore is read
                // through a non-null assertion here.
                if (it == 0) {
                    feedViewModel?.awemeList()?.value?.let {
                        albumListAdapter.appendFooterItems(it.toMutableList())
                    }
                    albumListAdapter.setFooterEnabled(feedViewModel!!.hasMore().value ?: false)
                } else {
                    albumListAdapter.setFooterEnabled(false)
                }
            }
        }
    }

    private val playingVideoObserver by lazy {
        object : Observer<Aweme?> {
            override fun onChanged(t: Aweme?) {
                onPlayingChanged(t)
            }

            /**
             * Ignores the emitted Aweme and asks videoPlayVM for the current position, falling
             * back to 0 when the view model is absent.
             */
            private fun onPlayingChanged(t: Aweme?) {
                val position = videoPlayVM?.getCurrentPosition() ?: 0
                albumListAdapter.setSelectedPosition(position)
            }
        }
    }

    /**
     * Pulls the view models and helpers from the fragment, then registers forever observers. These
     * are not tied to a lifecycle, so hide() must remove them. LiveData delivers an already set
     * value to a new observer right away, so the list may fill here before scrollToCurrentItem
     * runs.
     */
    private fun bindViewModel() {
        albumFragment.apply {
            videoPlayVM = getVideoPlayViewModelProp()
            feedViewModel = getAlbumFeedViewModelProp()
            albumListAdapter.setAlbumFeedVM(feedViewModel!!)
            feedCallback = getPanelHelperProp()
            albumActionListener = getAlbumPageLoaderProp()

            feedViewModel?.refreshState()?.observeForever(refreshStateObserver)
            feedViewModel?.beforeState()?.observeForever(beforeStateObserver)
            feedViewModel?.loadMoreState()?.observeForever(moreStateObserver)
            videoPlayVM?.currentAweme?.observeForever(playingVideoObserver)
        }
    }

    private fun bindViews() {
        titleView = panelView?.findViewById(R.id.album_dialog_title)
        wholeEpisodeView = panelView?.findViewById(R.id.album_dialog_whole_episode)
        recyclerView = panelView?.findViewById(R.id.album_recycler)
        skeletonView = panelView?.findViewById(R.id.skeleton_view)

        // A missing status shows an episode count of 0.
        titleView?.text = albumInfo.title
        val resource = ViewUtils.getAppContext().resources
        DimensionUtils.setText(wholeEpisodeView, resource.getString(R.string.teen_feed_album_episode_count, albumInfo.status?.totalEpisode
                ?: 0))
        setupAdapter()
    }

    private fun setupAdapter() {
        // The item-click callback records the target position, dispatches event 102 and reports a
        // click only when a different item was chosen. It then closes the panel even if the same
        // item was tapped again.
        albumListAdapter = TeenAlbumListAdapterNewLandscape(albumInfo) { newPosition, oldPosition ->
            feedViewModel?.setSelectType(1)
            feedViewModel?.targetPosition()?.value = newPosition
            feedCallback?.dispatchEvent(102)
            if (newPosition != oldPosition) {
                val curAweme = albumListAdapter.getItem(newPosition)
                val oldAweme = albumListAdapter.getItem(oldPosition)
                AlbumTracker.reportVideoClick(curAweme, oldAweme, albumFragment.getAlbumSourceValue(), albumFragment.getFeedController().mobParams)
            }
            hide()
        }
        // The header loader calls loadNextAlbum, and the footer loader calls loadPreviousAlbum.
        albumListAdapter.setHeaderLoadAction {
            loadNextAlbum()
        }
        albumListAdapter.setLoadMoreAction {
            loadPreviousAlbum()
        }

        recyclerView?.run {
            // The adapter and layout manager are recreated each time the panel is initialised.
            // scrollToCurrentItem relies on this layout manager being set.
            albumListLayoutManager = TeenCenterLinearLayoutManager(albumFragment.requireActivity())
            layoutManager = albumListLayoutManager
            adapter = albumListAdapter
        }
    }

    private fun setupListeners() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Nested scrolling stays on only while item 0 is fully visible and earlier items
                // exist. Otherwise the list keeps the scroll to itself.
                recyclerView.isNestedScrollingEnabled = layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && (feedViewModel?.hasBefore()?.value
                        ?: false)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hasScrolled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (hasScrolled) {
                    // dy > 0 means the content moved up, so it is reported as "up".
                    AlbumTracker.reportVideoSlide(albumFragment.getAlbumIdOrDefault(), "1", if (dy > 0) "up" else "down", albumFragment.getFeedController().mobParams)
                    hasScrolled = false
                }
            }
        })

        (albumFragment.requireView().findViewById<View>(R.id.touch_outside_panel) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hide()
            }
        })
    }

    private fun scrollToCurrentItem() {
        // With no data the skeleton is shown instead of the list.
        if (albumListAdapter.getDataSize() != 0) {
            skeletonView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        } else {
            skeletonView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
        val layoutManager = recyclerView?.layoutManager as TeenCenterLinearLayoutManager
        val position = albumListAdapter.getFeedPosition()
        // A negative feed position means no current item, so no scroll happens. Otherwise the
        // current episode is aligned to the top with offset 0.
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun loadPreviousAlbum() {
        // When offline, shows a toast and after 1000 ms scrolls the list up by 60.5 dp. It does
        // not request a load.
        if (!NetworkUtils.isNetworkAvailable(albumFragment.activity)) {
            DmtToast.makeToast(albumFragment.activity, R.string.ky_uikit_network_unavailable).show()
            panelView?.postDelayed({
                recyclerView?.smoothScrollBy(0, DensityUtils.dpToPx(60.5) * (-1))
            }, 1000)
            return
        }
        // With a network, asks the page loader's loadNext for this album.
        albumActionListener?.loadNext(albumInfo)
    }

    private fun loadNextAlbum() {
        // Mirror of loadPreviousAlbum: offline it scrolls down by 60.5 dp after 1000 ms. Online it
        // calls loadPrevious.
        if (!NetworkUtils.isNetworkAvailable(albumFragment.activity)) {
            DmtToast.makeToast(albumFragment.activity, R.string.ky_uikit_network_unavailable).show()
            panelView?.postDelayed({
                recyclerView?.smoothScrollBy(0, DensityUtils.dpToPx(60.5))
            }, 1000)
            return
        }
        albumActionListener?.loadPrevious(albumInfo)
    }

    fun getFragment(): TeenAlbumFeedFragment {
        return albumFragment
    }

    /**
     * initPanel must come first so panelView exists before it is added. Each call inflates a new
     * panel, which PanelAnimationListener removes again after hide().
     */
    fun show() {
        initPanel()
        val rightPanel = albumFragment.requireView().findViewById<View>(R.id.right_list_panel) as FrameLayout
        rightPanel.addView(panelView)
        albumFragment.onPanelOpen()
        val rightContainer = albumFragment.requireView().findViewById<View>(R.id.album_list_right_container) as FrameLayout
        rightContainer.visibility = View.VISIBLE
        rightContainer.animation = AnimationUtils.loadAnimation(albumFragment.context, R.anim.teen_album_panel_in)
        rightContainer.startAnimation(rightContainer.animation)

        // Starts the stay-time interval once the panel is visible.
        openTime = SystemClock.elapsedRealtime()
        isShowing = true

        observeStayTracking()
    }

    /**
     * Observed with the fragment as lifecycle owner. Going to the background reports the time
     * since openTime, and returning resets openTime. Example: open at 1000, background at 5000
     * reports 4000. Back at 9000 resets openTime, and a hide at 12000 reports 3000.
     */
    private fun observeStayTracking() {
        ActivityMonitor.getBackgroundLiveData().observe(albumFragment, Observer { inBackground ->
            if (inBackground) {

                closeTime = SystemClock.elapsedRealtime()
                AlbumTracker.reportStayTime(albumFragment.getAlbumIdOrDefault(), "1", closeTime - openTime, albumFragment.getFeedController().mobParams)
            } else {
                openTime = SystemClock.elapsedRealtime()
            }
        })
    }

    /**
     * The exit animation runs first and the view is detached later in PanelAnimationListener.
     * isShowing turns false at once, before the animation ends.
     */
    fun hide() {
        val rightContainer = albumFragment.requireView().findViewById<View>(R.id.album_list_right_container) as FrameLayout
        rightContainer.animation = AnimationUtils.loadAnimation(albumFragment.context, R.anim.teen_album_panel_out)

        rightContainer.animation.setAnimationListener(PanelAnimationListener(rightContainer, this))
        albumFragment.onPanelClose()
        rightContainer.startAnimation(rightContainer.animation)

        closeTime = SystemClock.elapsedRealtime()
        isShowing = false
        // Reports the time from the last openTime, either from show() or the last return to the
        // foreground.
        AlbumTracker.reportStayTime(albumFragment.getAlbumIdOrDefault(), "1", closeTime - openTime, albumFragment.getFeedController().mobParams)
        disposable?.dispose()

        // removeObservers removes every observer this fragment holds on the background LiveData,
        // not only the stay-time one.
        ActivityMonitor.getBackgroundLiveData().removeObservers(albumFragment)
        // Detaches the forever observers added in bindViewModel, using the same lazy instances.
        feedViewModel?.refreshState()?.removeObserver(refreshStateObserver)
        feedViewModel?.beforeState()?.removeObserver(beforeStateObserver)
        feedViewModel?.loadMoreState()?.removeObserver(moreStateObserver)
        videoPlayVM?.currentAweme?.removeObserver(playingVideoObserver)
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    /**
     * Completes hide() once the slide-out ends. It gives the container GONE visibility, clears
     * both callbacks and removes the panel view that show() added to right_list_panel.
     */
    private class PanelAnimationListener(private val layout: FrameLayout, private val controller: AlbumPanelController) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            layout.visibility = View.GONE
            controller.onHideCallback = null
            controller.onCloseCallback = null
            (controller.getFragment().requireView().findViewById<View>(R.id.right_list_panel) as FrameLayout).removeView(controller.panelView)
        }
    }
}
