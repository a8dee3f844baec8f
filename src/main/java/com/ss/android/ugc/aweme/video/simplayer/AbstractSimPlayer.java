/*
 * Wraps a LegacyPlayer and turns a VideoPlayerConfig into a SimModel that the player can play. The
 * constructor wires the player's log provider, event reporter, config provider and metrics
 * listener, and builds the state, cache and controller helpers around the same player. setSource
 * picks one of three ways to build the model (full prepare from a video model, lite prepare from a
 * simplified model, or a PlayerMedia fallback). It then binds a Session from SessionManager,
 * copies per-play flags onto the model, hands it to the player and marks its session active.
 * preload builds a model flagged as preload and keeps a Session that a later setSource for the
 * same sourceId adopts instead of obtaining a new one.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.LegacyPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerMetricsListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.aweme.video.PlayInfoCallback;
import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.aweme.video.VideoPlayerConfig;
import com.ss.android.ugc.aweme.video.settings.PlayerSettingsManager;
import com.ss.android.ugc.playerkit.core.SimContext;
import com.ss.android.ugc.playerkit.core.log.SimLogger;
import com.ss.android.ugc.playerkit.event.EventReporter;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.SimModel;
import com.ss.android.ugc.playerkit.model.VideoSource;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractSimPlayer implements SimPlayer {
    protected PlayerMedia media;
    protected SourceInfo sourceInfo;
    protected LegacyPlayer player;
    /**
     * Built by the subclass's createPlayerInfo in the constructor and returned as-is by getState.
     */
    protected SimPlayer.PlayerState playerInfo;
    /**
     * Only the lite-prepare path of setSource sets this; every other setSource call leaves it
     * null.
     */
    protected SdkPlayerSource playerSession;
    VideoSource currentSource;
    /**
     * When sharedSurfaceEnabled is true, the speed stored here is carried from one model to the
     * next by applyVideoConfig.
     */
    protected ConfigHolder sharedState = new ConfigHolder();
    /**
     * The model last passed to the player by setSource, or null when setSource built none;
     * resumePlay falls back to preparing it.
     */
    SimModel preparedInfo;
    private PlaybackCache cacheManager;
    private PlayerController controller;
    /**
     * Created by preload and consumed, then set to null, by setSource when the sourceIds match, so
     * the preload order matters for reuse.
     */
    private Session preloadedSession;
    private Session session;
    private PlayerMetricsListener statsListener;
    private boolean sharedSurfaceEnabled;
    /**
     * Passed into every model this class builds, through the factories and PlayRequest.setEnabled.
     */
    private boolean enabled = true;
    private ListenerWrapper listenerWrapper;

    /**
     * The subclass's createConfig and createPlayerInfo run inside this constructor, before the
     * subclass's own field initializers have run; a null playOptions counts as disabled.
     */
    public AbstractSimPlayer(LegacyPlayer player, boolean sharedSurfaceEnabled, PlayOptions playOptions) {
        this.player = player;
        player.setLogProvider(new PlayerListener());
        player.setEventReporter(EventReporter::addEvent);
        player.setPlayerProvider(this.createConfig(playOptions != null ? playOptions.isEnabled() : false));
        this.statsListener = new PlayerStats();
        player.setMetricsListener(this.statsListener);
        this.playerInfo = this.createPlayerInfo();
        this.cacheManager = new PlaybackCache(player);
        this.controller = new PlayerControllerImpl(player);
        this.sharedSurfaceEnabled = sharedSurfaceEnabled;
        this.listenerWrapper = new ListenerWrapper();
    }

    protected abstract PlayInfoCallback createConfig(boolean enabled);

    protected abstract SourceInfo createSourceInfo(RenderConfig renderConfig);

    protected abstract SimModel createRequest(PlayRequest request);

    public abstract PlayerInfo createPlayerInfo();

    /**
     * Checked before supportsLitePrepare, so a render config with a non-empty video model takes
     * the full path whenever both are supported.
     */
    protected abstract boolean supportsFullPrepare();

    protected abstract boolean supportsLitePrepare();

    protected abstract boolean isActive();

    @Override
    public void setSource(VideoPlayerConfig videoPlayerConfig) {
        // The local shadows the field, which is only written at the end (or cleared on the early
        // return), so the previous model stays visible until then.
        SimModel preparedInfo = null;
        // Reset first so values from the previous source cannot survive into whichever branch
        // runs.
        this.currentSource = null;
        this.playerSession = null;
        this.sourceInfo = null;
        RenderConfig renderConfig = videoPlayerConfig.getRenderConfig();
        PrepareConfig prepareConfig = videoPlayerConfig.getPrepareConfig() != null ? videoPlayerConfig.getPrepareConfig() : PrepareConfig.Normal;
        prepareConfig.setPreloadEnabled(videoPlayerConfig.getPreloadEnabled());
        // Full prepare needs subclass support plus a non-empty video model in the render config.
        if (this.supportsFullPrepare() && renderConfig != null && !TextUtils.isEmpty(renderConfig.getVideoModel())) {
            preparedInfo = SimModelFactory.fromRenderConfig(renderConfig, videoPlayerConfig.getMuted(), videoPlayerConfig.getPaused(), prepareConfig, videoPlayerConfig.getRotation(), videoPlayerConfig.getPlayUrl(), videoPlayerConfig.getCacheEnabled(), videoPlayerConfig.getPlayerConfig(), this.enabled);
            if (preparedInfo != null) {
                this.currentSource = preparedInfo.videoSource;
                // In this branch the session is keyed by sourceId, while the fallback branch keys
                // by the media key and preload keys by sessionKey.
                this.session = SessionManager.getInstance().obtainSession(preparedInfo.sourceId);
                if (this.session != null) {
                    this.session.sourceId = preparedInfo.sourceId;
                    this.session.bytevc1 = preparedInfo.bytevc1;
                    // The boolean setting is stored as 1 or 0.
                    this.session.preSuperResolution = PlayerSettingsManager.getInstance().getSettings().getPreSuperResolution() ? 1 : 0;
                }
            }
        } else if (this.supportsLitePrepare() && renderConfig != null && !TextUtils.isEmpty(renderConfig.getSimplifiedModel()) && videoPlayerConfig.getSeekEnabled()) {
            PlayRequest playRequest = new PlayRequest();
            playRequest.setRenderConfig(renderConfig).setMuted(videoPlayerConfig.getMuted()).setPreload(false).setRotation(videoPlayerConfig.getRotation()).setSourceKey(videoPlayerConfig.getSourceKey()).setPlayUrl(videoPlayerConfig.getPlayUrl()).setEnabled(this.enabled).setPrepareConfig(prepareConfig).setVideoPlayerConfig(videoPlayerConfig);
            preparedInfo = this.createRequest(playRequest);
            if (preparedInfo != null) {
                this.currentSource = preparedInfo.videoSource;
                // playerSession is taken from the built model's video source, so it is non-null
                // only after this branch.
                this.playerSession = this.currentSource.playerSource;
                this.media = renderConfig.getPlayerMedia();
                // Reuse the session created during preload when it belongs to the same source.
                if (this.preloadedSession != null && TextUtils.equals(this.preloadedSession.sourceId, preparedInfo.sourceId)) {
                    this.session = this.preloadedSession;
                    this.preloadedSession = null;
                } else {
                    this.session = SessionManager.getInstance().obtainSession(preparedInfo.sourceId);
                    if (this.session != null) {
                        this.session.sourceId = preparedInfo.sourceId;
                        this.session.bytevc1 = preparedInfo.bytevc1;
                    }
                }
                // urlModel and preSuperResolution are written whether the session was reused from
                // preload or newly obtained.
                if (this.session != null) {
                    this.session.urlModel = renderConfig.getPlayerMedia();
                    this.session.preSuperResolution = PlayerSettingsManager.getInstance().getSettings().getPreSuperResolution() ? 1 : 0;
                }
            }
        } else {
            // PlayerMedia from the config wins; the render config is converted only when the
            // config supplies none.
            PlayerMedia playerMedia = videoPlayerConfig.getPlayerOptions();
            if (renderConfig != null) {
                // sourceInfo is built only in this fallback branch and only when a render config
                // exists.
                this.sourceInfo = this.createSourceInfo(renderConfig);
                if (playerMedia == null) {
                    playerMedia = SimModelFactory.toPlayerMedia(renderConfig);
                }
            }
            // With no PlayerMedia from the config or the render config, the method clears the
            // previous media, session and model and returns early.
            if (playerMedia == null) {
                this.media = null;
                this.session = null;
                this.preparedInfo = null;
                return;
            }
            this.media = playerMedia;
            // The third argument is false here and true in preload, which separates a real play
            // from a preload build.
            preparedInfo = SimModelFactory.fromPlayerMedia(playerMedia, videoPlayerConfig.getMuted(), false, videoPlayerConfig.getBackgroundPlay(), videoPlayerConfig.getPaused(), videoPlayerConfig.getLooping(), videoPlayerConfig.getRotation(), videoPlayerConfig.getPrepared(), videoPlayerConfig.getSourceKey(), videoPlayerConfig.getPlayUrl(), videoPlayerConfig.getHardwareDecode(), this.enabled, videoPlayerConfig.getStopped(), prepareConfig, videoPlayerConfig);
            if (preparedInfo != null) {
                // Same reuse rule as the lite path: the preloaded session is adopted only when its
                // sourceId equals the new model's.
                if (this.preloadedSession != null && TextUtils.equals(this.preloadedSession.sourceId, preparedInfo.sourceId)) {
                    this.session = this.preloadedSession;
                    this.preloadedSession = null;
                } else {
                    // A new session here is keyed by the media's key, not by sourceId.
                    this.session = SessionManager.getInstance().obtainSession(playerMedia.getKey());
                    if (this.session != null) {
                        this.session.sourceId = preparedInfo.sourceId;
                        this.session.bytevc1 = preparedInfo.bytevc1;
                    }
                }
            }
            if (this.session != null) {
                this.session.urlModel = playerMedia;
            }
        }
        // With no model built, the player is left untouched and the preparedInfo field ends up
        // null.
        if (preparedInfo != null) {
            this.applyVideoConfig(videoPlayerConfig, preparedInfo);
            JSONObject jSONObject;
            // Stamps the prepare start time into the metrics extras for this source; a JSON
            // failure is only printed and does not stop playback setup.
            if (this.statsListener != null && (jSONObject = this.statsListener.getExtras(preparedInfo.sourceId)) != null) {
                try {
                    jSONObject.put("simplayer_prepare_begin", System.currentTimeMillis());
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
            // The data source is set before the session is marked active.
            this.player.setDataSource(preparedInfo);
            SessionManager.getInstance().setActiveSession(preparedInfo.sessionKey);
        }
        this.preparedInfo = preparedInfo;
    }

    @Override
    public void preload(VideoPlayerConfig videoPlayerConfig) {
        SimModel preparedInfo = null;
        if (!this.isActive()) {
            return;
        }
        if (videoPlayerConfig.getRenderConfig() == null) {
            return;
        }
        PrepareConfig prepareConfig = videoPlayerConfig.getPrepareConfig() != null ? videoPlayerConfig.getPrepareConfig() : PrepareConfig.Normal;
        prepareConfig.setPreloadEnabled(videoPlayerConfig.getPreloadEnabled());
        // Unlike setSource, the lite path here depends only on a non-empty simplified model, not
        // on subclass support or seeking.
        if (!TextUtils.isEmpty(videoPlayerConfig.getRenderConfig().getSimplifiedModel())) {
            PlayRequest playRequest = new PlayRequest();
            playRequest.setRenderConfig(videoPlayerConfig.getRenderConfig()).setMuted(videoPlayerConfig.getMuted()).setPreload(true).setRotation(videoPlayerConfig.getRotation()).setSourceKey(videoPlayerConfig.getSourceKey()).setPlayUrl(videoPlayerConfig.getPlayUrl()).setEnabled(this.enabled).setPrepareConfig(prepareConfig).setVideoPlayerConfig(videoPlayerConfig);
            preparedInfo = this.createRequest(playRequest);
        } else {
            preparedInfo = SimModelFactory.fromPlayerMedia(SimModelFactory.toPlayerMedia(videoPlayerConfig.getRenderConfig()), videoPlayerConfig.getMuted(), true, false, false, videoPlayerConfig.getLooping(), videoPlayerConfig.getRotation(), videoPlayerConfig.getPrepared(), videoPlayerConfig.getSourceKey(), videoPlayerConfig.getPlayUrl(), videoPlayerConfig.getHardwareDecode(), this.enabled, videoPlayerConfig.getStopped(), prepareConfig, videoPlayerConfig);
        }
        if (preparedInfo != null) {
            preparedInfo.preRenderListener = videoPlayerConfig.getPreRenderListener();
            preparedInfo.surface = videoPlayerConfig.getSurface();
            preparedInfo.preload = true;
            // A preloaded session is kept when it already belongs to this sourceId; otherwise a
            // new one is obtained by sessionKey, replacing the old reference.
            if (this.preloadedSession == null || !TextUtils.equals(this.preloadedSession.sourceId, preparedInfo.sourceId)) {
                this.preloadedSession = SessionManager.getInstance().obtainSession(preparedInfo.sessionKey);
                if (this.preloadedSession != null) {
                    this.preloadedSession.sourceId = preparedInfo.sourceId;
                    this.preloadedSession.bytevc1 = preparedInfo.bytevc1;
                }
            }
            this.applyVideoConfig(videoPlayerConfig, preparedInfo);
            // Preload goes through setDataSourceConfig rather than setDataSource and leaves media,
            // currentSource, session and preparedInfo unchanged.
            this.setSimModel(preparedInfo);
        }
    }

    /**
     * Copies per-play flags from the config onto the model. With a shared surface, speed comes
     * from sharedState and is updated only by completed configs: a completed config at 2.0 stores
     * 2.0, and a later uncompleted config asking for 1.0 still gets 2.0.
     */
    private void applyVideoConfig(VideoPlayerConfig videoPlayerConfig, SimModel preparedInfo) {
        if (this.sharedSurfaceEnabled) {
            if (videoPlayerConfig.getCompleted()) {
                this.sharedState.speed = videoPlayerConfig.getSpeed();
            }
            preparedInfo.speed = this.sharedState.speed;
        } else {
            preparedInfo.speed = videoPlayerConfig.getSpeed();
        }
        preparedInfo.autoPlay = videoPlayerConfig.getAutoPlay();
        preparedInfo.ready = videoPlayerConfig.getReady();
        preparedInfo.position = videoPlayerConfig.getPosition();
        preparedInfo.surfaces = videoPlayerConfig.getSurfaces();
        preparedInfo.seeking = videoPlayerConfig.getSeeking();
        preparedInfo.buffering = videoPlayerConfig.getBuffering();
        preparedInfo.stalled = videoPlayerConfig.getStalled();
        // Without a render config, width and height keep whatever the factory put on the model.
        if (videoPlayerConfig.getRenderConfig() != null) {
            preparedInfo.width = videoPlayerConfig.getRenderConfig().getWidth();
            preparedInfo.height = videoPlayerConfig.getRenderConfig().getHeight();
        }
        preparedInfo.rendering = videoPlayerConfig.getRendering();
        preparedInfo.bufferPercent = videoPlayerConfig.getBufferPercent();
        preparedInfo.cacheKey = videoPlayerConfig.getCacheKey();
        preparedInfo.loadingEnabled = videoPlayerConfig.getLoadingEnabled();
        preparedInfo.selected = videoPlayerConfig.getSelected();
    }

    public void setSimModel(SimModel simModel) {
        this.player.setDataSourceConfig(simModel);
    }

    @Override
    public void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }

    @Override
    public void release() {
        this.player.release();
    }

    @Override
    public void resume() {
        this.player.resume();
    }

    @Override
    public void resumePlay() {
        SimLogger logger = SimContext.getLogger();
        StringBuilder stringBuilder = new StringBuilder().append("resumePlay aid:");
        PlayerMedia playerMedia = this.media;
        // Logs the literal "null" when no media is set.
        logger.info("SimPlayer", stringBuilder.append(playerMedia != null ? playerMedia.getAid() : "null").toString());
        if (this.currentSource != null && !TextUtils.isEmpty(this.currentSource.url)) {
            this.player.setUrl(this.currentSource.url);
        } else if (this.media != null && !this.player.removePlayListener(null)) {
            this.player.setUrl(this.media.getAid());
        } else if (this.preparedInfo != null) {
            this.player.prepare();
        }
    }

    @Override
    public void addPlayListener(OnUIPlayListener onUIPlayListener) {
        // Each UI listener is wrapped by the shared ListenerWrapper before it reaches the player.
        this.player.addPlayListener(this.listenerWrapper.wrap(onUIPlayListener));
    }

    @Override
    public void setSpeed(float speed) {
        this.player.setSpeed(speed);
    }

    @Override
    public SimPlayer.PlayerState getState() {
        return this.playerInfo;
    }

    @Override
    public SimPlayer.PlayerCacheApi getCacheManager() {
        return this.cacheManager;
    }

    /**
     * Null unless the last setSource took the lite-prepare path.
     */
    public SdkPlayerSource getPlayerSession() {
        return this.playerSession;
    }

    public SourceInfo getSourceInfo() {
        return this.sourceInfo;
    }
}
