/*
 * Extends SimModel with engine, render, loudness and size settings for a prepare. The constructor
 * copies identity and play flags into SimModel's fields, derives paused from autoPlay and starts
 * with an empty VideoSource; the other public fields are filled in afterwards. playerSource
 * returns the engine options' source once both are set, else SimModel's.
 */
package com.ss.android.ugc.playerkit.config;

import android.content.Context;
import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.android.ugc.playerkit.model.SimModel;
import com.ss.android.ugc.playerkit.model.VideoSource;
import com.ss.ttvideoengine.Resolution;

/**
 * A model prepared from a DASH video model (lite prepare): the engine source sits in the engine
 * options, with the render, resolution, loop and loudness settings of the prepare.
 */
public class PrepareData extends SimModel {
    public final Context context;
    public final String videoId;
    public final PlayerTypes.DecoderType engineType;
    public final boolean asyncInit;
    public final boolean asyncRelease;
    public int renderType;
    public Resolution resolution;
    public boolean hardwareDecode;
    public EngineOptions engineOptions;
    public boolean preRender;
    public boolean reuseTexture;
    public Object bitrateSelector;
    public PlayerMedia preloadItem;
    public boolean loop;
    /**
     * Empty rather than null until set, as is enterFrom.
     */
    public String pageTag = "";
    public String enterFrom = "";
    public boolean hasVideoSize;
    public int videoWidth;
    public int videoHeight;
    public String scene;
    public float volumeLoudnessTarget;
    private String loudnessConfig;
    public boolean textureRenderEnabled;
    public String sceneConfig;

    /**
     * sourceId is the item id, videoId the engine's; startTime the start position (ms); autoPlay
     * false when the video is prepared paused.
     */
    public PrepareData(Object extra1, Object extra2, Context context, String sourceId, Surface surface, long startTime,
                       boolean preload, boolean bytevc1, PlayerTypes.DecoderType engineType, Object extra3, String videoId,
                       boolean dash, boolean autoPlay, boolean asyncInit, boolean asyncRelease) {
        this.context = context;
        this.sourceId = sourceId;
        // The session key starts equal to the source id.
        this.sessionKey = sourceId;
        this.surface = surface;
        this.position = startTime;
        this.preload = preload;
        this.bytevc1 = bytevc1;
        this.engineType = engineType;
        this.videoId = videoId;
        this.autoPlay = autoPlay;
        // autoPlay false gives paused true, and the reverse; nothing here keeps the two in step
        // after construction.
        this.paused = !autoPlay;
        this.asyncInit = asyncInit;
        this.asyncRelease = asyncRelease;
        // An empty VideoSource rather than null; the engine source is reached through
        // engineOptions and playerSource.
        this.videoSource = new VideoSource(null, null);
    }

    public void setLoudnessConfig(String loudnessConfig) {
        this.loudnessConfig = loudnessConfig;
    }

    public String getLoudnessConfig() {
        return loudnessConfig;
    }

    @Override
    public SdkPlayerSource playerSource() {
        // Engine options win only when both they and their videoSource are non-null; engineOptions
        // set with a null videoSource falls back to SimModel's source.
        return engineOptions != null && engineOptions.videoSource != null ? engineOptions.videoSource : super.playerSource();
    }
}
