/*
 * Mutable play request for one video, filled field by field before a player takes it: the source
 * and urls, the play flags, and the render and state fields. Only its two derived getters hold
 * logic: playerSource and playUrl both read through the optional video source, preferring it over
 * the model's own url list.
 */
package com.ss.android.ugc.playerkit.model;

import android.view.Surface;

import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A video prepared for the player: its source and urls, the play flags (auto play, mute, loop,
 * speed, start position) and the render state copied from the VideoPlayerConfig.
 */
public class SimModel implements DataSource {
    public String sourceId;
    public String sessionKey;
    public boolean bytevc1;
    public VideoSource videoSource;
    public List<String> urls = new ArrayList<>();
    public long durationMs;
    public boolean muted;
    public boolean looping;
    public boolean paused;
    public boolean hardwareDecode;
    public int rotation;

    public OnPreRenderListener preRenderListener;
    public Surface surface;
    public List<Surface> surfaces;
    public boolean preload;
    /**
     * Speed starts at the normal rate 1, so a model whose speed is never set plays at normal speed
     * rather than at 0.
     */
    public float speed = 1f;
    public boolean autoPlay;
    public boolean ready;
    public long position;
    public boolean seeking;
    public boolean buffering;
    public boolean stalled;
    public int width;
    public int height;
    public boolean rendering;
    public int bufferPercent;
    public String cacheKey;
    public boolean loadingEnabled;
    public boolean selected;

    @Override
    public String getSourceId() {
        return sourceId;
    }

    /** The engine source to play, null for a plain url. */
    public SdkPlayerSource playerSource() {
        return videoSource != null ? videoSource.playerSource : null;
    }

    /** The first url to play: the source's own url, else the first of the url list. */
    public String playUrl() {
        // An empty or null source url falls through: with an empty source url and urls [a] the
        // result is a; no urls gives null.
        if (videoSource != null && videoSource.url != null && !videoSource.url.isEmpty()) {
            return videoSource.url;
        }
        return urls.isEmpty() ? null : urls.get(0);
    }
}
