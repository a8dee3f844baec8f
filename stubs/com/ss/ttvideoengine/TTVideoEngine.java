// Stand-in for the video engine (com.ss.ttvideoengine.TTVideoEngine), a native renderer no registry
// serves. It holds the engine's process-wide network speed predictor (the project's own
// NetworkSpeedManager), and each instance is a player that decodes nothing: it checks its source,
// "plays" by advancing its position on the caller's looper (100 ms steps times the speed), and
// fires the VideoEngineListener callbacks (prepared, buffering, first frame, state, completion,
// error) as a real engine would.
package com.ss.ttvideoengine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bytedance.vcloud.networkpredictor.e;
import com.bytedance.vcloud.networkpredictor.f;
import com.bytedance.vcloud.speed.NetworkSpeedManager;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class TTVideoEngine {

    /** Error code of a source the engine cannot open. */
    public static final int ERROR_INVALID_SOURCE = -499988;
    /** Length assumed for a plain url, whose length the engine cannot read without decoding. */
    public static final int DEFAULT_DURATION_MS = 15000;
    static final int TICK_MS = 100;
    static final int START_BUFFER_MS = 100;
    public static final int PROGRESS_INTERVAL_MS = 500;

    private static volatile boolean forceUsePluginPlayer;
    private static volatile ExecutorService playerThreadPool;
    private static volatile Map appInfo;

    public static void setForceUsePluginPlayer(boolean use) {
        forceUsePluginPlayer = use;
    }

    public static void setPlayerThreadPoolExecutor(ExecutorService executor) {
        playerThreadPool = executor;
    }

    public static void setAppInfo(Context context, Map info) {
        appInfo = info;
    }

    /** The engines share no texture renderer here: nothing to free. */
    /** The level to load of a model: the wanted one when the model has a stream of it, else the
     *  level of its first stream; the wanted one when the model has no streams. */
    public static Resolution findBestResolution(com.ss.ttvideoengine.model.VideoModel model, Resolution wanted, int mode) {
        com.ss.ttvideoengine.model.VideoInfo info = model != null ? model.getVideoInfo(wanted) : null;
        if (info != null) {
            for (Resolution r : Resolution.values()) {
                if (r.definition().equals(info.mDefinition)) {
                    return r;
                }
            }
        }
        return wanted;
    }

    /** Bytes of the model's stream at the level in the engine's own cache: this stand-in keeps no
     *  cache of its own (the media loader stand-in does), so 0. */
    public static long getCacheFileSize(com.ss.ttvideoengine.model.VideoModel model, Resolution resolution) {
        return 0L;
    }

    public static void releaseTextureRender() {
    }

    private final Handler handler;
    private VideoEngineListener listener;
    private String url;
    private VideoModel videoModel;
    private Resolution resolution;
    private Surface surface;
    private int durationMs = -1;
    private int positionMs;
    private int startTimeMs;
    private float speed = 1f;
    private float volume = 1f;
    private boolean muted;
    private boolean looping;
    private boolean prepared;
    private boolean renderedFirstFrame;
    private boolean released;
    private int playbackState = VideoEngineListener.PLAYBACK_STATE_STOPPED;
    private int loadState;

    public TTVideoEngine(Context context, int type) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setDirectURL(String url) {
        this.url = url;
        this.videoModel = null;
        resetSource();
    }

    /** A DASH or plain video model: plays the stream of the resolution, its length from the model. */
    public void setVideoModel(VideoModel model, Resolution resolution) {
        this.videoModel = model;
        this.resolution = resolution;
        VideoInfo info = model != null ? model.getVideoInfo(resolution) : null;
        this.url = info != null && !info.urls.isEmpty() ? info.urls.get(0) : null;
        resetSource();
    }

    private void resetSource() {
        prepared = false;
        renderedFirstFrame = false;
        positionMs = 0;
        durationMs = -1;
    }

    /** The length of a plain url when the caller knows it (the engine cannot read it). */
    public void setDurationHint(int ms) {
        if (ms > 0) {
            durationMs = ms;
        }
    }

    public void setStartTime(int ms) {
        startTimeMs = Math.max(0, ms);
    }

    /**
     * The surface is only kept in a field that nothing reads, so in this stub no frame is ever
     * drawn on it, unlike the real engine, which renders the video onto the surface it is given.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Only the louder of the two channel values is kept, for getVolume to return, and no sound is
     * ever played in this stub, unlike the real engine, which applies the volume to its audio
     * output.
     */
    public void setVolume(float left, float right) {
        volume = Math.max(left, right);
    }

    public float getVolume() {
        return volume;
    }

    public void setIsMute(boolean mute) {
        muted = mute;
    }

    public boolean isMute() {
        return muted;
    }

    public void setSpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
        }
    }

    public float getSpeed() {
        return speed;
    }

    public String getCurrentUrl() {
        return url;
    }

    public int getDuration() {
        return Math.max(durationMs, 0);
    }

    public int getCurrentPlaybackTime() {
        return positionMs;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getLoadState() {
        return loadState;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Checks the source and reports prepared (or an error) on the looper. */
    public void prepare() {
        if (released || prepared) {
            return;
        }
        String error = checkSource();
        if (error != null) {
            fail(error);
            return;
        }
        if (durationMs <= 0) {
            durationMs = videoModel != null && videoModel.getVideoRef() != null && videoModel.getVideoRef().mVideoDuration > 0
                    ? (int) (videoModel.getVideoRef().mVideoDuration * 1000) : DEFAULT_DURATION_MS;
        }
        positionMs = Math.min(startTimeMs, durationMs);
        prepared = true;
        handler.post(() -> {
            if (listener != null && !released) {
                listener.onPrepared(this);
                VideoInfo info = videoModel != null ? videoModel.getVideoInfo(resolution) : null;
                if (info != null && info.mVWidth > 0) {
                    listener.onVideoSizeChanged(this, info.mVWidth, info.mVHeight);
                }
            }
        });
    }

    private String checkSource() {
        if (url == null || url.isEmpty()) {
            return "no source";
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            return new File(uri.getPath()).exists() ? null : "file not found: " + url;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return "unsupported source: " + url;
        }
        return null;
    }

    private void fail(String message) {
        handler.removeCallbacksAndMessages(null);
        playbackState = VideoEngineListener.PLAYBACK_STATE_ERROR;
        handler.post(() -> {
            if (listener != null && !released) {
                listener.onError(ERROR_INVALID_SOURCE, message);
                listener.onPlaybackStateChanged(this, VideoEngineListener.PLAYBACK_STATE_ERROR);
            }
        });
    }

    /** Starts (preparing first when needed): buffers START_BUFFER_MS, shows the first frame, then ticks. */
    public void play() {
        if (released) {
            return;
        }
        if (!prepared) {
            prepare();
            if (!prepared) {
                return;
            }
        }
        if (playbackState == VideoEngineListener.PLAYBACK_STATE_PLAYING) {
            return;
        }
        playbackState = VideoEngineListener.PLAYBACK_STATE_PLAYING;
        handler.post(() -> {
            if (listener == null || released) {
                return;
            }
            listener.onPlaybackStateChanged(this, VideoEngineListener.PLAYBACK_STATE_PLAYING);
            if (!renderedFirstFrame) {
                setLoadState(VideoEngineListener.LOAD_STATE_STALLED);
                handler.postDelayed(() -> {
                    setLoadState(VideoEngineListener.LOAD_STATE_PLAYABLE);
                    renderedFirstFrame = true;
                    if (listener != null && !released) {
                        listener.onRenderStart(this);
                    }
                    scheduleTick();
                }, START_BUFFER_MS);
            } else {
                scheduleTick();
            }
        });
    }

    private void setLoadState(int state) {
        loadState = state;
        if (listener != null && !released) {
            listener.onLoadStateChanged(this, state);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (released || playbackState != VideoEngineListener.PLAYBACK_STATE_PLAYING) {
                return;
            }
            int before = positionMs;
            positionMs = Math.min(durationMs, positionMs + Math.round(TICK_MS * speed));
            if (listener != null && positionMs < durationMs && positionMs / PROGRESS_INTERVAL_MS != before / PROGRESS_INTERVAL_MS) {
                listener.onPlaybackTimeUpdate(TTVideoEngine.this, positionMs);
            }
            if (positionMs >= durationMs) {
                if (listener != null) {
                    listener.onCompletion(TTVideoEngine.this);
                }
                if (looping && !released) {
                    positionMs = 0;
                    scheduleTick();
                } else {
                    playbackState = VideoEngineListener.PLAYBACK_STATE_STOPPED;
                    if (listener != null) {
                        listener.onPlaybackStateChanged(TTVideoEngine.this, playbackState);
                    }
                }
                return;
            }
            scheduleTick();
        }
    };

    private void scheduleTick() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (playbackState != VideoEngineListener.PLAYBACK_STATE_PLAYING) {
            return;
        }
        handler.removeCallbacks(tick);
        playbackState = VideoEngineListener.PLAYBACK_STATE_PAUSED;
        handler.post(() -> {
            if (listener != null && !released) {
                listener.onPlaybackStateChanged(this, VideoEngineListener.PLAYBACK_STATE_PAUSED);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        boolean wasStopped = playbackState == VideoEngineListener.PLAYBACK_STATE_STOPPED;
        playbackState = VideoEngineListener.PLAYBACK_STATE_STOPPED;
        prepared = false;
        renderedFirstFrame = false;
        positionMs = 0;
        if (!wasStopped && listener != null && !released) {
            listener.onPlaybackStateChanged(this, VideoEngineListener.PLAYBACK_STATE_STOPPED);
        }
    }

    public interface SeekCompletionListener {
        void onCompletion(boolean success);
    }

    /** Moves the position (clamped to the length) and reports the end of the seek on the looper. */
    public void seekTo(int ms, SeekCompletionListener done) {
        boolean ok = prepared && !released;
        if (ok) {
            positionMs = Math.max(0, Math.min(ms, durationMs));
        } else {
            startTimeMs = Math.max(0, ms);
        }
        handler.post(() -> {
            if (done != null) {
                done.onCompletion(ok);
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        released = true;
        playbackState = VideoEngineListener.PLAYBACK_STATE_STOPPED;
    }

    public boolean isReleased() {
        return released;
    }

    private static final NetworkSpeedManager SPEED_PREDICTOR = new NetworkSpeedManager();
    private static volatile boolean speedPredictorStarted;
    private static volatile e speedPredictorListener;
    private static volatile f speedPredictorMlConfig;

    /** Starts the engine's speed predictor; 4 weighted median, 5 ML model. */
    public static void startIESSpeedPredictor(int algorithmType) {
        SPEED_PREDICTOR.setSpeedAlgorithmType(algorithmType);
        speedPredictorStarted = true;
    }

    public static void setSpeedPredictorListener(e listener) {
        speedPredictorListener = listener;
    }

    public static void setSpeedPredictorMlConfig(f config) {
        speedPredictorMlConfig = config;
    }

    /** -1 until the predictor is started and has a sample. */
    public static double getNetworkSpeedFromPredictor() {
        return speedPredictorStarted ? SPEED_PREDICTOR.getSpeed() : -1;
    }

    /** Called by the media loader for each finished download (bytes per ms, bytes, ms). */
    public static void addSpeedRecord(double speed, double weight, long costTime) {
        SPEED_PREDICTOR.addSpeedRecord(speed, weight, costTime);
    }
}
