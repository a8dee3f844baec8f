/*
 * Wraps one video engine instance per loaded source. setUrl and setDataSource each discard the old
 * engine and build a new one through newEngine, which copies over the stored looping, speed,
 * volume and mute, and then prepare it; setDataSource also starts playback when auto-play is on.
 * Engine callbacks update the shared PlaybackState snapshot and its stats, then tell the playback,
 * time and metrics listeners. Release is one-way: after it, loading throws and start does nothing.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.LifecycleListener;
import com.ss.android.ugc.aweme.player.sdk.api.LogProvider;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerMetricsListener;
import com.ss.android.ugc.aweme.player.sdk.api.TimeEventListener;
import com.ss.android.ugc.playerkit.api.JsonEventListener;
import com.ss.android.ugc.playerkit.model.PlayRequest;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.model.VideoModel;

import org.json.JSONArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The SDK player over the video engine: it hands the engine the request's url or video model and
 * turns the engine's callbacks into PlaybackListener events, keeping the PlaybackState snapshot
 * (state 0 idle, 1 prepared, 2 playing, 3 paused, 4 completed, 5 stopped, -1 error) and the
 * playback stats.
 */
public class SdkPlayer implements Player, VideoEngineListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_ERROR = -1;

    private final Context context;
    private final boolean hardwareDecode;
    /**
     * One snapshot object lasts for the player's whole life and getState returns it as is, so
     * callers see later updates and the stats accumulate across engines.
     */
    private final PlaybackState state = new PlaybackState();
    private TTVideoEngine engine;
    private PlaybackListener playbackListener;
    private LifecycleListener lifecycleListener;
    private PlayerMetricsListener metricsListener;
    private TimeEventListener timeListener;
    private JsonEventListener eventListener;
    private String playUrl;
    private boolean looping;
    private float speed = 1f;
    private float volume = 1f;
    private boolean muted;
    /**
     * True until a request or setAutoPlay says otherwise. Only setDataSource acts on it; setUrl
     * never starts playback by itself.
     */
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean rendering;
    private boolean released;
    /**
     * Separates the first PLAYING state after a load, stop or reset from later resumes.
     */
    private boolean started;
    private long prepareAt;
    /**
     * Uptime of the current stall, or 0 when none is pending.
     */
    private long bufferAt;

    public SdkPlayer(Context context) {
        this(context, false, null, null, null);
    }

    public SdkPlayer(Context context, boolean hardwareDecode, Object initConfig, Map<String, Object> initParams, PlayerTypes playerTypes) {
        // Only context and hardwareDecode are kept; initConfig, initParams and playerTypes are not
        // used here.
        this.context = context;
        this.hardwareDecode = hardwareDecode;
        state.stats = new PlayerStats();
    }

    private TTVideoEngine newEngine() {
        // The old engine is released before the new one is made, so only one exists at a time, and
        // the decoder argument is 1 for hardware decoding and 0 otherwise. Stored settings are
        // applied so they survive the swap, and the load flags, state and error code start over,
        // but the stats are not reset.
        if (engine != null) {
            engine.release();
        }
        engine = new TTVideoEngine(context, hardwareDecode ? 1 : 0);
        engine.setListener(this);
        engine.setLooping(looping);
        engine.setSpeed(speed);
        engine.setVolume(volume, volume);
        engine.setIsMute(muted);
        prepared = false;
        rendering = false;
        started = false;
        state.state = STATE_IDLE;
        state.errorCode = 0;
        return engine;
    }

    @Override
    public void setUrl(String url, Map<String, Object> options) throws IOException {
        if (released) {
            throw new IOException("player released");
        }
        playUrl = url;
        // A null url is recorded as an empty data source rather than null.
        state.dataSource = url == null ? "" : url;
        state.config = null;
        newEngine().setDirectURL(url);
        prepare();
    }

    @Override
    public void setDataSource(PlayRequest request, Map<String, Object> options) throws IOException {
        if (released) {
            throw new IOException("player released");
        }
        // A null or invalid request throws before any stored setting changes.
        if (request == null || !request.isValid()) {
            throw new IOException("no playable source");
        }
        looping = request.isLooping;
        autoPlay = request.isAutoPlay;
        if (request.speed > 0) {
            speed = request.speed;
        }
        // Volume is taken as given, unlike speed, so a request volume of 0 plays silently.
        volume = request.volume;
        // Settings are stored before newEngine so that the fresh engine is built with them.
        TTVideoEngine e = newEngine();
        Object data = request.source != null ? request.source.getDataSource() : null;
        if (data instanceof VideoModel) {
            // A parsed video model plays at high resolution, and the engine reports which url it
            // chose; any other source plays the request's url directly.
            e.setVideoModel((VideoModel) data, Resolution.H_High);
            playUrl = e.getCurrentUrl();
        } else {
            playUrl = request.playUrl;
            e.setDirectURL(playUrl);
        }
        state.config = request.source;
        // The source id names the data source. Without one the url is used, and String.valueOf
        // gives "null" when both are missing.
        state.dataSource = request.sourceId != null ? request.sourceId : String.valueOf(playUrl);
        e.setDurationHint(request.duration);
        e.setStartTime((int) request.startPosition);
        prepare();
        // start runs right after prepare is requested, not after onPrepared.
        if (autoPlay) {
            start();
        }
    }

    private void prepare() {
        // Both loading paths call this only after newEngine, so engine is set. onPrepared and
        // onRenderStart measure from this uptime stamp, while the metrics listener gets wall-clock
        // time.
        prepareAt = SystemClock.uptimeMillis();
        if (metricsListener != null) {
            metricsListener.onStartTime(System.currentTimeMillis());
        }
        engine.prepare();
    }

    @Override
    public void setOptions(JsonEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setSurface(Surface surface) {
        // With no engine yet, the surface is not kept, so it has to be set again after loading.
        if (engine != null) {
            engine.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        setSurface(surfaceHolder != null ? surfaceHolder.getSurface() : null);
    }

    @Override
    public void setSurfaces(List<Surface> surfaceList) {
        // Only the first surface of the list is used, and an empty or null list clears the
        // surface.
        setSurface(surfaceList == null || surfaceList.isEmpty() ? null : surfaceList.get(0));
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (engine != null) {
            engine.setLooping(looping);
        }
        if (playbackListener != null) {
            playbackListener.onLoopChanged(looping);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        this.speed = speed;
        if (engine != null) {
            engine.setSpeed(speed);
        }
        if (playbackListener != null) {
            // The first argument is always 0 here.
            playbackListener.onSpeedChanged(0, speed);
        }
    }

    /** 8 and 9 the play speed, 10 the volume. */
    @Override
    public float getSpeedAt(int speedLevel) {
        switch (speedLevel) {
            case 10:
                // Muted reports 0 whatever the volume, so volume 0.7 gives 0 when muted and 0.7
                // when not. Every other level, not just 8 and 9, reports the speed.
                return muted ? 0f : volume;
            default:
                return speed;
        }
    }

    @Override
    public void setSurfaceSize(int width, int height) {
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Keeps the louder channel for getSpeedAt and for later engines: (0.3, 0.9) stores 0.9.
        volume = Math.max(leftVolume, rightVolume);
        if (engine != null) {
            engine.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (engine != null) {
            engine.setIsMute(muted);
        }
    }

    @Override
    public void setLifecycleListener(LifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    @Override
    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void setMetricsListener(PlayerMetricsListener metricsListener) {
        this.metricsListener = metricsListener;
    }

    @Override
    public void setTimeListener(TimeEventListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void start() {
        if (engine == null || released) {
            return;
        }
        if (lifecycleListener != null) {
            // Fires onActivate on every start call, resume included, before asking the engine to
            // play.
            lifecycleListener.onActivate();
        }
        engine.play();
    }

    @Override
    public void stop() {
        if (engine == null) {
            return;
        }
        engine.stop();
        // Clears the load flags, so isPrepared is false afterwards and the next PLAYING counts as
        // a fresh start; the engine itself is kept.
        prepared = false;
        rendering = false;
        started = false;
        state.state = STATE_STOPPED;
        if (lifecycleListener != null) {
            lifecycleListener.onDeactivate();
        }
        if (metricsListener != null) {
            metricsListener.onEndTime(System.currentTimeMillis());
        }
    }

    @Override
    public void seekTo(long msc) {
        if (engine == null) {
            return;
        }
        // The seek start is announced before the engine seeks, and seekCount grows even if the
        // seek fails.
        if (playbackListener != null) {
            playbackListener.onSeekStart();
        }
        long at = SystemClock.uptimeMillis();
        state.stats.seekCount++;
        // The success flag is not checked, so the elapsed time is recorded and onSeekComplete
        // fires either way. A seek begun at 5000 ms uptime that finishes at 5120 adds 120 to
        // seekTime.
        engine.seekTo((int) msc, success -> {
            state.stats.seekTime += SystemClock.uptimeMillis() - at;
            if (timeListener != null) {
                timeListener.onSeekTime(SystemClock.uptimeMillis() - at);
            }
            if (playbackListener != null) {
                playbackListener.onSeekComplete();
            }
        });
    }

    @Override
    public void pause() {
        if (engine != null) {
            engine.pause();
        }
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void reset() {
        // Like stop, but it returns to IDLE and tells neither the lifecycle listener nor the
        // metrics listener.
        if (engine != null) {
            engine.stop();
        }
        prepared = false;
        rendering = false;
        started = false;
        state.state = STATE_IDLE;
    }

    @Override
    public void release() {
        // Repeat calls do nothing, so onRelease fires once, and released never goes back to false.
        if (released) {
            return;
        }
        released = true;
        if (engine != null) {
            engine.release();
        }
        if (playbackListener != null) {
            playbackListener.onRelease();
        }
    }

    @Override
    public boolean isPlaying() {
        // Read live from the engine, not from the state snapshot.
        return engine != null && engine.getPlaybackState() == VideoEngineListener.PLAYBACK_STATE_PLAYING;
    }

    @Override
    public boolean isBuffering() {
        return engine != null && engine.getLoadState() == VideoEngineListener.LOAD_STATE_STALLED;
    }

    @Override
    public long getCurrentPosition() {
        return engine != null ? engine.getCurrentPlaybackTime() : 0;
    }

    @Override
    public long getDuration() {
        return engine != null ? engine.getDuration() : 0;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public PlaybackState getState() {
        return state;
    }

    @Override
    public boolean isRendering() {
        return rendering;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void setSurfaceValidator(String vid, LogProvider logProvider) {
    }

    // ---- engine callbacks ----

    @Override
    public void onPrepared(TTVideoEngine e) {
        prepared = true;
        state.state = STATE_PREPARED;
        state.durationMs = e.getDuration();
        // Example: prepare stamped at 2000 ms uptime and prepared at 2300 gives a preparedTime of
        // 300.
        state.stats.preparedTime = SystemClock.uptimeMillis() - prepareAt;
        if (timeListener != null) {
            timeListener.onPrepareTime(state.stats.preparedTime);
        }
        if (playbackListener != null) {
            playbackListener.onPrepared();
        }
    }

    @Override
    public void onRenderStart(TTVideoEngine e) {
        rendering = true;
        // Measured from prepare rather than from start, so it includes the loading time.
        state.stats.firstFrameTime = SystemClock.uptimeMillis() - prepareAt;
        if (timeListener != null) {
            timeListener.onFirstFrameTime(state.stats.firstFrameTime);
        }
        if (playbackListener != null) {
            playbackListener.onFirstFrame();
        }
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine e, int loadState) {
        state.bufferingState = loadState;
        // A stall stamps its start time and counts once, and the next playable state adds the
        // elapsed time and clears the stamp. A playable state with no pending stall adds 0.
        if (loadState == LOAD_STATE_STALLED) {
            bufferAt = SystemClock.uptimeMillis();
            state.stats.bufferCount++;
            if (playbackListener != null) {
                playbackListener.onBufferStart();
            }
        } else if (loadState == LOAD_STATE_PLAYABLE) {
            long spent = bufferAt > 0 ? SystemClock.uptimeMillis() - bufferAt : 0;
            bufferAt = 0;
            state.stats.bufferTime += spent;
            if (timeListener != null) {
                timeListener.onBufferTime(spent);
            }
            if (playbackListener != null) {
                // Reported as 100 percent, which LocalPlayer's callbacks treat as the end of
                // buffering.
                playbackListener.onBuffering(e.getCurrentPlaybackTime(), 100);
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine e, int playbackState) {
        // Every engine state is recorded in playState, but only playing and paused change state
        // and notify the listener.
        state.playState = playbackState;
        switch (playbackState) {
            case PLAYBACK_STATE_PLAYING:
                state.state = STATE_PLAYING;
                // The first PLAYING after a load, stop or reset counts as a start; later ones are
                // reported as an unpause followed by a resume.
                if (!started) {
                    started = true;
                    if (playbackListener != null) {
                        playbackListener.onPlayStarted();
                    }
                } else if (playbackListener != null) {
                    playbackListener.onPauseChanged(false);
                    playbackListener.onResume();
                }
                break;
            case PLAYBACK_STATE_PAUSED:
                state.state = STATE_PAUSED;
                if (playbackListener != null) {
                    playbackListener.onPauseChanged(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackTimeUpdate(TTVideoEngine e, int positionMs) {
        if (playbackListener != null) {
            playbackListener.onProgress(positionMs);
        }
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine e, int width, int height) {
        state.videoWidth = width;
        state.videoHeight = height;
    }

    @Override
    public void onCompletion(TTVideoEngine e) {
        state.state = STATE_COMPLETED;
        // Adds the full duration on each completion, not the time actually watched.
        state.stats.playTime += e.getDuration();
        if (playbackListener != null) {
            // A final progress at the full duration comes before onCompleted, so progress reaches
            // the end.
            playbackListener.onProgress(e.getDuration());
            playbackListener.onCompleted();
        }
    }

    @Override
    public void onError(int code, String message) {
        state.state = STATE_ERROR;
        state.errorCode = code;
        if (eventListener != null) {
            // The JSON array holds only the code, and the message goes as the second argument.
            eventListener.onTaggedEvent(new JSONArray().put(code), message);
        }
        if (playbackListener != null) {
            // extra is always 0 here.
            playbackListener.onError(code, 0, message);
        }
    }
}
