/*
 * Drives a single SDK player for UI code that works with SimModels and source ids. A model arrives
 * through setDataSource, setUrl or prepare and goes through open, which builds a PlayRequest and
 * hands it to the player that ensurePlayer obtains lazily. Settings made while no player exists
 * (mute, looping, surface, speed, start position) are kept in fields and applied when a player is
 * created or a model is opened. The inner Callbacks object turns the SDK player's events into
 * OnUIPlayListener calls, each keyed by key(). Release drops the player but keeps the model and
 * listeners, so a later start obtains a fresh player.
 */
package com.ss.android.ugc.aweme.player.sdk.engine;

import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.LogProvider;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.Player;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerMetricsListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.playerkit.api.JsonEventListener;
import com.ss.android.ugc.playerkit.model.DataSource;
import com.ss.android.ugc.playerkit.model.FirstFrameInfo;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayRequest;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.android.ugc.playerkit.model.SimModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The legacy player of a sim player: one SDK player at a time, obtained from the provider, playing
 * the SimModel it is given; the SDK player's callbacks are told to the OnUIPlayListeners keyed by
 * the model's source id (prepare, first frame, playing, pause, resume, buffering, seek, completion,
 * stop, failure, release).
 */
public class LocalPlayer implements LegacyPlayer {
    private static final String TAG = "LocalPlayer";

    private PlayerProvider playerProvider;
    private Player player;
    private SimModel model;
    /**
     * Set by setDataSourceConfig and cleared by cancelPrepare; prepare falls back to it only while
     * no model has been opened.
     */
    private SimModel preloaded;
    /**
     * The last url set, or the current model's play url. It keys events while no model is open,
     * and getPlayUrl returns it while no player exists.
     */
    private String url;
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback; each loop
     * runs over the list as it was when the loop began.
     */
    private final List<OnUIPlayListener> listeners = new CopyOnWriteArrayList<>();
    private JsonEventListener eventListener;
    private PlayerMetricsListener metricsListener;
    private LogProvider logProvider;
    private EventSink eventSink;
    private Surface surface;
    /**
     * open uses this only when the model's own position is not positive; seekTo writes it while no
     * player exists.
     */
    private int startPosition;
    private float speed = 1f;
    private float volume = 1f;
    private boolean muted;
    private boolean looping;
    /**
     * Reset on every open and on every plain setUrl. It lets onCompleted tell the first completion
     * of a source from later loops, and it is passed on with onPlayStop.
     */
    private boolean completedOnce;
    /**
     * Wall-clock time of the last open or setUrl; onFirstFrame measures the time to the first
     * frame from it.
     */
    private long prepareAt;

    public LocalPlayer(PlayerProvider playerProvider) {
        this.playerProvider = playerProvider;
    }

    /**
     * Once a model has been opened it keys every event, because nothing in this class sets model
     * back to null; url is the key only before that.
     */
    private String key() {
        return model != null ? model.sourceId : url;
    }

    /**
     * A missing or released player is replaced by a new one from the provider, and the stored
     * listener, options, metrics, mute, looping and surface are pushed into it, so settings made
     * while there was no player still apply. A live player is returned untouched.
     */
    private Player ensurePlayer() {
        if (player == null || player.isReleased()) {
            player = playerProvider.obtainPlayer(PlayerTypes.DecoderType.TT);
            player.setPlaybackListener(new Callbacks());
            player.setOptions(eventListener);
            player.setMetricsListener(metricsListener);
            player.setMuted(muted);
            player.setLooping(looping);
            if (surface != null) {
                player.setSurface(surface);
            }
        }
        return player;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
        // With a model open, the url is moved to the front of the model's url list and the whole
        // model is reopened. For example, urls [a, b] and setUrl(b) give [b, a]; removing the url
        // first keeps b from appearing twice.
        if (model != null && !TextUtils.isEmpty(url)) {
            model.urls.remove(url);
            model.urls.add(0, url);
            open(model);
            return;
        }
        completedOnce = false;
        try {
            prepareAt = System.currentTimeMillis();
            // Listeners hear prepare before the player is touched, so a failure that follows right
            // after is still preceded by a prepare event.
            notifyPrepare(url);
            ensurePlayer().setUrl(url, null);
        } catch (Exception e) {
            // Any exception from obtaining or loading the player is reported as code -1 with the
            // exception's message.
            fail(url, -1, e.getMessage());
        }
    }

    @Override
    public void setDataSource(DataSource source) {
        // Only SimModel sources play; anything else, null included, is ignored without a callback.
        if (!(source instanceof SimModel)) {
            return;
        }
        open((SimModel) source);
    }

    private void open(SimModel simModel) {
        model = simModel;
        url = simModel.playUrl();
        completedOnce = false;
        muted = simModel.muted;
        // A non-positive model speed keeps the speed set earlier, so a model without a speed
        // inherits the last one.
        if (simModel.speed > 0) {
            speed = simModel.speed;
        }
        PlayRequest request = new PlayRequest();
        request.sourceId = simModel.sourceId;
        request.playUrl = url;
        request.source = simModel.playerSource();
        // Looping is on if either the model or setLooping asks for it.
        request.isLooping = simModel.looping || looping;
        request.isAutoPlay = simModel.autoPlay;
        // Example: a model position of 0 after setStartPosition(4000) starts at 4000, while a
        // model position of 1500 starts at 1500 whatever was stored.
        request.startPosition = simModel.position > 0 ? simModel.position : startPosition;
        request.speed = speed;
        request.volume = volume;
        request.duration = (int) simModel.durationMs;
        // A model without a surface keeps the surface attached earlier.
        if (simModel.surface != null) {
            surface = simModel.surface;
        }
        prepareAt = System.currentTimeMillis();
        notifyPrepare(simModel.sourceId);
        try {
            Player p = ensurePlayer();
            // Mute is set again here because ensurePlayer configures only a newly obtained player;
            // an existing player would otherwise keep the previous model's mute.
            p.setMuted(muted);
            p.setDataSource(request, null);
        } catch (Exception e) {
            fail(simModel.sourceId, -1, e.getMessage());
        }
    }

    private void notifyPrepare(String key) {
        for (OnUIPlayListener l : listeners) {
            l.onPlayPrepare(key);
        }
    }

    /**
     * Logs the failure, records the event when a sink is set, then tells every listener. The error
     * carries the model's bytevc1 flag (false when there is no model) and the current url, and
     * String.valueOf turns a null message into the text "null" for the sink.
     */
    private void fail(String key, int code, String message) {
        Log.w(TAG, "play failed " + key + ": " + message);
        if (eventSink != null) {
            eventSink.addEvent(key, code, String.valueOf(message));
        }
        MediaError error = new MediaError(key, model != null && model.bytevc1, code, 0, message);
        error.playUrl = url;
        for (OnUIPlayListener l : listeners) {
            l.onPlayFailed(key, error);
        }
    }

    @Override
    public void setDataSourceConfig(DataSource dataSource) {
        // Any value that is not a SimModel, null included, clears the pending preload.
        preloaded = dataSource instanceof SimModel ? (SimModel) dataSource : null;
    }

    @Override
    public void setPlayerProvider(PlayerProvider playerProvider) {
        // A null provider keeps the current one. A new provider is used only for the next player
        // that ensurePlayer obtains, not for the current player.
        if (playerProvider != null) {
            this.playerProvider = playerProvider;
        }
    }

    @Override
    public void setOptions(JsonEventListener eventListener) {
        // Stored so that ensurePlayer can give it to later players, and pushed to the current
        // player now; setMetricsListener and setLooping follow the same pattern.
        this.eventListener = eventListener;
        if (player != null) {
            player.setOptions(eventListener);
        }
    }

    @Override
    public void setEventReporter(EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    @Override
    public void setMetricsListener(PlayerMetricsListener metricsListener) {
        this.metricsListener = metricsListener;
        if (player != null) {
            player.setMetricsListener(metricsListener);
        }
    }

    @Override
    public void attachSurface(Surface surface) {
        setSurface(surface);
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public void addPlayListener(OnUIPlayListener onUIPlayListener) {
        // Null and duplicates are ignored, so each listener hears each event once.
        if (onUIPlayListener != null && !listeners.contains(onUIPlayListener)) {
            listeners.add(onUIPlayListener);
        }
    }

    @Override
    public boolean removePlayListener(OnUIPlayListener onUIPlayListener) {
        return onUIPlayListener != null && listeners.remove(onUIPlayListener);
    }

    @Override
    public void setLogProvider(LogProvider logProvider) {
        this.logProvider = logProvider;
    }

    /** Prepares the model set last (or the preloaded one) again. */
    @Override
    public void prepare() {
        SimModel m = model != null ? model : preloaded;
        if (m != null) {
            open(m);
        }
    }

    @Override
    public void start() {
        // With no player, prepare opens the model, which obtains one. If neither a model nor a
        // preload is set, player stays null and start does nothing.
        if (player == null) {
            prepare();
        }
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        // Read before stop is called, because stopping can clear both states. Listeners hear stop
        // only when something was loaded or playing, and completedOnce tells them whether it had
        // finished at least once.
        boolean active = player.isPrepared() || player.isPlaying();
        player.stop();
        if (active) {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onPlayStop(key);
                l.onPlayStop(key, completedOnce);
            }
        }
    }

    @Override
    public void resume() {
        // Resuming is the same path as start, including the prepare that start runs when no player
        // exists.
        start();
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void seekTo(long ms) {
        if (player != null) {
            player.seekTo(ms);
        } else {
            // Without a player, the seek is kept as the start position for the next open.
            startPosition = (int) ms;
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // Nulling player makes the next start or prepare obtain a fresh one; the model,
            // listeners and settings are kept.
            player.release();
            player = null;
        }
    }

    @Override
    public float getSpeedAt(int level) {
        // Without a player, level 10 reports the volume (0 when muted) and every other level
        // reports the speed. For example, muted with volume 0.8 gives 0 for level 10, and speed
        // 1.5 gives 1.5 for level 8.
        return player != null ? player.getSpeedAt(level) : level == 10 ? (muted ? 0f : volume) : speed;
    }

    @Override
    public void setSpeed(float speed) {
        // Non-positive speeds are ignored, keeping the last valid one.
        if (speed <= 0) {
            return;
        }
        this.speed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        setSurface(surfaceHolder != null ? surfaceHolder.getSurface() : null);
    }

    @Override
    public void mute() {
        muted = true;
        if (player != null) {
            player.setMuted(true);
        }
    }

    @Override
    public void unmute() {
        muted = false;
        if (player != null) {
            player.setMuted(false);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only the louder channel is kept for later requests: setVolume(0.2f, 0.6f) stores 0.6,
        // while the current player gets both values.
        volume = Math.max(leftVolume, rightVolume);
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        // Not stored, so a size set while no player exists is not applied to a later player.
        if (player != null) {
            player.setSurfaceSize(width, height);
        }
    }

    @Override
    public void clearSurface() {
        setSurface(null);
    }

    @Override
    public void reset() {
        // Resets the current player without releasing it or dropping the model, so prepare can
        // reopen the same source.
        if (player != null) {
            player.reset();
        }
    }

    /** Drops a pending preload and a prepare that has not started playing. */
    @Override
    public void cancelPrepare() {
        preloaded = null;
        if (player != null && !player.isPlaying()) {
            player.reset();
        }
    }

    @Override
    public String getPlayUrl() {
        return player != null ? player.getPlayUrl() : url;
    }

    @Override
    public Player.PlaybackState getState() {
        // Null until a player exists, so callers must handle a missing state.
        return player != null ? player.getState() : null;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * A new instance is made for each player that ensurePlayer obtains. As an inner class, it
     * reads the current model, url and listeners at the time of each event.
     */
    private class Callbacks extends Player.PlayerListenerAdapter {
        @Override
        public void onFirstFrame() {
            String key = key();
            // Time from the last open or setUrl to the first frame: prepared at 1000 ms with the
            // first frame at 1450 ms gives 450.
            FirstFrameInfo info = new FirstFrameInfo(key, System.currentTimeMillis() - prepareAt);
            for (OnUIPlayListener l : listeners) {
                l.onRenderFirstFrame(key, info);
            }
        }

        @Override
        public void onPlayStarted() {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onPlaying(key);
            }
        }

        @Override
        public void onResume() {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onResumePlay(key);
            }
        }

        @Override
        public void onPauseChanged(boolean pause) {
            // Only pauses are forwarded; the resume side arrives through onResume.
            if (!pause) {
                return;
            }
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onPausePlay(key);
            }
        }

        @Override
        public void onBufferStart() {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onBuffering(key, true);
            }
        }

        @Override
        public void onBuffering(long current, int percent) {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onBufferedPercent(key, current, percent);
                // A fill of 100 or more also ends the buffering state for that listener.
                if (percent >= 100) {
                    l.onBuffering(key, false);
                }
            }
        }

        @Override
        public void onSeekStart() {
            String key = key();
            long duration = getDuration();
            long position = getCurrentPosition();
            for (OnUIPlayListener l : listeners) {
                // The share of the duration already played: position 3000 of 12000 gives 25.0, and
                // a zero or unknown duration gives 0.
                l.onSeekStart(key, (int) position, duration > 0 ? position * 100f / duration : 0f);
            }
        }

        @Override
        public void onSeekComplete() {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onSeekEnd(key, true);
            }
        }

        @Override
        public void onProgress(long current) {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onPlayProgressChange(key, current, getDuration());
            }
        }

        @Override
        public void onCompleted() {
            String key = key();
            // The first completion after an open fires onPlayCompletedFirstTime and then
            // onPlayCompleted; later completions, such as loops, fire only onPlayCompleted.
            boolean first = !completedOnce;
            completedOnce = true;
            for (OnUIPlayListener l : listeners) {
                if (first) {
                    l.onPlayCompletedFirstTime(key);
                }
                l.onPlayCompleted(key);
            }
        }

        @Override
        public void onError(int what, int extra, Object object) {
            // what becomes the error code and the text of object becomes the message; extra is not
            // passed on.
            fail(key(), what, String.valueOf(object));
        }

        @Override
        public void onRelease() {
            String key = key();
            for (OnUIPlayListener l : listeners) {
                l.onPlayRelease(key);
            }
        }
    }
}
