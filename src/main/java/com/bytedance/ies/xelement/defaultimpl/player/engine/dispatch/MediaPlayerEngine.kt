/*
 * Wraps one android MediaPlayer behind VideoEngine. Source setters go through load, which turns
 * setDataSource failures into errors. A play before preparation sets playWhenReady and calls
 * prepareAsync, and the prepared callback seeks to any stored start, reports start, then plays.
 * Seeks before preparation only store the position.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch

import android.content.Context
import android.media.MediaPlayer
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.EngineListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.LoadingState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerFactory
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekOptions
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.VideoEngine
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import java.io.FileDescriptor
import java.io.IOException

/**
 * The engine the Player builds unless the host sets a PlayerFactory: the platform's MediaPlayer.
 * Prepared is reported as onEngineStarted, the end of the item as onEngineStopped, and a source
 * that can't be opened or a failure while playing as onError (the state turns ERROR first).
 */
class MediaPlayerEngine(private val listener: EngineListener) : VideoEngine {

    /**
     * Each create makes a new engine with its own MediaPlayer; the context is not used.
     */
    object Factory : PlayerFactory {
        override fun create(context: Context, listener: EngineListener): VideoEngine = MediaPlayerEngine(listener)
    }

    private val mediaPlayer = MediaPlayer()
    private var state = PlaybackState.PLAYBACK_STATE_STOPPED
    /**
     * True from prepareAsync until prepared or failed; keeps prepare from starting a second
     * preparation.
     */
    private var preparing = false
    /**
     * True once prepared; seek, duration and position read the platform player only then.
     */
    private var ready = false
    /**
     * Set by play before preparation and cleared by pause, so a pause while preparing cancels the
     * auto-start.
     */
    private var playWhenReady = false
    /**
     * Applied by a seek right after preparation; until then it is also returned as the position.
     */
    private var startPosition = 0L
    /**
     * Percent from 0 to 100; local files and assets count as fully buffered.
     */
    private var bufferPercent = 0

    init {
        mediaPlayer.setOnPreparedListener {
            preparing = false
            ready = true
            // Example: seek(30000) before preparation stores 30000 and answers at once; here the
            // player jumps there, with any earlier seek listener cleared.
            if (startPosition > 0) {
                mediaPlayer.setOnSeekCompleteListener(null)
                mediaPlayer.seekTo(startPosition.toInt())
            }
            // Reported before play, so listeners hear of preparation before the PLAYING change.
            listener.onEngineStarted(this)
            if (playWhenReady) play()
        }
        mediaPlayer.setOnBufferingUpdateListener { _, percent -> bufferPercent = percent }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> listener.onLoadingStateChanged(this, LoadingState.LOAD_STATE_STALLED)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> listener.onLoadingStateChanged(this, LoadingState.LOAD_STATE_PLAYABLE)
            }
            false
        }
        mediaPlayer.setOnCompletionListener {
            changeState(PlaybackState.PLAYBACK_STATE_STOPPED)
            listener.onEngineStopped(this)
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            fail(ErrorCode(what, "media player error $what ($extra)"))
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
    }

    override fun setUrl(url: String) = load { mediaPlayer.setDataSource(url) }

    /** The platform player keeps no cache of its own, so the key is not used. */
    override fun setUrl(url: String, cacheKey: String) = setUrl(url)

    /** Plays the url of the model's stream at the resolution (its first stream else), else the url. */
    override fun setSource(resolution: Resolution, url: String, videoModel: VideoModel) =
        setUrl(videoModel.getVideoInfo(resolution)?.urls?.firstOrNull() ?: url)

    override fun setLocalFilePath(path: String) = load {
        mediaPlayer.setDataSource(path)
        bufferPercent = 100
    }

    override fun setAssetSource(assetFd: FileDescriptor, startOffset: Long, declaredLength: Long) = load {
        mediaPlayer.setDataSource(assetFd, startOffset, declaredLength)
        bufferPercent = 100
    }

    private fun load(setSource: () -> Unit) {
        try {
            setSource()
        } catch (e: Exception) {
            // IOException maps to MEDIA_ERROR_IO; anything else, such as an illegal state, maps to
            // MEDIA_ERROR_UNSUPPORTED.
            fail(ErrorCode(if (e is IOException) MediaPlayer.MEDIA_ERROR_IO else MediaPlayer.MEDIA_ERROR_UNSUPPORTED, e.message))
        }
    }

    private fun fail(errorCode: ErrorCode) {
        preparing = false
        ready = false
        changeState(PlaybackState.PLAYBACK_STATE_ERROR)
        listener.onError(errorCode)
    }

    override fun prepare() {
        // Ignored when prepared or already preparing, so repeated play calls start one
        // preparation.
        if (!ready && !preparing) {
            preparing = true
            mediaPlayer.prepareAsync()
        }
    }

    override fun setStartPosition(position: Long) {
        startPosition = position
    }

    /** Before the item is prepared the position is kept as the start position. */
    override fun seek(position: Long, options: SeekOptions) {
        if (!ready) {
            startPosition = position
            options.onSeekResult(position, true)
            return
        }
        // A fresh listener per seek answers this caller; the position is narrowed to Int
        // milliseconds for seekTo.
        mediaPlayer.setOnSeekCompleteListener { options.onSeekResult(position, true) }
        mediaPlayer.seekTo(position.toInt())
    }

    /** Before the item is prepared this prepares it and starts once it is (state START meanwhile). */
    override fun play() {
        if (!ready) {
            playWhenReady = true
            prepare()
            // START marks the pending play; the prepared callback calls play again, which then
            // starts and reports PLAYING.
            changeState(PlaybackState.PLAYBACK_STATE_START)
            return
        }
        mediaPlayer.start()
        changeState(PlaybackState.PLAYBACK_STATE_PLAYING)
    }

    override fun pause() {
        playWhenReady = false
        if (!state.isPlaying()) return
        // The platform player is paused only when prepared, as it has not started before that.
        if (ready) mediaPlayer.pause()
        changeState(PlaybackState.PLAYBACK_STATE_PAUSED)
    }

    private fun changeState(newState: PlaybackState) {
        if (state != newState) {
            state = newState
            listener.onPlaybackStateChanged(this, newState)
        }
    }

    override fun getPlaybackState() = state

    /**
     * MediaPlayer reports -1 for an unknown duration, clamped here to 0; before preparation it is
     * 0.
     */
    override fun getDuration() = if (ready) mediaPlayer.duration.coerceAtLeast(0).toLong() else 0L

    override fun getCurrentPosition() = if (ready) mediaPlayer.currentPosition.toLong() else startPosition

    override fun getBufferPercent() = bufferPercent

    /**
     * Example: duration 200000 ms at 40 percent gives 80000 ms; multiplying first keeps
     * whole-number precision.
     */
    override fun getBufferedPosition() = getDuration() * bufferPercent / 100

    override fun isReady() = ready

    override fun release() {
        ready = false
        // Set directly, without notifying the listener; the MediaPlayer cannot be used afterwards.
        state = PlaybackState.PLAYBACK_STATE_STOPPED
        mediaPlayer.release()
    }
}
