/*
 * Contract for the host app's player switches: decoder type, render mode, player and feature
 * toggles, retry count, speed ratio, cache size and the player tag. Only getShiftValue has a
 * default; an implementation must answer every other method.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * The host app's player switches; PlayerSettings answers each from its delegate or a default.
 */
public interface PlayerSettingsProvider {
    PlayerTypes.DecoderType getDecoderType();

    int getRenderMode();

    boolean isTtPlayerEnabled();

    boolean isLegacyPlayerEnabled();

    boolean isApi29FeatureEnabled();

    boolean isHardwareDecodeEnabled();

    boolean isPreloadEnabled();

    int getRetryCount();

    double getSpeedRatio();

    /**
     * The bitrate selection's shift setting: -1.0 (the default) picks the plain curve selector,
     * any other value the shift selector.
     */
    default double getShiftValue() {
        return -1.0;
    }

    int getCacheSize();

    boolean isLoopEnabled();

    boolean isDebugEnabled();

    boolean isAsyncPrepareEnabled();

    boolean isSurfaceReuseEnabled();

    boolean isDashEnabled();

    boolean isByteVc1Enabled();

    String getPlayerTag();

    boolean isMonitorEnabled();
}
