/*
 * Wraps one SimPlayer from SimKit's player provider behind the PlayerControl interface and fans
 * the player's events out to registered listeners. The player is built during construction,
 * because player reads lazyPlayer.value, and the proxy subscribes itself to it, so every player
 * callback reaches the overrides below. Control calls mostly forward to the player or to its
 * engine, and engine-backed queries fall back to zero or null when there is no engine. Each event
 * goes first to primaryListener, then to secondaryListener, then to every extra listener in
 * insertion order. A panel pause flag blocks play until the panel releases it.
 */
package com.bytedance.ultraman.common_feed.quick.player

import com.ss.android.ugc.aweme.simkit.SimKit
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerView
import com.ss.android.ugc.aweme.simkit.playerconfig.SimPlayer
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerMetrics

import io.reactivex.Observable

class QuickFeedPlayerProxy : PlayerEventAdapter(), PlayerControl {

    /**
     * Creation also registers the proxy as the player's event listener, so the proxy hears events
     * even before any setRequest.
     */
    private val lazyPlayer: Lazy<SimPlayer> = lazy {
        SimKit.getInstance().getPlayerProvider().createPlayer().also { newSimPlayer ->
            newSimPlayer.addEventListener(this)
        }
    }
    /**
     * Reading value here forces creation while the proxy is being constructed, so the lazy wrapper
     * does not actually defer it.
     */
    private var player: SimPlayer = lazyPlayer.value

    override fun addVideoListener(host: PlayerView) {
        player.setPlayerView(host)
    }

    override fun prepareVideo(sceneID: String, playRequest: VideoModel2) {
        // The request is wrapped as a one-item list, so the player's list for this scene holds
        // just this video.
        player.setVideoList(sceneID, listOf(playRequest))
    }

    override fun setRequest(playRequest: VideoModel2) {
        // The proxy is listening exactly once whatever was registered before.
        player.removeEventListener(this)
        player.addEventListener(this)
        // The data source is set after the listener is re-registered, so events from loading this
        // request reach the proxy.
        player.setDataSource(playRequest)
    }

    override fun release() {
        player.release()
    }

    /**
     * Set while a panel covers playback; while it is true, play() does nothing, so playback
     * resumes only after setPausedByPanel(false) clears it.
     */
    private var pausedByPanel = false

    override fun play() {
        if (!pausedByPanel) player.start()
    }

    override fun pause() {
        player.pause()
    }

    /**
     * The flag is stored before play() is called, so releasing the panel clears the gate and then
     * starts the player; passing true pauses whatever the current state.
     */
    override fun setPausedByPanel(paused: Boolean) {
        pausedByPanel = paused
        if (paused) pause() else play()
    }

    override fun setMute(mute: Boolean) {}

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override fun seekTo(percent: Float) {
        // percent is on a 0 to 100 scale: with duration 20000 and percent 25 the target is 20000 *
        // 25 / 100 = 5000, truncated to Int; without an engine the seek is dropped.
        player.engine?.run { seekTo((duration * percent / 100).toInt()) }
    }

    override fun getDuration(): Long {
        // Reports 0 when the player has no engine.
        return player.engine?.duration ?: 0L
    }

    override fun getCurrentPosition(): Long {
        return player.engine?.currentPosition ?: 0L
    }

    override fun setPlayMode(mode: Int) {
        player.engine?.seekTo(mode)
    }

    override fun reset() {
        // Stops the engine only; the player itself stays alive, unlike with release().
        player.engine?.stop()
    }

    override fun observeProgress(interval: Float): Observable<ThumbnailFrame>? {
        // With no engine there is no progress stream.
        return player.engine?.createRenderTask(interval)?.let { Observable.fromCallable(it) }
    }

    /**
     * Listener slots are one primary, one secondary and an ordered list of extras, and every event
     * override below reaches them in that order.
     */
    private var primaryListener: PlayerEventListener? = null
    private var secondaryListener: PlayerEventListener? = null
    private var extraListeners = ArrayList<PlayerEventListener>()

    override fun addPlayerListener(playerListener: PlayerEventListener) {
        // Replaces any earlier primary listener instead of adding a second one.
        primaryListener = playerListener
    }

    override fun removePlayerListener(playerListener: PlayerEventListener) {
        secondaryListener = playerListener
    }

    override fun addCompletionListener(playerListener: PlayerEventListener) {
        if (playerListener?.let(extraListeners::add) == true) false else null
    }

    override fun removeCompletionListener(playerListener: PlayerEventListener) {
        // Checks the extras first, then the secondary slot, then the primary slot, so a listener
        // held in several places is removed only from the first match on each call.
        when (playerListener) {
            null -> null
            in extraListeners -> extraListeners.remove(playerListener)
            secondaryListener -> {
                secondaryListener = null
                false
            }
            primaryListener -> {
                primaryListener = null
                false
            }
            else -> null
        }
    }

    //-----------------------------------------------------------------------------------------------
    // 播放状态回调事件
    //-----------------------------------------------------------------------------------------------

    override fun onEvent(sourceId: String) {
        primaryListener?.onEvent(sourceId)
        secondaryListener?.onEvent(sourceId)
        extraListeners.forEach {
            it.onEvent(sourceId)
        }
    }

    override fun onRenderFirstFrame(sourceId: String, metrics: PlayerMetrics?) {
        primaryListener?.onRenderFirstFrame(sourceId, metrics)
        secondaryListener?.onRenderFirstFrame(sourceId, metrics)
        extraListeners.forEach {
            it.onRenderFirstFrame(sourceId, metrics)
        }
    }

    override fun onPlaying(sourceId: String) {
        primaryListener?.onPlaying(sourceId)
        secondaryListener?.onPlaying(sourceId)
        extraListeners.forEach {
            it.onPlaying(sourceId)
        }
    }

    override fun onResumePlay(sourceId: String) {
        primaryListener?.onResumePlay(sourceId)
        secondaryListener?.onResumePlay(sourceId)
        extraListeners.forEach {
            it.onResumePlay(sourceId)
        }
    }

    override fun onPausePlay(sourceId: String) {
        primaryListener?.onPausePlay(sourceId)
        secondaryListener?.onPausePlay(sourceId)
        extraListeners.forEach {
            it.onPausePlay(sourceId)
        }
    }

    override fun onPlayStop(sourceId: String) {
        primaryListener?.onPlayStop(sourceId)
        secondaryListener?.onPlayStop(sourceId)
        extraListeners.forEach {
            it.onPlayStop(sourceId)
        }
    }

    override fun onPlayCompletedFirstTime(sourceId: String) {
        primaryListener?.onPlayCompletedFirstTime(sourceId)
        secondaryListener?.onPlayCompletedFirstTime(sourceId)
        extraListeners.forEach {
            it.onPlayCompletedFirstTime(sourceId)
        }
    }

    override fun onPlayCompleted(sourceId: String) {
        primaryListener?.onPlayCompleted(sourceId)
        secondaryListener?.onPlayCompleted(sourceId)
        extraListeners.forEach {
            it.onPlayCompleted(sourceId)
        }
    }

    override fun onSpeedChanged(scale: Float) {
        primaryListener?.onSpeedChanged(scale)
        secondaryListener?.onSpeedChanged(scale)
        extraListeners.forEach {
            it.onSpeedChanged(scale)
        }
    }

    override fun onEventWithTwoLongs(sourceId: String, l1: Long, l2: Long) {
        primaryListener?.onEventWithTwoLongs(sourceId, l1, l2)
        secondaryListener?.onEventWithTwoLongs(sourceId, l1, l2)
        extraListeners.forEach {
            it.onEventWithTwoLongs(sourceId, l1, l2)
        }
    }

    override fun onFlagEvent(sourceId: String, flag: Boolean) {
        primaryListener?.onFlagEvent(sourceId, flag)
        secondaryListener?.onFlagEvent(sourceId, flag)
        extraListeners.forEach {
            it.onFlagEvent(sourceId, flag)
        }
    }

    override fun onEventWithLongAndInt(sourceId: String, l: Long, i: Int) {
        // The adapter's own handler runs before the listeners here, which none of the other event
        // overrides do.
        super.onEventWithLongAndInt(sourceId, l, i)
        primaryListener?.onEventWithLongAndInt(sourceId, l, i)
        secondaryListener?.onEventWithLongAndInt(sourceId, l, i)
        extraListeners.forEach {
            it.onEventWithLongAndInt(sourceId, l, i)
        }
    }

    override fun onEventWithState(sourceId: String, error: MediaError) {
        primaryListener?.onEventWithState(sourceId, error)
        secondaryListener?.onEventWithState(sourceId, error)
        extraListeners.forEach {
            it.onEventWithState(sourceId, error)
        }
    }

    override fun onEventWithIntAndFloat(sourceId: String, intValue: Int, volume: Float) {
        primaryListener?.onEventWithIntAndFloat(sourceId, intValue, volume)
        secondaryListener?.onEventWithIntAndFloat(sourceId, intValue, volume)
        extraListeners.forEach {
            it.onEventWithIntAndFloat(sourceId, intValue, volume)
        }
    }

    override fun onEventEndWithFlag(sourceId: String, state: Boolean) {
        primaryListener?.onEventEndWithFlag(sourceId, state)
        secondaryListener?.onEventEndWithFlag(sourceId, state)
        extraListeners.forEach {
            it.onEventEndWithFlag(sourceId, state)
        }
    }
}
