// Stand-in for the video engine's playback callbacks (a native renderer no registry serves): the
// events the stand-in engine fires while it "plays" by advancing time.
package com.ss.ttvideoengine;

public interface VideoEngineListener {
    int LOAD_STATE_PLAYABLE = 1;
    int LOAD_STATE_STALLED = 2;

    int PLAYBACK_STATE_STOPPED = 0;
    int PLAYBACK_STATE_PLAYING = 1;
    int PLAYBACK_STATE_PAUSED = 2;
    int PLAYBACK_STATE_ERROR = 3;

    void onPrepared(TTVideoEngine engine);

    /** First frame shown. */
    void onRenderStart(TTVideoEngine engine);

    void onLoadStateChanged(TTVideoEngine engine, int loadState);

    void onPlaybackStateChanged(TTVideoEngine engine, int playbackState);

    void onVideoSizeChanged(TTVideoEngine engine, int width, int height);

    void onCompletion(TTVideoEngine engine);

    /** The position while playing, every PROGRESS_INTERVAL_MS of play. */
    default void onPlaybackTimeUpdate(TTVideoEngine engine, int positionMs) {
    }

    void onError(int code, String message);
}
