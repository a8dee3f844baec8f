/*
 * Each setter stores one field and returns this, so a request can be filled in one chain. Surface,
 * start time, paused, hardware decode and loop are not stored here: they are read from the
 * attached VideoPlayerConfig on every call and fall back to null, 0 or false when none is
 * attached. The other getters return what was set, or Java's defaults (false, 0, null) otherwise.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.view.Surface;

import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.aweme.video.VideoPlayerConfig;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;

/**
 * A request to prepare a video from its render config (lite prepare), with the play flags of the
 * VideoPlayerConfig it came from.
 */
public class PlayRequest {
    private RenderConfig renderConfig;
    private boolean muted;
    private boolean preload;
    private int rotation;
    private String sourceKey;
    private String playUrl;
    private boolean enabled;
    private PrepareConfig prepareConfig;
    /**
     * Kept as the caller's object, not copied; five getters below read through it.
     */
    private VideoPlayerConfig videoPlayerConfig;
    private String pageTag;
    private String enterFrom;
    /** The caller's extra play info (a JSON object), reported with the play's stop event. */
    public String extra;

    public PlayRequest setRenderConfig(RenderConfig renderConfig) {
        this.renderConfig = renderConfig;
        return this;
    }

    public PlayRequest setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }

    public PlayRequest setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public PlayRequest setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public PlayRequest setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
        return this;
    }

    public PlayRequest setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        return this;
    }

    public PlayRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PlayRequest setPrepareConfig(PrepareConfig prepareConfig) {
        this.prepareConfig = prepareConfig;
        return this;
    }

    /**
     * Passing null makes getSurface return null and getStartTime return 0, and makes isPaused,
     * isHardwareDecode and isLoop false.
     */
    public PlayRequest setVideoPlayerConfig(VideoPlayerConfig videoPlayerConfig) {
        this.videoPlayerConfig = videoPlayerConfig;
        return this;
    }

    public PlayRequest setPageTag(String pageTag) {
        this.pageTag = pageTag;
        return this;
    }

    public PlayRequest setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
        return this;
    }

    /** The render config of the video. */
    public RenderConfig getVideo() {
        // Returns the render config under this name; it is null until setRenderConfig is called.
        return renderConfig;
    }

    /** The VideoPlayerConfig the request came from (size, surface, flags); may be null. */
    public VideoPlayerConfig getVideoInfo() {
        return videoPlayerConfig;
    }

    /**
     * Read from the config each time rather than cached here.
     */
    public Surface getSurface() {
        return videoPlayerConfig != null ? videoPlayerConfig.getSurface() : null;
    }

    public long getStartTime() {
        // For example, a config at position 1500 gives a start time of 1500; with no config the
        // request starts from 0.
        return videoPlayerConfig != null ? videoPlayerConfig.getPosition() : 0L;
    }

    public boolean isPaused() {
        return videoPlayerConfig != null && videoPlayerConfig.getPaused();
    }

    public boolean isHardwareDecode() {
        return videoPlayerConfig != null && videoPlayerConfig.getHardwareDecode();
    }

    public boolean isLoop() {
        return videoPlayerConfig != null && videoPlayerConfig.getLooping();
    }

    /**
     * Stored on the request, unlike isPaused and isLoop, so only setMuted changes it and the
     * VideoPlayerConfig is not consulted.
     */
    public boolean isMuted() {
        return muted;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getRotation() {
        return rotation;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PrepareConfig getPrepareConfig() {
        return prepareConfig;
    }

    public String getPageTag() {
        return pageTag;
    }

    public String getEnterFrom() {
        return enterFrom;
    }
}
