/*
 * Base holder for one feed item: it wires a video player into the item's views and republishes
 * each player callback as a keyed event on a per-holder DataCenter. Construction finds the views
 * and builds the player controller around the fragment's shared proxy. It then registers a
 * double-tap listener whose WeakHandler sends messages back to handleMsg. The feed drives it
 * through bindAweme, then onPageSelected to attach the listener and play, onShow to detach and
 * reset, and onRecycle to stop. Subclasses hook in through onItemTouch, isProgressTracking,
 * onPlayStarted, onPlayPaused and videoPlayerReal.
 */
package com.bytedance.ultraman.common_feed.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.quick.player.PlayerEventAdapter
import com.bytedance.ultraman.common_feed.quick.player.QuickFeedPlayerProxy
import com.bytedance.ultraman.common_feed.quick.player.TeenVideoPlayerManager
import com.bytedance.ultraman.common_feed.quick.player.VideoPlayer
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.utils.TeenSubscribeGuide
import com.bytedance.ultraman.common_feed.utils.TouchHelper
import com.bytedance.ultraman.common_feed.utils.ViewBackgroundUtils
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterProviderFactory
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout
import com.ss.android.ugc.playerkit.model.PlayerMetrics
import com.ss.android.ugc.playerkit.model.MediaError

/**
 * Teen feed 基础 ViewHolder，子类 holder 继承这里。
 */
abstract class TeenBaseFeedViewHolder(
    val itemView: View,
    val fragment: Fragment,
    val mobParams: FeedEnterParams,
    private val touchListener: View.OnTouchListener?,
) : ViewModelStoreOwner,
    WeakHandler.IHandler, FeedItemContract {

    /**
     * Event bus for this item: every player callback and lifecycle step is put here under a string
     * key. It is assigned in init by setupListeners, and the null-safe puts elsewhere publish
     * nothing while it is null.
     */
    final override var dataCenter: DataCenter? = null
        private set

    final override var aweme: Aweme? = null
        private set

    var position: Int = 0
        private set

    /**
     * This is first read while playerController is built below, so the view model is looked up
     * during construction; NONE skips synchronization on that first access.
     */
    private val playVmLazy = lazy(LazyThreadSafetyMode.NONE) { TeenVideoPlayVM.of(fragment) }
    private val playVM get() = playVmLazy.value

    protected val playerWrapper: FrameLayout = itemView.findViewById(R.id.feed_base_item_player_wrapper)
    protected val coverView: SmartImageView = itemView.findViewById(R.id.feed_base_item_cover)

    private val longPressLayout: LongPressLayout = itemView.findViewById(R.id.feed_base_item_long_press)
    private val playBtn: View = itemView.findViewById(R.id.feed_base_item_play_btn)

    protected val cornerTopLeft: ImageView = itemView.findViewById(R.id.feed_base_corner_top_left)
    protected val cornerTopRight: ImageView = itemView.findViewById(R.id.feed_base_corner_top_right)
    protected val cornerBottomLeft: ImageView = itemView.findViewById(R.id.feed_base_corner_bottom_left)
    protected val cornerBottomRight: ImageView = itemView.findViewById(R.id.feed_base_corner_bottom_right)

    protected val topShadow: View = itemView.findViewById(R.id.feed_base_top_shadow)
    protected val bottomShadow: View = itemView.findViewById(R.id.feed_base_bottom_shadow)

    open val videoPlayerReal: View
        get() = playerWrapper

    /**
     * The controller wraps playerWrapper from construction on. When the fragment's view model
     * gives no proxy, a new QuickFeedPlayerProxy is created for this holder alone.
     */
    protected val playerController: VideoPlayer = TeenVideoPlayerManager(playerWrapper, playVM?.proxy ?: QuickFeedPlayerProxy())

    protected val playerListener = object : PlayerEventAdapter() {
        override fun onEvent(eventType: String?) {
            // Any generic event brings the cover back, so the still image shows until a first
            // frame or a resume hides it again.
            coverView.visibility = View.VISIBLE
        }

        override fun onPlaying(eventType: String?) {
            dataCenter?.put("on_playing", null)
        }

        override fun onRenderFirstFrame(eventType: String?, kit: PlayerMetrics?) {
            coverView.visibility = View.GONE
            // The cover is hidden first. The button then fades out if the controller reports
            // playing, otherwise it pops in.
            animatePlayBtnIn()

            dataCenter?.put("on_first_frame_render", null)
        }

        override fun onResumePlay(eventType: String?) {
            coverView.visibility = View.GONE
            animatePlayBtnIn()

            dataCenter?.put("on_video_resume", null)
        }

        override fun onPausePlay(eventType: String?) {
            dataCenter?.put("on_video_pause", null)
        }
        override fun onEventWithTwoLongs(eventType: String?, curMs: Long, durationMs: Long) {
            // The current position in milliseconds is published on every progress tick, whether or
            // not the subscribe guide is tracking.
            dataCenter?.put("on_play_progress_change", curMs)

            // Only subclasses that opt in pass progress to the subscribe guide, keyed by the bound
            // item's aid, which is null when no item is bound.
            if (isProgressTracking()) {
                TeenSubscribeGuide.onAidChanged(aweme?.aid, curMs, durationMs)
            }
        }

        override fun onFlagEvent(eventType: String?, value: Boolean) {
            dataCenter?.put("on_buffering", value)
        }

        override fun onEventWithLongAndInt(eventType: String?, bufferedMs: Long, extraInt: Int) {
            dataCenter?.put("on_buffer_progress", bufferedMs)
        }

        override fun onPlayCompleted(eventType: String?) {
            dataCenter?.put("on_play_completed", eventType)
        }

        override fun onEventWithState(eventType: String?, error: MediaError?) {
            dataCenter?.put("on_play_failed", error)
        }

        override fun onEventWithIntAndFloat(eventType: String?, seek: Int, time: Float) {
            dataCenter?.put("on_seek_start", time)
        }

        override fun onEventEndWithFlag(eventType: String?, value: Boolean) {
            dataCenter?.put("on_seek_end", value)
        }
    }

    /**
     * This runs after every property above has been initialized, so setupListeners can rely on the
     * found views and on the playerListener.
     */
    init {
        this.setupListeners()
    }

    private fun setupListeners() {
        // Each holder gets its own DataCenter scoped to the fragment, and the factory receives the
        // holder itself as the ViewModelStoreOwner.
        dataCenter = DataCenter.of(DataCenterProviderFactory.create(fragment,this),fragment)

        val tapCallback = object : TouchHelper.DoubleTapCallback {
            override fun onDoubleTap(v: View, event: MotionEvent) {
                // Only double taps reach subclasses; single taps are dropped.
                onItemTouch(v, event)
            }
            override fun onTap(v: View, event: MotionEvent) {}
        }

        // The WeakHandler targets this holder, so every message it receives lands in handleMsg.
        val tapListener = TouchHelper.createDoubleTapListener(
            itemView.context,
            WeakHandler(this),
            tapCallback
        )
        longPressLayout.tapListener = tapListener

        ViewBackgroundUtils.setBackgroundScreenWidth(topShadow, R.drawable.teen_feed_bg_gradual_top_feed)
        ViewBackgroundUtils.setBackgroundFixedWidth(false, bottomShadow, R.drawable.teen_feed_bg_gradual_bottom)
    }

    // ===== 子类可覆盖的功能点 =====
    open fun onItemTouch(v: View, event: MotionEvent) {}

    open fun isProgressTracking(): Boolean = false

    open fun onPlayStarted() {}
    open fun onPlayPaused() {}

    protected fun hidePlayBtn() {
        playBtn.visibility = View.GONE
    }

    /**
     * 立即显示播放按钮（不动画）。
     */
    protected fun showPlayBtn() {
        // Alpha is reset because an earlier fade-out in animatePlayBtnIn leaves it at 0.
        playBtn.visibility = View.VISIBLE
        playBtn.alpha = 1f
    }

    protected fun animatePlayBtnIn() {
        // 状态 PLAY_STATE_PLAYING：淡出隐藏；其他状态：缩放淡入显示
        if (playerController.getState() == TeenVideoPlayerManager.PLAY_STATE_PLAYING) {
            playBtn.animate()
                .alpha(0f)
                .setDuration(100L)
                .withEndAction { playBtn.visibility = View.GONE }
                .start()
        } else {
            val alphaEnter = ObjectAnimator.ofFloat(playBtn, "alpha", 0f, 1f).setDuration(200L)
            // Example: the button starts at twice its size and settles to 1x over 300 ms, while
            // alpha reaches 1 at 200 ms. The button is therefore fully opaque before the scale
            // finishes.
            val scaleX = ObjectAnimator.ofFloat(playBtn, "scaleX", 2.0f, 1f).setDuration(300L)
            scaleX.setInterpolator(PathInterpolatorCompat.create(0.34f, 0.69f, 0.1f, 1f))

            val scaleY = ObjectAnimator.ofFloat(playBtn, "scaleY", 2.0f, 1f).setDuration(300L)
            scaleY.setInterpolator(PathInterpolatorCompat.create(0.34f, 0.69f, 0.1f, 1f))

            AnimatorSet().apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Visibility is switched on at the start because the button may still be
                        // GONE from a fade-out or from hidePlayBtn.
                        playBtn.visibility = View.VISIBLE
                    }
                })
                play(alphaEnter).with(scaleX).with(scaleY)
                start()
            }
        }
    }

    // ===== feed 生命周期 =====
    override fun bindAweme(aweme: Aweme?, position: Int) {
        this.aweme = aweme
        this.position = position

        // Copies the item's aid onto its video. A null item just clears the binding and leaves the
        // player untouched.
        aweme?.video?.setAid(aweme.aid)
    }

    override fun onPageSelected(index: Int) {
        dataCenter?.put("on_page_selected", index)

        // With no bound item, only the event is published and nothing plays. The listener is added
        // on every selection and removed only in onShow, so the two calls need to alternate to
        // avoid adding it twice.
        aweme?.let {
            playerController.addPlayerListener(playerListener)

            Logger.i("player", "onViewHolderSelected tryPlay")
            playerController.tryPlay(it)
            videoPlayerReal.keepScreenOn = true
        }
    }

    override fun onShow() {
        dataCenter?.put("on_page_unselected", null)

        // After the listener is removed, the reset produces no further DataCenter events from this
        // holder.
        playerController.removePlayerListener(playerListener)
        playerController.reset()
    }

    override fun onRecycle() {
        // Stops playback and publishes stop_animation so DataCenter observers can end their
        // animations.
        playerController.stop()
        dataCenter?.put("stop_animation", true)
    }

    override fun getViewModelStore(): ViewModelStore = ViewModelStore()

    override fun handleMsg(msg: Message?) {
        // A fragment that is not a KyBaseFragment counts as not visible, so its messages are
        // ignored.
        val isActivityResumed = (fragment as? KyBaseFragment)?.isEffectivelyVisible() ?: false
        // Only message 0 while visible pauses playback. Subclasses are then told the state, and
        // the button pops in unless the controller still reports playing.
        if (msg != null && msg.what == 0 &&  isActivityResumed) {
            playerController.pause()
            dispatchPlayState()
            this.animatePlayBtnIn()
        }
    }

    private fun dispatchPlayState() {
        // 状态 PLAY_STATE_PAUSE 视为播放中
        if (playerController.getState() == TeenVideoPlayerManager.PLAY_STATE_PAUSE) {
            onPlayStarted()
        } else {
            onPlayPaused()
        }
    }
}
