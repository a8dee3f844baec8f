/*
 * Drives one engine per loaded item: addMediaItem drops the old engine, prepare builds and loads a
 * new one, and start, pause, seekTo and stop act on it. Engine callbacks are forwarded only when
 * they come from the current engine, and while there is no engine idleState answers
 * getPlaybackState.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch

import android.content.Context
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.EngineListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.LoadingState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerFactory
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekOptions
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.SeekState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.VideoEngine
import com.bytedance.ies.xelement.monitor.AudioErrorMonitor
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

/**
 * Plays the current MediaItem on a VideoEngine from the PlayerFactory (MediaPlayerEngine unless one
 * is set) and turns the engine's callbacks into events for the listener set. The engine is built
 * on the first prepare of an item and released by stop, a new item or an error, so the next
 * prepare starts afresh; an error also goes to the AudioErrorMonitor.
 */
class Player(
    private val appContext: Context,
    private val listenerSet: PlayerEventListener,
    private val audioErrorMonitor: AudioErrorMonitor
) : EngineListener {

    /**
     * Read at each engine creation; changing it affects only the next prepare.
     */
    private var playerFactory: PlayerFactory = MediaPlayerEngine.Factory
    private var engine: VideoEngine? = null
    private var mediaItem: MediaItem? = null
    /**
     * State reported while no engine exists: STOPPED, or ERROR after a failure.
     */
    private var idleState = PlaybackState.PLAYBACK_STATE_STOPPED

    fun setPlayerFactory(playerFactory: PlayerFactory) {
        this.playerFactory = playerFactory
    }

    fun addMediaItem(mediaItem: MediaItem?) {
        // No STOPPED event here; the old engine's callbacks are cut off because releaseEngine
        // clears the field first.
        releaseEngine()
        this.mediaItem = mediaItem
        idleState = PlaybackState.PLAYBACK_STATE_STOPPED
    }

    /** Loads the item on a new engine (unless one has it already) and plays it once prepared. */
    fun prepare() {
        if (engine == null) {
            val item = mediaItem
            // onPrepare goes out before the engine exists, even if loading then fails.
            listenerSet.onPrepare()
            engine = playerFactory.create(appContext, this)
            // A missing item, or one with no source, reports ERROR here because no engine ever
            // did; onError then releases the new engine.
            if (item == null || !load(engine!!, item)) {
                listenerSet.onPlaybackStateChanged(PlaybackState.PLAYBACK_STATE_ERROR)
                onError(ErrorCode(ERROR_NO_SOURCE, "nothing to play in $item"))
                return
            }
            // play follows prepare at once; the engine is expected to hold it until prepared, as
            // MediaPlayerEngine does.
            engine?.prepare()
        }
        engine?.play()
    }

    private fun load(engine: VideoEngine, item: MediaItem): Boolean {
        val playUrl = item.playUrl.orEmpty()
        // Sources are tried in this order, so an item with both a local file and a URL plays the
        // file.
        when {
            item.hasAssetFd() -> item.assetFd!!.let { engine.setAssetSource(it.fileDescriptor, it.startOffset, it.declaredLength) }
            item.hasLocalFilePath() -> engine.setLocalFilePath(item.localFilePath!!)
            // The URL, empty when absent, is only a fallback for the video model's own streams.
            item.hasVideoModel() -> engine.setSource(Resolution.Standard, playUrl, VideoModel().apply {
                videoRef = VideoRef().apply { extractFields(item.playModel!!.videoModelJsonObj) }
            })
            item.hasCacheKey() -> engine.setUrl(playUrl, item.cacheKey!!)
            item.hasPlayUrl() -> engine.setUrl(playUrl)
            else -> return false
        }
        return true
    }

    /** Resumes the engine; with none (stopped, failed) the item is prepared again. */
    fun start() {
        if (engine == null) prepare() else engine?.play()
    }

    fun pause() {
        engine?.pause()
    }

    fun stop() {
        // No engine means the player is already stopped or failed, so an ERROR state is kept and
        // no event is sent.
        if (engine == null) return
        releaseEngine()
        idleState = PlaybackState.PLAYBACK_STATE_STOPPED
        // Sent here because the engine is released without reporting a state.
        listenerSet.onPlaybackStateChanged(PlaybackState.PLAYBACK_STATE_STOPPED)
    }

    fun seekTo(position: Long, seekOptions: SeekOptions?) {
        // Without an engine the seek is dropped and seekOptions is never called.
        val current = engine ?: return
        // SEEKING goes out first, then SEEK_SUCCESS or SEEK_FAILED before the caller's own
        // callback.
        listenerSet.onSeekStateChanged(SeekState.SEEKING)
        current.seek(position, object : SeekOptions {
            override fun onSeekResult(position: Long, success: Boolean) {
                listenerSet.onSeekStateChanged(if (success) SeekState.SEEK_SUCCESS else SeekState.SEEK_FAILED)
                seekOptions?.onSeekResult(position, success)
            }
        })
    }

    fun getPlaybackState(): PlaybackState = engine?.getPlaybackState() ?: idleState

    fun getCurrentPosition(): Long = engine?.getCurrentPosition() ?: 0L

    fun getDuration(): Long = engine?.getDuration() ?: 0L

    fun getBufferedPosition(): Long = engine?.getBufferedPosition() ?: 0L

    /** How much is buffered ahead of the position. */
    fun getBufferedDuration(): Long = (getBufferedPosition() - getCurrentPosition()).coerceAtLeast(0L)

    /** The player plays an item once; repeating is the playlist's play mode. */
    fun isLooping(): Boolean = false

    fun release() {
        releaseEngine()
        // Forgetting the item makes a later prepare fail with ERROR_NO_SOURCE.
        mediaItem = null
    }

    private fun releaseEngine() {
        val released = engine ?: return
        // Cleared before release, so any callback the old engine sends during release fails the
        // identity checks.
        engine = null
        released.release()
    }

    override fun onEngineStarted(engine: VideoEngine) {
        // Events from an engine already replaced or released are dropped.
        if (engine !== this.engine) return
        listenerSet.onPrepared()
        // Duration is sent right after onPrepared, when the engine first knows it.
        listenerSet.onDuration(engine.getDuration())
    }

    override fun onEngineStopped(engine: VideoEngine) {
        if (engine === this.engine) listenerSet.onCompletion()
    }

    override fun onPlaybackStateChanged(engine: VideoEngine, playbackState: PlaybackState) {
        if (engine === this.engine) listenerSet.onPlaybackStateChanged(playbackState)
    }

    override fun onLoadingStateChanged(engine: VideoEngine, loadingState: LoadingState) {
        if (engine === this.engine) listenerSet.onLoadingStateChanged(loadingState)
    }

    /** The failed engine is dropped, so the state reads ERROR until the next item or play. */
    override fun onError(errorCode: ErrorCode) {
        // Dropping the engine means the next prepare or start rebuilds it from the same item.
        releaseEngine()
        idleState = PlaybackState.PLAYBACK_STATE_ERROR
        listenerSet.onError(errorCode)
        audioErrorMonitor.onError(mediaItem, errorCode)
    }

    companion object {
        /** The item has no url, file, asset or video model to play. */
        const val ERROR_NO_SOURCE = -1
    }
}
