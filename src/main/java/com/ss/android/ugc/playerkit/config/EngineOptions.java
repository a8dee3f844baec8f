/*
 * Public mutable fields stay at Java defaults, zero and null, until a caller fills them.
 * PrepareData.playerSource uses videoSource when it is set.
 */
package com.ss.android.ugc.playerkit.config;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;

/**
 * Engine settings of one DASH prepare: the source (video model) and the buffer, cache, preload and
 * timeout figures.
 */
public class EngineOptions {
    public SdkPlayerSource videoSource;
    public long cacheSize;
    public int bufferTimeout;
    public int networkTimeout;
    public int maxBufferDuration;
    public int minBufferDuration;
    public int startBufferDuration;
    public int resumeBufferDuration;
    public long preloadSize;
    public int preloadDuration;
    public int seekTimeout;
}
