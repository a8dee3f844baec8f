/*
 * Contract for a player instance. A source is set by URL or PlayRequest together with an options
 * map, output goes to one or more surfaces, and playback is driven by start, pause, resume, seek,
 * stop, reset and release. Events flow out through the listener setters. PlaybackState is a
 * snapshot of mutable status, and PlayerListenerAdapter gives empty bodies for all seven abstract
 * PlaybackListener methods so subclasses override only the ones they need.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.playerkit.api.JsonEventListener;
import com.ss.android.ugc.playerkit.model.PlayRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The interface of player.
 *
 */

public interface Player {

    /**
     * Both source setters declare IOException, so callers must handle a failure to open the
     * source.
     */
    void setUrl(String url, Map<String, Object> options) throws IOException;

    void setDataSource(PlayRequest playRequest, Map<String, Object> options) throws IOException;

    void setOptions(JsonEventListener eventListener);

    void setSurface(Surface surface);

    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    void setSurfaces(List<Surface> surfaceList);

    void setLooping(boolean looping);

    void setSpeed(float speed);

    float getSpeedAt(int speedLevel);

    void setSurfaceSize(int width, int height);

    void setVolume(float leftVolume, float rightVolume);

    void setMuted(boolean muted);

    /**
     * Empty by default, so a player that does not override it ignores the limit.
     */
    default void setBufferSize(int maxBufferSizeMs) {

    }

    void setLifecycleListener(LifecycleListener listener);

    void setPlaybackListener(PlaybackListener playbackListener);

    void setMetricsListener(PlayerMetricsListener metricsListener);

    void setTimeListener(TimeEventListener timeListener);

    default void setInfoCallback(PlayerInfoCallback callback) {

    }

    default void setCacheEnabled(boolean enable) {

    }

    default void setAutoPlay(boolean autoPlay) {

    }

    void start();

    void stop();

    void seekTo(long msc);

    void pause();

    void resume();

    void reset();

    void release();


    default void onCustomEvent(int event, String params) {

    }

    boolean isPlaying();

    /**
     * These defaults report not buffering and available, so a player without overrides always
     * looks ready.
     */
    default boolean isBuffering() {return false;}

    default boolean isAvailable() {return true;}

    long getCurrentPosition();
    long getDuration();

    boolean isPrepared();

    String getPlayUrl();

    PlaybackState getState();

    /**
     * 是否正在渲染。
     */
    boolean isRendering();

    boolean isReleased();

    default void setTag(String tag) {

    }

    void setSurfaceValidator(String vid, LogProvider logProvider);

    default void onPrepared() {

    }

    default void onCompletion() {

    }

    /**
     * Snapshot of the player state.
     */
    class PlaybackState {
        /**
         * Status codes start at 0. Volatile makes each field's latest write visible to other
         * threads, but a reader may still combine fields written at different moments.
         */
        public volatile int state = 0;
        public volatile int retryCount;
        /**
         * Starts as an empty string rather than null.
         */
        public volatile String dataSource = "";
        public volatile SdkPlayerSource config;
        public volatile int videoWidth;
        public volatile int videoHeight;
        public volatile int bufferingState;
        public volatile int seekState;
        public volatile int playState;
        public volatile int errorCode;
        public volatile PlayerStats stats;
        public volatile long durationMs;
    }

    interface SurfaceValidator {

        boolean isSurfaceValid(Surface surface);
    }

    interface PlaybackListener {

        /**
         * 首帧回调。
         */
        default void onFirstFrame() {};
        /**
         * Deprecated and empty; the outer Player.onPrepared is a separate hook, not a forward of
         * this one.
         */
        @Deprecated
        default void onPrepared() {}

        void onPlayStarted();

        void onCompleted();

        void onPauseChanged(boolean pause);

        void onRelease();

        void onError(int what, int extra, Object object);

        void onProgress(long current);

        default void onBuffering(long current, int percent) {}

        default void onBufferStart() {}

        default void onSeekStart() {}

        default void onSeekComplete() {}

        void onBitrateChanged(SdkPlayerListener listener,int bitrate);

        default void onSpeedChanged(int count, float speed) {};

        default void onLoopChanged(boolean looping) {};

        default void onInfo(int event, JSONObject extra) {}
        default void onRetry() {};
        default void onResume(){};
    }

    /**
     * Public counters and timings that PlaybackState.stats can hold; all start at zero and are
     * written directly.
     */
    class PlayerStats {
        public long preparedTime;
        public long seekCount;
        public long seekTime;
        public long bufferCount;
        public long bufferTime;
        public long pauseTime;
        public long firstFrameTime;
        public long playTime;
    }

    class PlayerListenerAdapter implements Player.PlaybackListener {
        @Override
        public void onPlayStarted() {}

        @Override
        public void onCompleted() {}

        @Override
        public void onPauseChanged(boolean pause) {}

        @Override
        public void onRelease() {}

        @Override
        public void onError(int what, int extra, Object object) {}

        @Override
        public void onProgress(long current) {}

        @Override
        public void onBitrateChanged(SdkPlayerListener listener,int bitrate) {}
    }
}
