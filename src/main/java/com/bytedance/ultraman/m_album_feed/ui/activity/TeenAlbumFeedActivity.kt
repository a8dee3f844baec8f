/*
 * Shows one album's episode feed: it reads a TeenAlbumInfo from the intent and finishes at once if
 * it is missing or has no albumId. It then overrides the resume episode and progress with any
 * entrance extras and puts one TeenAlbumFeedFragment, keyed by a tag, into detail_container. The
 * activity and its fragment share state through TeenAlbumActivityVM. An emission of showLoading
 * flips the requested orientation. onConfigurationChanged then sets status to 2 in portrait or 1
 * otherwise, and shows or hides the system bars. onBackPressed either rotates back, closes the
 * landscape panel, or leaves.
 */
package com.bytedance.ultraman.m_album_feed.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.event.FlagEvent
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.fragment.TeenAlbumFeedFragment
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.utils.EventBusUtils

class TeenAlbumFeedActivity : KyBaseActivity() {
    companion object {
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the view model must only be reached from the
     * main thread; onCreate, through observeLiveData, is the first place that touches it.
     */
    private val viewModel: TeenAlbumActivityVM by lazy(LazyThreadSafetyMode.NONE) {
        TeenAlbumActivityVM.obtain(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.teen_feed_activity_album)
        // A missing extra, or one that is not a TeenAlbumInfo, finishes the activity before any
        // observer or fragment is set up.
        val albumInfo = intent?.getSerializableExtra("album_info") as? TeenAlbumInfo ?: kotlin.run {
            finish()
            return
        }
        if (albumInfo.albumId.isNullOrEmpty()) {
            finish()
            return
        }
        // The stored episode is the default; an entrance_episode of 0 or more replaces it, and the
        // -1 default means the extra is absent, so for example an extra of 0 overrides a stored 5.
        var episode = albumInfo.status?.recordEpisode ?: 0
        val episodeFromGeters = intent?.getIntExtra("entrance_episode", -1)

        if (episodeFromGeters != null && episodeFromGeters > -1) {
            episode = episodeFromGeters
        }

        var progress = albumInfo.status?.recordProgress ?: 0L
        val progressFromGeters = intent?.getLongExtra("entrance_progress", -1)
        if (progressFromGeters != null && progressFromGeters > -1) {
            // Integer division by 1000 truncates, so 45999 becomes 45; the stored recordProgress
            // is used as it is.
            progress = progressFromGeters / 1000
        }

        // Only the two record fields change; if status is null it stays null, and both overrides
        // are dropped.
        val fixedAlbum = albumInfo.copy(status = albumInfo.status?.copy(recordEpisode = episode, recordProgress = progress))

        observeLiveData()
        val enterFrom = intent?.getStringExtra("enter_from") ?: ""
        val searchId = intent?.getStringExtra("enter_search_id")
        val searchResultId = intent?.getStringExtra("enter_search_result_id")
        val uid = intent?.getStringExtra("channel_id") ?: ""
        val uname = intent?.getStringExtra("channel_title") ?: ""
        // getBooleanExtra never returns null, so this check skips the fragment only when the
        // intent itself is null.
        val isFromAlbum = intent?.getBooleanExtra("isFromAlbum", false)
        if(isFromAlbum != null){
            showAlbumFragment(fixedAlbum, enterFrom, searchId, searchResultId, uid, uname, isFromAlbum)
        }

        // Status 2 is the portrait value, the same one onConfigurationChanged sets for portrait.
        viewModel.status.value = 2
        bindAlbumInfo(fixedAlbum, enterFrom, intent?.getIntExtra("rank", 0) ?: 0)
    }

    /**
     * Puts the album and its entry source on the shared view model, where anything holding the
     * same view model can read them.
     */
    private fun bindAlbumInfo(albumInfo: TeenAlbumInfo, enterFrom: String, rank: Int) {
        viewModel.albumInfo = albumInfo
        viewModel.albumSource = enterFrom
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen sizes are recomputed before the bars and status are updated; any orientation
        // other than portrait counts as landscape.
        ScreenAdapter.updateScreenSize(this)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init()
            viewModel.status.value = 2
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
            viewModel.status.value = 1
        }
    }

    private fun observeLiveData() {
        viewModel.showLoading.observe(this, androidx.lifecycle.Observer {
            // The emitted value is ignored, so every emission toggles the orientation: portrait
            // becomes landscape, and any other requested value, including unspecified, becomes
            // portrait.
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        })
        // Errors go through onBackPressed, so in landscape an error can rotate the screen instead
        // of closing it.
        viewModel.showError.observe(this, Observer { onBackPressed() })
    }


    private fun showAlbumFragment(
            albumInfo: TeenAlbumInfo,
            enterFrom: String,
            searchId: String?,
            searchResultId: String?,
            uid: String,
            uname: String,
            isFromAlbum: Boolean
    ) {
        val fragmentManager = supportFragmentManager
        // A fragment already registered under the tag is reused together with its old arguments;
        // only a new fragment gets this intent's values, and a null search id is stored as null.
        val fragment = fragmentManager.findFragmentByTag("tag_album_fragment_portrait") as? TeenAlbumFeedFragment
                ?: kotlin.run {
                    TeenAlbumFeedFragment.newInstance().also {
                        it.arguments = Bundle().apply {
                            putSerializable("album_info", albumInfo)
                            putSerializable("enter_from", enterFrom)
                            putSerializable("enter_search_id", searchId)
                            putSerializable("enter_search_result_id", searchResultId)
                            putSerializable("channel_id",  uid)
                            putSerializable("channel_title",  uname)
                            putBoolean("isFromAlbum", isFromAlbum)
                        }
                    }
                }
        // commitAllowingStateLoss does not throw after the state has been saved, but the
        // transaction may then be lost if the activity is recreated.
        fragmentManager.beginTransaction()
                .replace(R.id.detail_container, fragment, "tag_album_fragment_portrait")
                .commitAllowingStateLoss()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both volume keys post a FlagEvent that is true for up and false for down, then return
        // false, so the key is not consumed and default volume handling still runs.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            EventBusUtils.postEvent(FlagEvent(keyCode == KeyEvent.KEYCODE_VOLUME_UP))
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * This runs in three steps. In landscape, with selected exactly false and a landscape panel
     * that exists but is hidden, it sets showLoading, and the observer rotates to portrait. If the
     * panel is showing, it only hides it. Otherwise it leaves as normal.
     */
    override fun onBackPressed() {
        val oriention = requestedOrientation
        val isSelected = viewModel.selected
        val fragment = supportFragmentManager.findFragmentByTag("tag_album_fragment_portrait") as TeenAlbumFeedFragment?
        if (oriention == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                isSelected == false &&
                fragment != null &&
                fragment.landScapePanelManager != null &&
                fragment.landScapePanelManager?.isShowing() == false) {
            viewModel.showLoading.value = true
        } else {
            if (fragment != null && fragment.landScapePanelManager != null && fragment.landScapePanelManager?.isShowing() == true) {
                fragment.landScapePanelManager?.hide()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Bar visibility is set again on every resume from the requested orientation: portrait
        // shows the bars, and any other value hides them.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init()
        else
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun onStop() {
        super.onStop()
        // This only runs when EnterTransitionCrashOptimizer has a context and on API 21 or later;
        // it forces one pre-draw dispatch on the decor view and swallows any Throwable.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                //intercept some corner cases
            }
        }
    }
}
