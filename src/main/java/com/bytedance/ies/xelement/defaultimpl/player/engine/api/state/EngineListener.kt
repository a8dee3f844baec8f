/*
 * Receives engine lifecycle, playback, loading, error and numeric updates from a VideoEngine.
 * Every method has an empty default body, so implementers override only what they need.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.state

interface EngineListener {
    fun onEngineCreated(engine: VideoEngine) {}
    fun onEngineStarted(engine: VideoEngine) {}
    fun onEngineStopped(engine: VideoEngine) {}
    fun onEngineDestroyed(engine: VideoEngine) {}
    fun onPlaybackStateChanged(engine: VideoEngine, playbackState: PlaybackState) {}
    /**
     * This is the only callback that does not receive the engine.
     */
    fun onError(errorCode: ErrorCode) {}
    fun onEngineIntDelta(engine: VideoEngine, value: Int) {}
    fun onEngineLongDelta(engine: VideoEngine, value: Long) {}
    fun onEngineIntChanged(engine: VideoEngine, value: Int) {}
    fun onEngineLongChanged(engine: VideoEngine, value: Long) {}
    fun onLoadingStateChanged(engine: VideoEngine, loadingState: LoadingState,) {}
}
