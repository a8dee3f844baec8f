/*
 * Holds the current play control state and routes events to it. dispatchEvent first updates the
 * shown flag and the top title for codes 301 and 302, then passes a PlayControlEvent to the
 * current state. States switch with setState and run their entry work through enterCurrentState.
 * The class also owns a Handler for the states' delayed tasks and forwards data to the current
 * feed holder.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

import android.os.Handler
import android.view.View
import com.bytedance.ies.ugc.aha.util.UtilProvider
import com.bytedance.ultraman.m_album_feed.ui.panel.TeenAlbumPanelFragment
import com.bytedance.ultraman.m_album_feed.ui.viewholder.TeenAlbumFeedViewHolder
import com.bytedance.ultraman.m_album_feed.utils.slideIn

class PlayControlContext(panel: TeenAlbumPanelFragment) {

    private val panel: TeenAlbumPanelFragment = panel
    private val slideDistance = UtilProvider.createDisplayHelper().dpToPx(50f)
    /**
     * Handler() binds to the Looper of the thread that first reads this property, so first use
     * must be on a Looper thread; lazy NONE adds no locking.
     */
    private val handler by lazy(LazyThreadSafetyMode.NONE) { Handler() }
    private var currentState: PlayControlState = NoopState(this)
    /**
     * Each lazy state is one shared instance per context, so flags such as seekHandled survive
     * between visits.
     */
    val delayedHideState by lazy(LazyThreadSafetyMode.NONE) { DelayedHideState(this) }
    val miniSeekBarState by lazy(LazyThreadSafetyMode.NONE) { MiniSeekBarState(this) }
    val playingState by lazy(LazyThreadSafetyMode.NONE) { PlayingState(this) }
    private var controlsShown = false

    init {
        panel.setPlayControlContext(this)
    }

    fun getFeedHolder(): TeenAlbumFeedViewHolder? {
        val viewHolder = panel.findCurrentHolder()
        if (viewHolder !is TeenAlbumFeedViewHolder) {
            return null
        }
        return viewHolder
    }

    fun getPanel(): TeenAlbumPanelFragment {
        return panel
    }

    fun enterCurrentState() {
        currentState.onEnter()
    }

    fun setState(state: PlayControlState) {
        currentState = state
        // Copies controlsShown into the state, whose onEnter reads it to decide whether to slide
        // the panel. This method does not call onEnter.
        state.active = controlsShown
    }

    fun dispatchEvent(code: Int) {
        when (code) {
            301 -> {
                controlsShown = false
                panel.topTitle?.visibility = View.GONE
            }
            302 -> {
                controlsShown = true
                panel.topTitle?.visibility = View.VISIBLE
            }
        }
        currentState.handleEvent(PlayControlEvent(code))
    }

    fun onTick() {}

    fun slidePanel(withAnim: Boolean = true) {
        if (withAnim) {
            slideIn(panel.topGroup, (-slideDistance).toFloat())
        } else {
            panel.topGroup?.visibility = View.VISIBLE
        }
    }

    fun clearPendingAction(action: Runnable? = null) {
    }

    fun postDelayed2(action: Runnable, delay: Long = 5000) {
        handler.postDelayed(action, delay)
    }

    fun removeCallback(action: Runnable) {
        handler.removeCallbacks(action)
    }

    fun clearCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    fun putData(key: String, value: Any?) {
        getFeedHolder()?.dataCenter?.put(key, value)
    }

    companion object {

    }

}
