/*
 * Drives one video item through a PlayerControl and keeps its own play state, which it mirrors
 * into the time-limit playing flag. tryPlay rejects taken-down or video-less items with a toast;
 * otherwise it registers the manager as the control's event listener and view, prepares and sets
 * the request, and can start playback at once. The control's callbacks come back to the overrides
 * below, which update playState and relay to the manager's own listeners, and several of them
 * ignore events whose source does not match the current item. A volume set before playing is kept
 * and reapplied on a later buffering callback.
 */
package com.bytedance.ultraman.common_feed.quick.player

import android.widget.FrameLayout

import com.bytedance.common.utility.Logger
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.utils2.isAwemeMatch
import com.bytedance.ultraman.common_feed.utils.TakeDownHelper
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerView
import com.ss.android.ugc.aweme.video.simplayer.frame.ThumbnailFrame
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerMetrics

import io.reactivex.Observable

/**
 * 播放器代理实现，接收实际播放控制状态，并透给上层
 *
 * 自己维护播放状态；播放开始前设置的音量会在缓冲回调时重新设置
 * */
class TeenVideoPlayerManager(
    private val rootView: FrameLayout,
    private val playerListener: PlayerControl?
) : PlayerEventAdapter(), VideoPlayer, PlayerView {

    /**
     * The codes are ordered so that playState < PLAY_STATE_PLAYING means stopped or prepared;
     * FAILED (4) sits above PLAYING and does not count as before-play.
     */
    companion object {
        const val PLAY_STATE_PLAYING = 2
        const val PLAY_STATE_PAUSE = 3

        private const val PLAY_STATE_STOPPED = 0
        private const val PLAY_STATE_PREPARED = 1
        private const val PLAY_STATE_FAILED = 4
    }

    private var playing = false
    private var playState: Int = PLAY_STATE_STOPPED
    /**
     * The manager's own subscribers, kept free of duplicates by addPlayerListener.
     */
    private val listeners = ArrayList<PlayerEventListener>(2)

    private var currentItem: Aweme? = null

    /**
     * Raised by onEventWithIntAndFloat before playback starts and used up by the next onFlagEvent;
     * it is also cleared on the first frame, on failure and by each tryPlay.
     */
    private var needsVolumeRestore = false
    //播放开始前设置的音量，缓冲时再重新设置
    private var pendingVolume = -1f

    override fun tryPlay(item: Aweme, muting: Boolean, startTimeMs: Long, forceStart: Boolean) {
        if (TakeDownHelper.isTakenDown(item) || item.video == null) {
            DmtToast.makeText(
                    AppContextHolder.getContext(),
                    TakeDownHelper.getTakeDownText(item, R.string.video_unavailable_hint)
            ).show()
            return
        }

        Logger.i("player", "TeenVideoPlayerManager tryPlay player isNull = ${playerListener == null}")
        // Per-item state is reset before the request is built, so a pending volume restore from
        // the previous item cannot carry over to this one.
        currentItem = item
        playing = true
        needsVolumeRestore = false
        pendingVolume = -1f

        playerListener?.setMute(muting)

        playerListener?.addPlayerListener(this)
        playerListener?.addVideoListener(this)

        // If the item yields no request, the method returns with the manager already registered on
        // the control but nothing prepared.
        val request = item.toRequest(
                emptyMap(),
                startTimeMs.toInt()
        ) ?: return

        playerListener?.prepareVideo("", request)
        playerListener?.setPlayMode(300)

        Logger.i("player", "TeenVideoPlayerManager tryPlay startTimeMs  = $startTimeMs" +
                " request = ${request.videoInfos}")
        playerListener?.setRequest(request)
        // A forced try starts the prepared video at once.
        if (forceStart) {
            playerListener?.play()
        }
    }

    override fun pause() {
        // Acts as a toggle: PAUSE resumes, PLAYING pauses, and stopped, prepared or failed states
        // are left alone.
        if (playState == PLAY_STATE_PAUSE) {
            start2()
        } else if (playState == PLAY_STATE_PLAYING) {
            pause2()
        }
    }

    override fun start2() {
        playerListener?.play()
        playerListener?.setPlayMode(300)
        // The state becomes PLAYING at once instead of waiting for onPlaying, so a quick second
        // pause() call toggles back.
        setPlayState(PLAY_STATE_PLAYING)
    }

    fun pause2() {
        playerListener?.pause()
        setPlayState(PLAY_STATE_PAUSE)
    }

    override fun setVolume(volume: Float) {
        playerListener?.setVolume(volume)
        //播放前记录音量，稍后重新设置
        if (playState < PLAY_STATE_PLAYING) {
            // For example, setVolume(0.6) while PREPARED stores 0.6; once the state is PLAYING,
            // calls are still forwarded but no longer stored.
            pendingVolume = volume
        }
    }

    override fun seekTo(percent: Float) {
        playerListener?.seekTo(percent)
    }

    override fun getPosition(): Long {
        return playerListener?.getCurrentPosition() ?: 0L
    }

    override fun observeProgress(interval: Float): Observable<ThumbnailFrame>? {
        return playerListener?.observeProgress(interval)
    }

    override fun reset() {
        // Only clears the local flag; playState and the control are untouched.
        playing = false
    }

    override fun stop() {
        // With QuickFeedPlayerProxy as the control, tryPlay put this manager in the primary slot,
        // so this clears that slot and the manager stops receiving its events.
        playerListener?.removeCompletionListener(this)
    }

    override fun getState(): Int {
        return playState
    }

    override fun addPlayerListener(f: PlayerEventListener) {
        if (f != null && !listeners.contains(f)) {
            listeners.add(f)
        }
    }

    override fun removePlayerListener(f: PlayerEventListener) {
        if (f == null) return

        // Removes just the first occurrence, and a listener that is absent is a no-op.
        val index = listeners.indexOf(f)
        if (index >= 0) {
            listeners.removeAt(index)
        }
    }

    /**
     * This is the container the manager hands to the control as its PlayerView in tryPlay.
     */
    override fun getContainer(): FrameLayout {
        return rootView
    }

    private fun log(text: String) {
        Logger.i("player", text)
    }

    private fun setPlayState(playState: Int) {
        this.playState = playState
        // Every state change publishes whether the state is PLAYING, so pausing, stopping and
        // failing all report not playing.
        TimeLimitLiveData.setVideoPlaying(this.playState == PLAY_STATE_PLAYING)
    }

    //-----------------------------------------------------------------------------------------------
    // 播放状态回调事件
    //-----------------------------------------------------------------------------------------------

    override fun onEvent(sourceId: String) {
        log("onPlayPrepare: curId(${currentItem?.aid}) sourceId($sourceId)")
        // Prepare events for a different item are dropped without touching state or listeners.
        if (!currentItem.isAwemeMatch(sourceId)) {
            log("onPreparePlay return")
            return
        }

        setPlayState(PLAY_STATE_PREPARED)
        for (listener in listeners) {
            listener.onEvent(sourceId)
        }
    }

    override fun onRenderFirstFrame(sourceId: String, metrics: PlayerMetrics?) {
        log("onRenderFirstFrame: curId(${currentItem?.aid}) sourceId(${metrics?.sourceId})")
        // No source match is checked here, unlike in the prepare, resume, pause and completion
        // callbacks.
        setPlayState(PLAY_STATE_PLAYING)
        needsVolumeRestore = false

        for (listener in listeners) {
            listener.onRenderFirstFrame(sourceId, metrics)
        }
    }

    override fun onPlaying(sourceId: String) {
        log("onPlaying: curId(${currentItem?.aid}) sourceId($sourceId)")
        Logger.i("player", "onPlaying")
        setPlayState(PLAY_STATE_PLAYING)
        for (listener in listeners) {
            listener.onPlaying(sourceId)
        }
    }

    override fun onResumePlay(sourceId: String) {
        log("onResumePlay: curId(${currentItem?.aid}) sourceId($sourceId)")
        if (!currentItem.isAwemeMatch(sourceId)) return
        setPlayState(PLAY_STATE_PLAYING)
        for (listener in listeners) {
            listener.onResumePlay(sourceId)
        }
    }

    override fun onPausePlay(sourceId: String) {
        log("onPausePlay: curId(${currentItem?.aid}) sourceId($sourceId)")
        if (!currentItem.isAwemeMatch(sourceId)) return
        setPlayState(PLAY_STATE_PAUSE)
        for (listener in listeners) {
            listener.onPausePlay(sourceId)
        }
        // A pending time-limit lock is handled only after the listeners have seen the pause.
        if (TimeLimitLiveData.shouldLock().value == true) {
            TimeLimitServiceProxy.handleShouldLock()
        }
    }

    override fun onPlayStop(sourceId: String) {
        log("onPlayStop: curId(${currentItem?.aid}) sourceId($sourceId)")
        setPlayState(PLAY_STATE_STOPPED)
        for (listener in listeners) {
            listener.onPlayStop(sourceId)
        }
    }

    override fun onPlayCompletedFirstTime(sourceId: String) {
        log("onPlayCompletedFirstTime: curId(${currentItem?.aid}) sourceId($sourceId)")
        if (!currentItem.isAwemeMatch(sourceId)) {
            log("onPlayCompletedFirstTime return")
            return
        }
        for (listener in listeners) {
            listener.onPlayCompletedFirstTime(sourceId)
        }
    }

    override fun onPlayCompleted(sourceId: String) {
        log("onPlayCompleted curId(${currentItem?.aid}) sourceId($sourceId)")
        if (!currentItem.isAwemeMatch(sourceId)) {
            log("onPlayCompleted return")
            return
        }

        for (listener in listeners) {
            listener.onPlayCompleted(sourceId)
        }
        if (TimeLimitLiveData.shouldLock().value == true) {
            TimeLimitServiceProxy.handleShouldLock()
        }
    }

    override fun onSpeedChanged(scale: Float) {
        // Speed changes are relayed only while PLAYING or PAUSE.
        if (playState == PLAY_STATE_PLAYING || playState == PLAY_STATE_PAUSE) {
            for (listener in listeners) {
                listener.onSpeedChanged(scale)
            }
        }
    }

    override fun onEventWithTwoLongs(sourceId: String, l1: Long, l2: Long) {
        if (playState == PLAY_STATE_PLAYING || playState == PLAY_STATE_PAUSE) {
            for (listener in listeners) {
                listener.onEventWithTwoLongs(sourceId, l1, l2)
            }
        }
    }

    override fun onFlagEvent(sourceId: String, flag: Boolean) {
        log("onBuffering curId(${currentItem?.aid}) start($flag)")
        // For example, setVolume(0.5) while PREPARED stores 0.5, onEventWithIntAndFloat before
        // playing raises the flag, and this buffering callback calls setVolume(0.5) again and
        // resets both fields; a stored volume of 0 or below is not reapplied.
        if (needsVolumeRestore) {
            if (pendingVolume > 0) {
                setVolume(pendingVolume)
            }
            needsVolumeRestore = false
            // Reset after setVolume, because setVolume stores pendingVolume again while the state
            // is still before playing.
            pendingVolume = -1f
        }
        for (listener in listeners) {
            listener.onFlagEvent(sourceId, flag)
        }
    }

    override fun onEventWithLongAndInt(sourceId: String, l: Long, i: Int) {
        for (listener in listeners) {
            listener.onEventWithLongAndInt(sourceId, l, i)
        }
    }

    override fun onEventWithState(sourceId: String, error: MediaError) {
        log("onPlayFailed curId(${currentItem?.aid}) sourceId($sourceId) error($error)")
        // Failure moves the state to 4, above PLAYING, so later setVolume calls are no longer
        // stored.
        setPlayState(PLAY_STATE_FAILED)
        needsVolumeRestore = false
        for (listener in listeners) {
            listener.onEventWithState(sourceId, error)
        }
    }

    override fun onEventWithIntAndFloat(sourceId: String, i: Int, f: Float) {
        // Arms the restore only before playback; from PLAYING onward the flag is left as it is.
        if (playState < PLAY_STATE_PLAYING) {
            needsVolumeRestore = true
        }

        for (listener in listeners) {
            listener.onEventWithIntAndFloat(sourceId, i, f)
        }
    }

    override fun onEventEndWithFlag(sourceId: String, state: Boolean) {
        for (listener in listeners) {
            listener.onEventEndWithFlag(sourceId, state)
        }
    }
}
