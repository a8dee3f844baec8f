/*
 * Contract for an older player API that takes a source by URL or DataSource, attaches surfaces and
 * listeners, and exposes controls for prepare, start, pause, resume, seek, stop, reset and
 * release. It also reads back state, position and duration. Optional features such as event
 * reporting, looping, buffer size and info callbacks have empty default bodies, so implementations
 * may ignore them.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.playerkit.api.JsonEventListener;
import com.ss.android.ugc.playerkit.model.DataSource;

/**
 * The interface of legacy player.
 */
public interface LegacyPlayer {

    void setUrl(String url);

    void setDataSource(DataSource source);

    void setPlayerProvider(PlayerProvider playerProvider);

    void setOptions(JsonEventListener eventListener);

    /** Where the player reports its event codes (tag, code, extra). */
    interface EventSink {
        void addEvent(String tag, int code, String extra);
    }

    /**
     * Empty by default, so an implementation that does not override it drops the sink without
     * reporting anything.
     */
    default void setEventReporter(EventSink eventSink) {}

    default void setDataSourceConfig(DataSource dataSource) {}

    void setStartPosition(int startPosition);

    void setMetricsListener(PlayerMetricsListener metricsListener);

    void attachSurface(Surface surface);

    default void setLooping(boolean looping) {}

    void addPlayListener(OnUIPlayListener onUIPlayListener);

    boolean removePlayListener(OnUIPlayListener onUIPlayListener);

    void setLogProvider(LogProvider logProvider);

    void prepare();

    void start();

    void stop();

    void resume();

    void pause();

    void seekTo(long ms);

    void release();

    float getSpeedAt(int level);

    void setSpeed(float speed);

    void setSurface(Surface surface);

    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    void mute();

    void unmute();

    void setVolume(float leftVolume, float rightVolume);

    void setSurfaceSize(int width, int height);

    default void setBufferSize(int bufferSize) {}

    void clearSurface();

    void reset();

    void cancelPrepare();

    default void setInfoCallback(PlayerInfoCallback callback) {}

    String getPlayUrl();

    /**
     * Returns the same PlaybackState snapshot type that the newer Player interface uses.
     */
    Player.PlaybackState getState();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

}
