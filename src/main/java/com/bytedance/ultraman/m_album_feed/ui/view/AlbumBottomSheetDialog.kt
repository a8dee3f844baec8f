/*
 * Shows an album's episode list in a bottom sheet up to three quarters of the screen tall, and
 * lets the user jump to an episode. onCreate builds the header and list, takes the view models,
 * play controller and page loader from the fragment, and registers forever-observers whose
 * handlers copy the view model's awemeList into the adapter and switch the header and footer
 * loaders. A click stores the target position, dispatches event 102 and dismisses. onStart and
 * dismiss bracket a stay interval reported through AlbumTracker, and dismiss removes the observers
 * added by bindViewModels and observeStayTracking. Touches on the title area and whether earlier
 * pages exist switch the sheet's hideable flag.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.ugc.appinfo.ActivityMonitor
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.mivezo.m_album_feed.ui.playcontrol.PlayControlContext
import com.bytedance.ultraman.utils.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.common.utility.NetworkUtils

class AlbumBottomSheetDialog(private val activity: androidx.fragment.app.FragmentActivity, themeId: Int,
                             val fragment: com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment,
                             private val albumInfo: TeenAlbumInfo
) : BottomSheetDialog(activity, R.style.teen_feed_BottomSheetDialog) {

    /**
     * Created in setupRecycler. The observers and onStart all use it, so bindHeader must run
     * before bindViewModels.
     */
    private lateinit var albumListAdapter: com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumListAdapterNew

    private var videoPlayViewModel: TeenVideoPlayVM? = null

    private lateinit var albumListLayoutManager: com.bytedance.ultraman.m_album_feed.utils.TeenCenterLinearLayoutManager

    /**
     * Recomputed on every touch of the content view: true when the touch lands inside the title
     * container.
     */
    private var canHide = false

    /**
     * Assigned in a runnable posted by setupBottomSheet, so it stays null until the content view
     * has been laid out.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var feedController: PlayControlContext? = null

    /**
     * Milliseconds from elapsedRealtime. The start is set in onStart and on return to the
     * foreground, the end on going to the background and in dismiss, and the difference is
     * reported as stay time.
     */
    private var startTime = 0L
    private var endTime = 0L

    private var albumFeedViewModel: TeenBaseFeedFragmentVM? = null

    private var albumPresenter: com.bytedance.ultraman.m_album_feed.paging.AlbumPageLoader? = null

    /**
     * Set when the scroll state becomes dragging or settling and cleared by the next onScrolled,
     * so each such state change yields at most one slide report.
     */
    private var hasUserScrolled = false

    /**
     * Full refresh: state 0 replaces the items with the whole list, enables each loader only if
     * hasBefore or hasMore is true (null counts as false), and swaps the skeleton for the list.
     * Other states are ignored.
     */
    private val loadedObserver = object : Observer<Int> {
        override fun onChanged(t: Int?) {
            when (t) {
                0 -> {
                    albumListAdapter.setItems(albumFeedViewModel?.awemeList()?.value)
                    val headEnabled = albumFeedViewModel?.hasBefore()?.value ?: false
                    val footEnabled = albumFeedViewModel?.hasMore()?.value ?: false
                    albumListAdapter.setHeaderEnabled(headEnabled)
                    albumListAdapter.setFooterEnabled(footEnabled)
                    requireViewById<FrameLayout>(R.id.skeleton_view).visibility = View.GONE
                    requireViewById<RecyclerView>(R.id.album_recycler).visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * On state 0 the whole current list goes to addItems and the header stays on only while
     * hasBefore is true. Any other state turns the header loader off.
     */
    private val beforeObserver = object : Observer<Int> {
        override fun onChanged(t: Int?) {
            when (t) {
                0 -> {
                    albumFeedViewModel?.awemeList()?.value?.let {
                        albumListAdapter.addItems(it.toMutableList())
                    }
                    val headEnabled = albumFeedViewModel?.hasBefore()?.value ?: false
                    albumListAdapter.setHeaderEnabled(headEnabled)
                }
                else -> {
                    albumListAdapter.setHeaderEnabled(false)
                }
            }
        }
    }

    /**
     * Mirror of beforeObserver for the footer: the list goes to appendFooterItems, and hasMore
     * decides whether the footer stays on.
     */
    private val afterObserver = object : Observer<Int> {
        override fun onChanged(t: Int?) {
            when (t) {
                0 -> {
                    albumFeedViewModel?.awemeList()?.value?.let {
                        albumListAdapter.appendFooterItems(it.toMutableList())
                    }
                    val footEnabled = albumFeedViewModel!!.hasMore().value ?: false
                    albumListAdapter.setFooterEnabled(footEnabled)
                }
                else -> {
                    albumListAdapter.setFooterEnabled(false)
                }
            }
        }
    }

    private val positionObserver = object : Observer<com.bytedance.ultraman.basemodel.Aweme> {
        override fun onChanged(t: com.bytedance.ultraman.basemodel.Aweme?) {
            // The emitted item is ignored: the position comes from videoPlayViewModel, or 0 when
            // that view model is absent.
            val currentPosition = videoPlayViewModel?.getCurrentPosition() ?: 0
            albumListAdapter.setSelectedPosition(currentPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.teen_feed_album_sheet_dialog)
        // bindHeader creates the adapter that bindViewModels hands the view model to, so these two
        // calls cannot swap places.
        bindHeader()
        bindViewModels()
        initEvent()
        setupWindow()
    }

    @SuppressLint("CheckResult")
    private fun observeStayTracking() {
        // The live data carries "in background": going to background reports the time since the
        // stay interval began; returning to foreground starts a new interval. Removed in dismiss
        // by owner.
        ActivityMonitor.getBackgroundLiveData().observe(fragment, Observer {
            if (it) {
                endTime = SystemClock.elapsedRealtime()
                com.bytedance.ultraman.m_album_feed.track.AlbumTracker.reportStayTime(fragment.getAlbumIdOrDefault(), "0", endTime - startTime, fragment.getFeedController().mobParams)
            } else {
                startTime = SystemClock.elapsedRealtime()
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindHeader() {
        requireViewById<DmtTextView>(R.id.album_dialog_title).text = albumInfo.title
        requireViewById<DmtTextView>(R.id.album_dialog_whole_episode).run {
            // The count falls back to 0 when status or totalEpisode is null.
            DimensionUtils.setText(this, ViewUtils.getAppContext().resources.getString(R.string.teen_feed_album_episode_count, (albumInfo.status?.totalEpisode ?: 0)))
        }
        setupRecycler()
        setupBottomSheet()
    }

    private fun setupRecycler() {
        albumListAdapter = com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumListAdapterNew(albumInfo) { clickPosition, fromPosition ->
            albumFeedViewModel?.setSelectType(1)
            // The target position is stored before event 102 goes to the controller and before the
            // sheet dismisses.
            albumFeedViewModel?.targetPosition()?.value = clickPosition
            feedController?.dispatchEvent(102)
            // Clicking the already selected row skips the click report but still dispatches and
            // dismisses.
            if (fromPosition != clickPosition) {
                val toAweme = albumListAdapter.getItem(clickPosition)
                val fromAweme = albumListAdapter.getItem(fromPosition)
                com.bytedance.ultraman.m_album_feed.track.AlbumTracker.reportVideoClick(toAweme, fromAweme, fragment.getAlbumSourceValue(), fragment.getFeedController().mobParams)
            }
            dismiss()
        }
        // The header loader loads the previous page; the footer loads the next one.
        albumListAdapter.setHeaderLoadAction {
            loadPrevPage()
        }
        albumListAdapter.setLoadMoreAction {
            loadNextPage()
        }
        requireViewById<RecyclerView>(R.id.album_recycler).run {
            // The same instance is kept in the field and installed on the list. onStart casts the
            // list's manager back to this type.
            val layoutManager = com.bytedance.ultraman.m_album_feed.utils.TeenCenterLinearLayoutManager(activity)
            albumListLayoutManager = layoutManager
            this.layoutManager = layoutManager
            this.adapter = albumListAdapter
        }

    }

    private fun bindViewModels() {
        videoPlayViewModel = fragment.getVideoPlayViewModelProp()
        albumFeedViewModel = fragment.getAlbumFeedViewModelProp()
        albumListAdapter.setAlbumFeedVM(albumFeedViewModel!!)
        feedController = fragment.getPanelHelperProp()
        albumPresenter = fragment.getAlbumPageLoaderProp()
        // observeForever is not bound to a lifecycle, so these observers stay registered until
        // dismiss removes them.
        albumFeedViewModel?.refreshState()?.observeForever(loadedObserver)
        albumFeedViewModel?.beforeState()?.observeForever(beforeObserver)
        albumFeedViewModel?.loadMoreState()?.observeForever(afterObserver)
        videoPlayViewModel?.currentAweme?.observeForever(positionObserver)
    }


    override fun onStart() {
        super.onStart()
        val albumAdapter = requireViewById<RecyclerView>(R.id.album_recycler).adapter as com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumListAdapterNew
        // With an empty adapter, as on a first open before any refresh, the skeleton shows and the
        // gradient cover and list hide. loadedObserver reverses this once data arrives.
        if (albumAdapter.getDataSize() != 0) {
            requireViewById<FrameLayout>(R.id.skeleton_view).visibility = View.GONE
            requireViewById<RecyclerView>(R.id.album_recycler).visibility = View.VISIBLE
        } else {
            requireViewById<FrameLayout>(R.id.skeleton_view).visibility = View.VISIBLE
            requireViewById<FrameLayout>(R.id.gradient_cover).visibility = View.GONE
            requireViewById<RecyclerView>(R.id.album_recycler).visibility = View.GONE
        }
        (requireViewById<RecyclerView>(R.id.album_recycler).layoutManager as com.bytedance.ultraman.m_album_feed.utils.TeenCenterLinearLayoutManager)
                .run {
                    val currentPosition = albumAdapter.selectedRowPosition()
                    // A negative position means no row is selected, so the list is not scrolled.
                    if (currentPosition >= 0) {
                        scrollToPositionWithOffset(currentPosition, 0)
                    }
                }
        // Opens the stay interval that dismiss, or going to the background, closes and reports.
        startTime = SystemClock.elapsedRealtime()
        fragment.onPanelOpen()
        observeStayTracking()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        requireViewById<LinearLayout>(R.id.album_dialog_content_view).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Raw screen coordinates match the getLocationOnScreen box in isPointInside. A
                // null event is treated as the point (0, 0).
                canHide = isPointInside(findViewById(R.id.album_dialog_title_container), event?.rawX?.toInt()
                        ?: 0, event?.rawY?.toInt() ?: 0)
                if (canHide) {
                    // Posted, so the flag changes on a later pass of the main loop, after this
                    // touch has been handled.
                    requireViewById<LinearLayout>(R.id.album_dialog_content_view).post(object : Runnable {
                        override fun run() {
                            (findViewById<View>(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) })?.let {
                                it.isHideable = true
                            }
                        }
                    })
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false
            }
        })
        requireViewById<RecyclerView>(R.id.album_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val isScrollEnabled = albumFeedViewModel?.hasBefore()?.value ?: false
                // Looked up on each scroll-state change. It may be null, which both runnables
                // ignore.
                val sheetWeak = (findViewById<View>(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) })
                // The sheet may only be dragged away when there is nothing earlier to scroll to.
                if (isScrollEnabled) {
                    requireViewById<LinearLayout>(R.id.album_dialog_content_view).post(object : HideableOffRunnable(sheetWeak) {})
                } else {
                    requireViewById<LinearLayout>(R.id.album_dialog_content_view).post(object : HideableOnRunnable(sheetWeak) {})
                }
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // Only these two states arm the slide report. Idle does not.
                        hasUserScrolled = true
                    }
                    else -> {

                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (hasUserScrolled) {
                    // dy > 0 is reported as "up". Any other value, including 0, is reported as
                    // "down".
                    com.bytedance.ultraman.m_album_feed.track.AlbumTracker.reportVideoSlide(fragment.getAlbumIdOrDefault(), "0", if (dy > 0) "up" else "down", fragment.getFeedController().mobParams)
                    hasUserScrolled = false
                }
            }
        })
        requireViewById<ImageView>(R.id.back_btn).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The bounds are inclusive. For example, a container at screen (0, 100) measuring 1080x150
     * accepts x from 0 to 1080 and y from 100 to 250. A null layout always yields false.
     */
    private fun isPointInside(layout: FrameLayout?, x: Int, y: Int): Boolean {
        var layout = layout
        if (layout == null) {
            return false
        }
        var left = 0
        var top = 0
        val ints = IntArray(2)
        layout!!.getLocationOnScreen(ints)
        left = ints[0]
        top = ints[1]
        // Uses measured size, so an unmeasured layout gives a zero-size box at its location.
        val right = left + layout.measuredWidth
        val bottom = top + layout.measuredHeight
        return top <= y && bottom >= y && x >= left && x <= right
    }

    private fun setupBottomSheet() {
        requireViewById<LinearLayout>(R.id.album_dialog_content_view)
                .post {
                    // The Material dialog's own container view, whose behavior controls dragging
                    // and hiding.
                    val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                    bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
                    bottomSheetBehavior?.peekHeight = requireViewById<LinearLayout>(R.id.album_dialog_content_view).height
                }
    }

    private fun loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Offline, no page is requested: the user gets a toast and a delayed scroll instead.
            DmtToast.makeToast(activity, R.string.ky_uikit_network_unavailable).show()
            // Offline: after the toast, the list scrolls back 60.5dp so the loading footer leaves
            // the screen.
            requireViewById<LinearLayout>(R.id.album_dialog_content_view).postDelayed({
                findViewById<RecyclerView>(R.id.album_recycler)?.also {
                    // 60.5dp is converted to pixels. The negative distance scrolls back toward the
                    // start of the list.
                    it.smoothScrollBy(0, -DensityUtils.dpToPx(60.5))
                }
            }, 1000)
            return
        }
        // Nothing loads when the fragment supplied no page loader.
        albumPresenter?.loadNext(albumInfo)
    }

    private fun loadPrevPage() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            DmtToast.makeToast(activity, R.string.ky_uikit_network_unavailable).show()
            // Same rollback as loadNextPage, in the other direction, to hide the header.
            requireViewById<LinearLayout>(R.id.album_dialog_content_view).postDelayed({
                findViewById<RecyclerView>(R.id.album_recycler)?.also {
                    // A positive distance scrolls toward the end, away from the header.
                    it.smoothScrollBy(0, DensityUtils.dpToPx(60.5))
                }
            }, 1000)
            return
        }
        albumPresenter?.loadPrevious(albumInfo)
    }

    override fun show() {
        // On the first show the behavior is still null, so only later shows force the expanded
        // state here.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        showSheet(this)

    }

    private fun showSheet(dialog: BottomSheetDialog) {
        // This is BottomSheetDialog.show. The dialog parameter only picks the styling applied
        // after the window is shown.
        super.show()
        if (dialog is BottomSheetDialog) {
            com.bytedance.ultraman.m_settings.dialog.DialogStyler.applyStyle(dialog, com.bytedance.ultraman.m_settings.support.EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        } else {
            com.bytedance.ultraman.m_settings.dialog.DialogStyler.applyStyle(dialog, null)
        }
    }

    override fun dismiss() {
        // Closes the stay interval. For example, onStart at 10000 ms and dismiss at 25000 ms
        // report 15000.
        super.dismiss()
        fragment.onPanelClose()
        endTime = SystemClock.elapsedRealtime()
        com.bytedance.ultraman.m_album_feed.track.AlbumTracker.reportStayTime(fragment.getAlbumIdOrDefault(), "0", endTime - startTime, fragment.getFeedController().mobParams)
        albumFeedViewModel?.refreshState()?.removeObserver(loadedObserver)
        albumFeedViewModel?.beforeState()?.removeObserver(beforeObserver)
        albumFeedViewModel?.loadMoreState()?.removeObserver(afterObserver)
        videoPlayViewModel?.currentAweme?.removeObserver(positionObserver)
        // Removes every observer owned by the fragment on this live data, not only the one added
        // in observeStayTracking.
        ActivityMonitor.getBackgroundLiveData().removeObservers(fragment)
    }

    private fun setupWindow() {
        // For example, a 2400 px screen gives 1800 px. A result of 0 falls back to MATCH_PARENT.
        val maxHeight = DimensionUtils.getScreenHeight(context) * 3 / 4
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (maxHeight != 0) maxHeight else ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            // Bottom gravity is set both through setGravity and through the window attributes.
            val lp: WindowManager.LayoutParams = this@AlbumBottomSheetDialog.window!!.attributes
            lp.gravity = Gravity.BOTTOM
            this@AlbumBottomSheetDialog.window!!.attributes = lp
            setWindowAnimations(R.style.legacy_Commerce_Dialog_Animation)
            // A touch outside the sheet cancels the dialog.
            setCanceledOnTouchOutside(true)
        }
    }

}
