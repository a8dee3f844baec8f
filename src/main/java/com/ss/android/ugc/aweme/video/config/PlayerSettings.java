/*
 * Read-only view of player configuration: every member is a getter, so a player reads these values
 * but cannot change them through this type, and any defaults or ranges belong to the
 * implementation.
 */
package com.ss.android.ugc.aweme.video.config;

/**
 * A player's fixed settings: preload and cache switches, render, scale, codec, decode, audio and
 * surface modes, loop, speeds, start position, volume, buffering, threads and network limits.
 */
public interface PlayerSettings {
    boolean isPreloadEnabled();

    boolean isCacheEnabled();

    int getFlags();

    int getRenderMode();

    int getPreloadCount();

    int getRetryCount();

    boolean isLoopEnabled();

    int getBufferDurationMs();

    float getPlaybackSpeed();

    float getMaxSpeed();

    float getMinSpeed();

    int getStartPosition();

    float getVolume();

    boolean isMuteOnStart();

    int getScaleMode();

    int getCodecType();

    int getDecodeMode();

    int getAudioMode();

    int getSurfaceType();

    boolean isFastStart();

    boolean isDebugOverlay();

    boolean isSoftDecode();

    boolean isForceSoftware();

    int getThreadCount();

    int getBufferSize();

    boolean isAsyncPrepare();

    int getQueueSize();

    long getTimeoutMs();

    int getMaxConnections();
}
