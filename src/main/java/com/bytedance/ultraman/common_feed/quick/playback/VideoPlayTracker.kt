/*
 * Turns player events for feed videos into play, finish and play-time reports. bind keeps the
 * provider that maps player ids to Aweme and registers the listener on the view model's player
 * control, and release stops tracking the current id, clears state and unregisters it, so events
 * are only handled between the two. The prepared and playing id maps decide when a stop triggers a
 * lookup and when a pause reports duration. playStartTime is set on the first onPlaying and zeroed
 * by reportPlayDuration, so each started interval is reported at most once. Progress events update
 * lastPosition, which supplies the ratio in every duration report.
 */
package com.bytedance.ultraman.common_feed.quick.playback

import android.os.SystemClock
import com.bytedance.common.utility.Logger
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.quick.player.PlayerEventAdapter
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenVideoPlayVM
import com.bytedance.ultraman.common_feed.utils.VideoStatsTracker
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerMetrics

class VideoPlayTracker(fragment: KyBaseFragment) : QuickCardBase() {

    /**
     * Last video that a prepare event resolved through the provider; restartTracking reports its
     * duration and release clears it.
     */
    private var currentAweme: Aweme? = null

    /**
     * elapsedRealtime at the start of the open play interval, 0 meaning none is open;
     * markStartTime keeps the first value and reportPlayDuration resets it.
     */
    private var playStartTime: Long = 0

    /**
     * Id of the last prepare that resolved to an Aweme; release passes it to onPlayStopped.
     */
    private var currentVideoId: String? = null

    /**
     * Only ever assigned from progress events and read by computeProgressRatio.
     */
    private var lastPosition = 0L

    /**
     * Set by bind and nulled by release; while null, every handler skips its lookup and report.
     */
    private var playedSource: AwemeProvider? = null

    /**
     * Resolved from the fragment on first use; if it is null, bind registers nothing and release
     * removes nothing.
     */
    private val viewModel: TeenVideoPlayVM? by lazy {
        TeenVideoPlayVM.of(fragment)
    }

    /**
     * Ids seen as prepared; onPlayStop and onPlayStopped remove the entry, so a second stop for
     * the same id finds nothing.
     */
    private val preparedIds = HashMap<String, Boolean>()

    /**
     * Ids currently playing; onPausePlay sets the entry to false so one pause reports duration
     * only once.
     */
    private val playingIds = HashMap<String, Boolean>()

    /**
     * Shared by bind and release, so the same instance is added and removed.
     */
    private val listener = object : PlayerEventAdapter() {
        // The id is recorded as prepared even when the provider cannot resolve it; currentVideoId
        // and currentAweme change only on a successful lookup.
        override fun onEvent(id: String?) { // prepared
            Logger.d("player", "onPlayPrepare")
            super.onEvent(id)

            if (id != null) {
                preparedIds[id] = true
            }
            playedSource?.let {
                val aweme = it.getAweme(id)
                if (aweme != null) {
                    currentVideoId = id
                    currentAweme = aweme
                }
            }
        }

        // Reports only when the id resolves, with the trigger name chosen from mode by
        // triggerName.
        override fun onRenderFirstFrame(id: String?, metrics: PlayerMetrics?) {
            Logger.d("player", "onRenderFirstFrame")
            playedSource?.let {
                it.getAweme(id)?.let { aweme ->
                    VideoStatsTracker.report(mobParams.enterFrom, aweme)
                    VideoPlayReporter.reportVideoPlay(
                        aweme,
                        mobParams,
                        "0",
                        "0",
                        triggerName(mode)
                    )
                }
            }
        }

        override fun onPlaying(id: String?) {
            Logger.d("player", "onPlaying")
            if (id != null) {
                // 播放中
                markStartTime()
                playingIds[id] = true
            }
        }

        override fun onResumePlay(id: String?) {
            Logger.d("player", "onResumePlay")
            playedSource?.let {
                it.getAweme(id)
            }
        }

        // Reads the old flag and stores false, so of two pauses in a row for one id only the first
        // reports; a null id counts as not playing.
        override fun onPausePlay(id: String?) {
            Logger.d("player", "onPausePlay")
            val wasPlaying = if (id != null) {
                playingIds[id].also {
                    playingIds[id] = false
                }
            } else {
                false
            }
            if (wasPlaying == true) {
                // Only report when the video had started playing
                playedSource?.let {
                    it.getAweme(id)?.let { aweme ->
                        reportPlayDuration(aweme)
                    }
                }
            }
        }

        // Sends the finish report only when the id resolves to an Aweme.
        override fun onPlayCompletedFirstTime(id: String?) {
            Logger.d("player", "onPlayCompletedFirstTime")
            playedSource?.let {
                val aweme = it.getAweme(id)
                if (aweme != null) {
                    VideoPlayReporter.reportVideoPlayFinish(aweme, mobParams)
                }
            }
        }

        // Removes the id from both maps, so a later pause or stop for it finds no entry.
        override fun onPlayStop(id: String?) {
            Logger.d("player", "onPlayStop")
            val prepared = if (id != null) {
                preparedIds[id].also {
                    preparedIds[id] = false
                    preparedIds.remove(id)
                    playingIds.remove(id)
                }
            } else {
                false
            }

            if (prepared == true) {
                // Only look up the video if it had been prepared
                playedSource?.let {
                    it.getAweme(id)
                }
            }
        }

        // A failure closes the open interval, if any, and reports its duration.
        override fun onEventWithState(id: String?, mediaError: MediaError?) {
            Logger.d("player", "onPlayFailed error $mediaError")
            playedSource?.let {
                it.getAweme(id)?.let { aweme ->
                    reportPlayDuration(aweme)
                }
            }
        }

        // Last progress position, used by computeProgressRatio as the played time.
        override fun onEventWithTwoLongs(id: String?, position: Long, total: Long) {
            lastPosition = position
        }
    }

    /**
     * Must run before playback events matter, since every handler needs playedSource.
     */
    override fun bind(mobPlayedSource: AwemeProvider) {
        playedSource = mobPlayedSource
        getViewModel()?.playerControl?.apply {
            addCompletionListener(listener)
        }
    }

    override fun release() {
        // Runs before playedSource is cleared, because its lookup goes through the provider.
        onPlayStopped(currentVideoId)
        playedSource = null
        currentAweme = null
        preparedIds.clear()
        playingIds.clear()
        getViewModel()?.playerControl?.removeCompletionListener(listener)
    }

    /**
     * Clearing the flags means no pause reports again until onPlaying marks the id; the open
     * interval of the current video is reported now.
     */
    fun restartTracking() {
        playingIds.clear()
        currentAweme?.let {
            reportPlayDuration(it)
        }
    }

    private fun markStartTime() {
        if (playStartTime == 0L) {
            playStartTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Example: start 10000, now 13500 gives duration 3500, sent as "3500" to the stats tracker and
     * with the progress ratio to reportPlayTime; without an open interval nothing is sent.
     */
    private fun reportPlayDuration(aweme: Aweme) {
        if (playStartTime == 0L) return
        val duration = SystemClock.elapsedRealtime() - playStartTime
        playStartTime = 0L
        VideoStatsTracker.setPreItemPlayTime(duration.toString())
        VideoPlayReporter.reportPlayTime(aweme, mobParams, duration, computeProgressRatio(aweme))
    }

    /**
     * Example: lastPosition 3000 and duration 15000 give 0.2; a zero duration divides by 1.0, so
     * the ratio is the raw position.
     */
    private fun computeProgressRatio(aweme: Aweme): Double {
        // The last reported progress position is the played time
        val playedTime = lastPosition
        return playedTime.toDouble() / if (aweme.video.duration == 0) 1.0 else aweme.video.duration.toDouble()
    }

    /**
     * Same bookkeeping as the listener's onPlayStop, used by release for the current id.
     */
    private fun onPlayStopped(id: String?) {
        val prepared = if (id != null) {
            preparedIds[id].also {
                preparedIds[id] = false
                preparedIds.remove(id)
                playingIds.remove(id)
            }
        } else {
            false
        }

        if (prepared == true) {
            // Only look up the video if it had been prepared
            playedSource?.let {
                it.getAweme(id)
            }
        }
    }

    private fun triggerName(mode: Int): String {
        // Mode 1 maps to "click", 2 to "scroll", any other value to "auto".
        return when (mode) {
            1 -> {
                "click"
            }
            2 -> {
                "scroll"
            }
            else -> {
                "auto"
            }
        }
    }

    /**
     * On the JVM this method is named currentViewModel.
     */
    @JvmName("currentViewModel")
    private fun getViewModel(): TeenVideoPlayVM? {
        return viewModel
    }
}
