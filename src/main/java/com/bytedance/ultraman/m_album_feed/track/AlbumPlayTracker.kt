/*
 * Turns player callbacks for an album feed into play, finish and play-time reports for each video.
 * The listener registered in bind gets the callbacks: onEvent marks a new current id, onPlaying
 * opens a wall-clock timer and marks the id pending, and onPausePlay, onEventWithState or
 * stopPlayback close that timer through recordPlayEnd, which reports the elapsed span. Two maps
 * keyed by video id decide which closes may report. recordPlayEnd returns early when no timer is
 * open, so a second close of the same span reports nothing. release flushes the current video
 * before it drops the listener and state.
 */
package com.bytedance.ultraman.m_album_feed.track

import android.os.SystemClock
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.quick.playback.AwemeProvider
import com.bytedance.ultraman.common_feed.quick.playback.QuickCardBase
import com.bytedance.ultraman.common_feed.quick.playback.VideoPlayReporter
import com.bytedance.ultraman.common_feed.quick.player.PlayerEventAdapter
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.utils.VideoStatsTracker
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerMetrics

/**
 * Measures per-video play time from player callbacks and reports play, finish and duration events.
 * Timing spans several callbacks, so the order of onEvent, onPlaying, onPausePlay and
 * stopPlayback matters.
 */
class AlbumPlayTracker(fragment: KyBaseFragment) : QuickCardBase() {

    /**
     * Set by bind and cleared by release. While it is null, each callback skips its report because
     * a video id cannot be resolved to an Aweme.
     */
    private var awemeProvider: AwemeProvider? = null

    private val videoPlayVm by lazy { TeenVideoPlayVM.of(fragment) }
    /**
     * Null when the fragment has no activity, in which case resolveEnterFrom yields "0".
     */
    private val activityVm by lazy { fragment.activity?.let { TeenAlbumActivityVM.obtain(it) } }
    /**
     * Elapsed-realtime start of the open timing span. 0 means no span is open, and both
     * startPlayTimer and recordPlayEnd test for it.
     */
    private var playStartTime: Long = 0L
    /**
     * Used by computePlayProgress as the duration when the player control cannot supply one.
     */
    private var lastPosition: Long = 0L
    private var totalDuration: Long = 0L
    /**
     * Grows by each closed span and is reset to 0 by onPlayStop.
     */
    private var segmentDuration: Long = 0L
    private var currentId: String? = null
    /**
     * Set by onPlayCompletedFirstTime, then read and reset by the next onEvent.
     */
    private var hasCompletedOnce = false

    /**
     * Ids seen by onEvent. stopPlayback removes the entry as it reads it, so each id is flushed
     * only once per onEvent.
     */
    private val startedPlayIds = HashMap<String, Boolean>()
    /**
     * Ids that passed onPlaying. A true value lets onPausePlay record the end once.
     */
    private val pendingIds = HashMap<String, Boolean>()

    private val playerListener = object : PlayerEventAdapter() {

        override fun onRenderFirstFrame(videoId: String?, metrics: PlayerMetrics?) {
            awemeProvider?.getAweme(videoId)?.let {
                VideoPlayReporter.reportVideoPlay(
                    it,
                    mobParams,
                    resolveEnterFrom(),
                    "1",
                    resolveSlideWay(mode)
                )
                VideoStatsTracker.report(mobParams.enterFrom, it)
            }
        }

        override fun onEventWithState(videoId: String?, state: MediaError?) {
            awemeProvider?.getAweme(videoId)?.let {
                recordPlayEnd(it)
            }
        }

        override fun onPlayCompletedFirstTime(videoId: String?) {
            hasCompletedOnce = true
            awemeProvider?.getAweme(videoId)?.let {
                VideoPlayReporter.reportVideoPlayFinish(it, mobParams, resolveEnterFrom(), "1")
            }
        }

        override fun onResumePlay(videoId: String?) {
            awemeProvider?.getAweme(videoId)
        }

        override fun onPlayStop(videoId: String?) {
            segmentDuration = 0L
        }

        override fun onPausePlay(videoId: String?) {
            // An id with no entry reads as null and becomes false. Every read writes false, so
            // after onPlaying(A) the first pause of A reports and a second pause does not.
            val ended = videoId?.let {
                pendingIds[it].also {
                    pendingIds[videoId] = false
                }
            } ?: false
            if (ended) awemeProvider?.getAweme(videoId)?.let {
                recordPlayEnd(it)
            }
        }

        override fun onEventWithTwoLongs(videoId: String?, position: Long, total: Long) {
            super.onEventWithTwoLongs(videoId, position, total)
            lastPosition = position
        }

        // If the previous video never reached onPlayCompletedFirstTime, its pending play is flushed
        // before the state is reset for the new id.
        override fun onEvent(videoId: String?) {
            super.onEvent(videoId)
            if (!hasCompletedOnce) {
                stopPlayback(currentId)
            }
            hasCompletedOnce = false
            currentId = videoId
            videoId?.let { startedPlayIds[it] = true }
        }

        // startPlayTimer keeps an already open span, so repeated onPlaying calls without a pause
        // do not move the start time.
        override fun onPlaying(videoId: String?) {
            videoId?.let {
                startPlayTimer()
                pendingIds.put(videoId, true)
            }
        }
    }

    /**
     * mode comes from QuickCardBase: 1 maps to "click", 2 to "scroll", and any other value to
     * "auto".
     */
    private fun resolveSlideWay(mode: Int): String = when (mode) {
        1 -> "click"
        2 -> "scroll"
        else -> "auto"
    }

    private fun stopPlayback(focusVideoId: String?) {
        // Both maps lose the id here, so a later call for the same id reads null, which becomes
        // false, and reports nothing.
        val ready = focusVideoId?.let { vid ->
            startedPlayIds[vid].also {
                startedPlayIds[vid] = false
                startedPlayIds.remove(vid)
                pendingIds.remove(vid)
            }
        } ?: false

        if (ready) {
            awemeProvider?.getAweme(focusVideoId)?.let {
                recordPlayEnd(it)
                VideoPlayReporter.onVideoEvent(it, mobParams, resolveEnterFrom(), "1")
            }
        }
    }

    private fun startPlayTimer() {
        if (playStartTime == 0L) {
            playStartTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * With a start of 10000 and a current time of 13500, the span is 3500 ms. It is reported,
     * added to both totals, and the timer returns to 0.
     */
    private fun recordPlayEnd(aweme: Aweme) {
        if (playStartTime == 0L) return
        val duration = SystemClock.elapsedRealtime() - playStartTime
        segmentDuration += duration
        playStartTime = 0L

        VideoStatsTracker.setPreItemPlayTime(duration.toString())
        VideoPlayReporter.reportPlayTime(
            aweme,
            mobParams,
            duration,
            computePlayProgress(aweme),
            resolveEnterFrom(),
            "1"
        )
        totalDuration += duration
    }

    private fun computePlayProgress(aweme: Aweme): Double {
        // This is -1 when the view model or player control is null, or when the control itself
        // returns -1.
        var videoDuration =
            videoPlayVm?.playerControl?.getDuration() ?: -1L
        if (videoDuration == -1L) videoDuration = lastPosition
        // A segment count of 0 is treated as 1. For example, a 60000 duration over 3 segments
        // gives 20000.0.
        val segmentCount =
            (aweme.video.segmentCount.takeIf { it != 0 } ?: 1).toDouble()
        return videoDuration / segmentCount
    }

    private fun resolveEnterFrom(): String =
        when (activityVm?.status?.value) {
            1 -> "1"
            else -> "0"
        }

    override fun bind(mobPlayedSource: AwemeProvider) {
        this.awemeProvider = mobPlayedSource
        // Callbacks reach this tracker only after this registration, so bind must come before
        // playback events are expected.
        videoPlayVm?.playerControl?.addCompletionListener(playerListener)
    }

    override fun release() {
        // Runs before awemeProvider is cleared, because the flush needs the provider to resolve
        // the Aweme.
        stopPlayback(currentId)
        awemeProvider = null
        startedPlayIds.clear()
        pendingIds.clear()
        videoPlayVm?.playerControl?.removeCompletionListener(playerListener)
    }
}
