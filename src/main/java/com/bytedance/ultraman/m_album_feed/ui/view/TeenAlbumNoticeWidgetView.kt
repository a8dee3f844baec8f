/*
 * Shows a short fading notice over a feed video in two cases: when playback resumes from recorded
 * history, and when the video is close to its end. onDataCenterReady registers the widget for four
 * data-center events, and onDetach removes it again; onEvent sends each event to show, hide or
 * reset the notice. When the video nears its end, onPlayProgress compares the current episode with
 * the episode of the first item in the feed view model's list to choose between two strings. The
 * toastShowing flag stops that notice from repeating until the page changes. showNotice and
 * hideToast fade noticeText over 200 ms and show or hide the container along with it.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.panel.PanelListener
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent

open class TeenAlbumNoticeWidgetView(view: View) : BaseWidgetView(view), Observer<DataEvent> {
    private var noticeText: DmtTextView? = null
    private var loadingText: DmtTextView? = null
    private var container: View? = null
    /**
     * Set when a near-end notice starts and cleared only by a page select or unselect event, so
     * each selection shows at most one near-end notice.
     */
    private var toastShowing = false
    /**
     * Null when the fragment is not a KyBaseFragment; nextEpisode is then read from a null album
     * info.
     */
    private val feedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (fragment as? KyBaseFragment)?.let { TeenBaseFeedFragmentVM.of(it) }
    }

    /**
     * A near-end notice fires when duration minus progress is at or under this; for example,
     * duration 60000 and progress 56000 leave 4000, which qualifies.
     */
    private val endThresholdMs = 5 * 1000
    /**
     * Delay before the posted hideToast fades a notice out.
     */
    private val hideDelayMs = 3 * 1000L

    override fun onChanged(t: DataEvent?) {
        onEvent(t)
    }

    override fun onDetach() {
        dataCenter?.removeObserver(this)
    }

    override fun bindView(view: View) {
        // Views are wired only when the root is a FrameLayout; otherwise all three stay null and
        // every later view access does nothing.
        if (view is FrameLayout) {
            container = view
            noticeText = view.findViewById(R.id.teenAlbumNotice)
            loadingText = view.findViewById(R.id.teenAlbumNoticeLoading)
        }
    }

    override fun onDataCenterReady(dataCenter: DataCenter?) {
        dataCenter?.let {
            it.observe("on_page_unselected", this)
            it.observe("on_page_selected", this)
            it.observe("on_resume_from_recorded", this)
            it.observe("on_play_progress_change", this)
        }
    }

    private fun onEvent(event: DataEvent?) {
        event ?: return
        when (event.key) {
            "on_resume_from_recorded" -> {
                showNotice(context.getString(R.string.teen_feed_resume_record_history))
                // This path does not set toastShowing, so a near-end notice can still follow it.
                container?.postDelayed({
                    hideToast()
                }, hideDelayMs)
            }
            "on_play_progress_change" -> {
                // A null payload returns before any progress handling.
                onPlayProgress(event.getValue<Any?>() as Long? ?: return)
            }
            "on_page_selected", "on_page_unselected" -> {
                // Hides at once, without animation, and clears toastShowing so the next video can
                // show its own near-end notice.
                container?.visibility = View.GONE
                noticeText?.visibility = View.GONE
                noticeText?.alpha = 0F
                toastShowing = false
            }
        }
    }


    private fun onPlayProgress(progress: Long) {
        val duration = aweme?.video?.duration ?: return
        // Progress past the reported duration is ignored, which keeps restTimeMs non-negative.
        if (duration < progress) return
        val restTimeMs = duration - progress
        if (restTimeMs <= endThresholdMs) {
            val currentEpisode = TeenAlbumUtils.getCurrentEpisode(aweme?.teenAlbumInfo)
            // The feed's first item is compared with the current one; equal episodes pick the
            // will_play_end text, different ones the will_play_next text.
            val nextEpisode = TeenAlbumUtils.getCurrentEpisode(
                feedViewModel?.awemeList()?.value?.firstOrNull()?.teenAlbumInfo
            )
            (fragment as? PanelListener)?.let {
                // While the panel is open, no notice starts and toastShowing stays false, so a
                // later tick still inside the threshold can show it.
                if (it.isPanelOpen()) {
                    return
                }
            }
            if (toastShowing) {
                return
            }
            toastShowing = true
            // Pick the notice text by comparing with the first item of the feed list
            if (currentEpisode == nextEpisode) {
                // Any visible notice fades out first and the new one starts only in the end
                // action, so two notices never overlap.
                hideToast {
                    showNotice(context.getString(R.string.teen_feed_will_play_end))
                    container?.postDelayed({
                        hideToast()
                    }, hideDelayMs)
                }
            } else {
                hideToast {
                    showNotice(context.getString(R.string.teen_feed_will_play_next))
                    container?.postDelayed({
                        hideToast()
                    }, hideDelayMs)
                }
            }
        }
    }

    private fun showNotice(content: String) {
        // Skipped while the text is already visible, so a second call does not replace shown text.
        if (noticeText?.visibility != View.VISIBLE) {
            noticeText?.let {
                it.animate()
                    .alpha(1F)
                    .setDuration(200)
                    .withStartAction {
                        it.text = content
                        it.visibility = View.VISIBLE
                        container?.visibility = View.VISIBLE
                    }
                    .start()
            }
        }
    }

    private fun hideToast(action: (() -> Unit)? = null) {
        // When the text is already gone, the action runs at once; when noticeText is null, neither
        // branch runs it.
        if (noticeText?.visibility == View.GONE) {
            action?.invoke()
        } else {
            noticeText?.let {
                it.animate()
                    .alpha(0F)
                    .setDuration(200)
                    .withEndAction {
                        it.visibility = View.GONE
                        container?.visibility = View.GONE
                        action?.invoke()
                    }
                    .start()
            }
        }
    }
}
