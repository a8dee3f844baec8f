/*
 * Wraps one engine-level sim player. The constructor links the preload strategy to that player and
 * to a private PlayRequestCache, and registers an inner Events listener that turns each engine
 * callback into a report call and then a pass to each listener. setDataSource and setVideoList are
 * the two inputs: the first records the current model and hands it to the player, and the second
 * records the scene list and preloads one item. Events shares the current model and uses it to
 * announce each whole load through the cache once. Volume and pause go through the player's state,
 * while start and speed go to the player itself.
 */
package com.ss.android.ugc.aweme.simkit.impl.player;

import com.ss.android.ugc.aweme.log.debug.ServiceManager;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.simkit.adapter.PlayerControlAdapter;
import com.ss.android.ugc.aweme.simkit.helper.SimHelper;
import com.ss.android.ugc.aweme.simkit.metrics.model.ReportContext;
import com.ss.android.ugc.aweme.simkit.metrics.reporter.VideoEventReporter;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerView;
import com.ss.android.ugc.aweme.simkit.playerconfig.SimPlayer;
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2;
import com.ss.android.ugc.aweme.simkit.preload.PreloadStrategyHandler;
import com.ss.android.ugc.aweme.video.VideoPlayerConfig;
import com.ss.android.ugc.playerkit.model.FirstFrameInfo;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerMetrics;
import com.ss.android.ugc.playerkit.model.PlayerSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A SimKit player: it turns the feed's VideoModel2 into a VideoPlayerConfig (SimHelper), has the
 * engine-level sim player prepare and play it, and tells its PlayerEventListeners the play events
 * (prepare = onEvent, first frame, playing, pause, resume, buffering = onFlagEvent, progress =
 * onEventWithTwoLongs, buffered percent = onEventWithLongAndInt, seek start/end, completion, stop,
 * failure = onEventWithState, release = onFinish). Start, first frame, playing, pause, resume,
 * buffering, stop and failure are also reported through VideoEventReporter. Once the played
 * video is loaded whole, the preload strategy loads the head of the next items of its scene.
 */
public class SimKitPlayerImpl implements SimPlayer {
    /**
     * The key under which ServiceManager is asked for a reporter in the constructor; the result is
     * used only if it is a PlayerEventListener.
     */
    public static final String REPORTER_SERVICE = "sim_reporter_dt_service";
    private final com.ss.android.ugc.aweme.video.simplayer.SimPlayer player;
    /**
     * Copy-on-write, so a listener added or removed from inside a callback doesn't disturb a loop
     * in progress.
     */
    private final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private PlayerView playerView;
    private String sceneId;
    /**
     * Always a private copy, never null.
     */
    private List<VideoModel2> videoList = new ArrayList<>();
    /**
     * The last model passed to setDataSource; setVideoList and onBufferedPercent compare it by
     * identity.
     */
    private VideoModel2 current;
    private final ReportContext reportContext;
    /**
     * Shared with the preload strategy, which is handed it below; Events feeds it when a load
     * completes.
     */
    private final PlayRequestCache playRequestCache = new PlayRequestCache();
    private final PreloadStrategyHandler preloadStrategy = new PreloadStrategyHandler();
    /** The request whose whole load was announced, so it is announced once. */
    private VideoModel2 loadCompleted;

    public SimKitPlayerImpl(com.ss.android.ugc.aweme.video.simplayer.SimPlayer player) {
        this.player = player;
        // The context takes the player's state and a null params provider.
        reportContext = new ReportContext(player.getState(), null);
        preloadStrategy.setPlayer(player);
        preloadStrategy.setPlayRequestCache(playRequestCache);
        player.addPlayListener(new Events());
        // The play events also go to the registered reporter (start, first frame, buffering, end,
        // failure).
        Object reporter = ServiceManager.get(REPORTER_SERVICE);
        // A service of any other type, or none at all, is ignored; a reporter that is found joins
        // first, so it hears each event before any listener added later.
        if (reporter instanceof PlayerEventListener) {
            listeners.add((PlayerEventListener) reporter);
        }
    }

    @Override
    public void start() {
        // Starting resumes the engine player directly, while pause goes through the player's
        // state.
        player.resume();
    }

    @Override
    public void setVolume(float value) {
        player.getState().setVolume(value);
    }

    @Override
    public void addEventListener(PlayerEventListener listener) {
        // A null or already registered listener is ignored, so each listener hears each event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean removeEventListener(PlayerEventListener listener) {
        // False for null, or for a listener that was not registered.
        return listener != null && listeners.remove(listener);
    }

    /** Prepares the video; start() plays it (or it plays at once when its params say auto play). */
    @Override
    public void setDataSource(VideoModel2 model) {
        // A null model leaves the current source and model unchanged.
        if (model == null) {
            return;
        }
        // Recorded first, so from here on Events' load check and setVideoList's skip both refer to
        // this model.
        current = model;
        preloadStrategy.onPlayRequestChanged(model);
        PlayerView view = playerView;
        // The surface is passed only when the view has one ready; otherwise null is passed, and
        // setPlayerView can supply the surface later.
        VideoPlayerConfig config = SimHelper.buildMedia(model, view != null && view.isSurfaceAvailable() ? view.getSurface() : null);
        player.setSource(config);
    }

    @Override
    public void setPlayerView(PlayerView view) {
        playerView = view;
        // Without an available surface the view is only kept, for the next setDataSource.
        if (view != null && view.isSurfaceAvailable()) {
            player.setSurface(view.getSurface());
        }
    }

    /** Keeps the scene's list and has the player preload the first item that is not playing. */
    @Override
    public void setVideoList(String id, List<VideoModel2> list) {
        sceneId = id;
        // Copied so later edits to the caller's list don't change it, and a null list becomes
        // empty; the strategy still receives the caller's list as given, which may be null.
        videoList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        preloadStrategy.onScenePlayRequests(id, list);
        // Only one item is preloaded: the first non-null one that is not the current model,
        // compared by identity. With [current, a, b], a is preloaded; with [null, current],
        // nothing is.
        for (VideoModel2 model : videoList) {
            if (model != null && model != current) {
                player.preload(SimHelper.buildMedia(model));
                break;
            }
        }
    }

    @Override
    public void pause() {
        player.getState().pause();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public Engine2 getEngine() {
        // Each call returns a new adapter over the player's state, not a cached one.
        return new PlayerControlAdapter(player.getState());
    }

    /**
     * Not part of SimPlayer. Listeners hear the new speed only after the engine has been told it.
     */
    public void setSpeed(float speed) {
        player.setSpeed(speed);
        for (PlayerEventListener l : listeners) {
            l.onSpeedChanged(speed);
        }
    }

    public String getSceneId() {
        return sceneId;
    }

    /**
     * Receives the engine callbacks. Each one reports first, where a report exists, then passes
     * the event to the listeners in registration order.
     */
    private class Events implements OnUIPlayListener {
        /**
         * Nothing is reported or forwarded here; listeners hear about preparing through
         * onPlayPrepare.
         */
        @Override
        public void onPreparePlay(String sdkKey) {
        }

        @Override
        public void onPlayPrepare(String sdkKey) {
            VideoEventReporter.reportPlayStart(reportContext, sdkKey, 0, null);
            for (PlayerEventListener l : listeners) {
                l.onEvent(sdkKey);
            }
        }

        @Override
        public void onRenderFirstFrame(String sdkKey, FirstFrameInfo info) {
            // Without frame info the cost is 0, and all listeners share this one metrics object.
            PlayerMetrics metrics = new PlayerMetrics(sdkKey, info != null ? info.costMs : 0);
            // The cost is cast to int for the report, and the hardware-decode setting is sent as 1
            // or 0.
            VideoEventReporter.reportRenderFirstFrame(reportContext, (int) metrics.firstFrameCostMs, sdkKey,
                    PlayerSettings.getInstance().isHardwareDecodeEnabled() ? 1 : 0, null);
            for (PlayerEventListener l : listeners) {
                // Each listener hears render start and then first frame, back to back, before the
                // next listener hears either.
                l.onRenderStart(sdkKey);
                l.onRenderFirstFrame(sdkKey, metrics);
            }
        }

        @Override
        public void onPlaying(String sdkKey) {
            VideoEventReporter.reportPlaying(sdkKey);
            for (PlayerEventListener l : listeners) {
                l.onPlaying(sdkKey);
            }
        }

        @Override
        public void onResumePlay(String sdkKey) {
            VideoEventReporter.reportResume(sdkKey);
            for (PlayerEventListener l : listeners) {
                l.onResumePlay(sdkKey);
            }
        }

        @Override
        public void onPausePlay(String sdkKey) {
            VideoEventReporter.reportPause(sdkKey);
            for (PlayerEventListener l : listeners) {
                l.onPausePlay(sdkKey);
            }
        }

        @Override
        public void onPlayStop(String sdkKey) {
            VideoEventReporter.reportStop(reportContext, sdkKey, null);
            for (PlayerEventListener l : listeners) {
                l.onPlayStop(sdkKey);
            }
        }

        @Override
        public void onBuffering(String sdkKey, boolean buffer) {
            VideoEventReporter.reportBuffering(reportContext, sdkKey, false, buffer, null);
            for (PlayerEventListener l : listeners) {
                // Each listener gets the generic flag event plus the matching start or end
                // callback.
                l.onFlagEvent(sdkKey, buffer);
                if (buffer) {
                    l.onBufferStart(sdkKey);
                } else {
                    l.onBufferEnd(sdkKey);
                }
            }
        }

        @Override
        public void onBufferedPercent(String sdkKey, long playPosition, int percent) {
            VideoModel2 model = current;
            // Announces once per model: at 100 percent or more, for a model that isn't the one
            // last announced. Percents 99, 100, 100 for model A announce A once, at the first 100.
            // Switching to B and back to A announces A again, since only the last model is
            // remembered.
            if (percent >= 100 && model != null && model != loadCompleted) {
                loadCompleted = model;
                // The model's title is the key, and isDash is always false here.
                playRequestCache.onLoadCompleted(model.getTitle(), false);
            }
            for (PlayerEventListener l : listeners) {
                l.onEventWithLongAndInt(sdkKey, playPosition, percent);
            }
        }

        @Override
        public void onPlayProgressChange(String sdkKey, long position, long duration) {
            for (PlayerEventListener l : listeners) {
                l.onEventWithTwoLongs(sdkKey, position, duration);
            }
        }

        @Override
        public void onSeekStart(String sdkKey, int playPosition, float playProgress) {
            for (PlayerEventListener l : listeners) {
                // Listeners hear a seek start only through the generic int-and-float event.
                l.onEventWithIntAndFloat(sdkKey, playPosition, playProgress);
            }
        }

        @Override
        public void onSeekEnd(String sdkKey, boolean fromUser) {
            for (PlayerEventListener l : listeners) {
                // Both callbacks fire for each listener; only the second carries the fromUser
                // flag.
                l.onSeekEnd(sdkKey);
                l.onEventEndWithFlag(sdkKey, fromUser);
            }
        }

        /**
         * The completion events are only forwarded to the listeners; no report is sent for them.
         */
        @Override
        public void onPlayCompletedFirstTime(String sdkKey) {
            for (PlayerEventListener l : listeners) {
                l.onPlayCompletedFirstTime(sdkKey);
            }
        }

        @Override
        public void onPlayCompleted(String sdkKey) {
            for (PlayerEventListener l : listeners) {
                l.onPlayCompleted(sdkKey);
            }
        }

        @Override
        public void onPlayFailed(String sdkKey, MediaError mediaError) {
            VideoEventReporter.reportPlayFailed(reportContext, mediaError, sdkKey, null);
            for (PlayerEventListener l : listeners) {
                l.onEventWithState(sdkKey, mediaError);
            }
        }

        /**
         * Release is forwarded as onFinish; nothing is reported and the cache is not told.
         */
        @Override
        public void onPlayRelease(String sdkKey) {
            for (PlayerEventListener l : listeners) {
                l.onFinish(sdkKey);
            }
        }
    }
}
