/*
 * Process-wide settings singleton that forwards every PlayerSettingsProvider query to a delegate
 * set at runtime and returns fixed defaults while none is set. With no delegate, every flag is
 * false, counts, modes and ratios are 0, the shift value is -1.0, the tag is null and the decoder
 * type is TT. PlayerUtils.isTtDecoderAvailable reads isTtPlayerEnabled from this instance.
 */
package com.ss.android.ugc.playerkit.model;

import android.os.Build;

public class PlayerSettings implements PlayerSettingsProvider {

    /**
     * Created once when the class loads; every caller shares this instance and its delegate.
     */
    private static PlayerSettings instance = new PlayerSettings();

    public static PlayerSettings getInstance() {
        return instance;
    }

    private PlayerSettingsProvider delegate;

    /**
     * Replaces any earlier delegate; passing null brings back the defaults.
     */
    public void setDelegate(PlayerSettingsProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public PlayerTypes.DecoderType getDecoderType() {
        // The default is TT, yet isTtPlayerEnabled defaults to false, so with no delegate
        // PlayerUtils.isTtDecoderAvailable returns false even for this default type.
        return delegate != null ? delegate.getDecoderType() : PlayerTypes.DecoderType.TT;
    }

    @Override
    public int getRenderMode() {
        return delegate != null ? delegate.getRenderMode() : 0;
    }

    @Override
    public boolean isTtPlayerEnabled() {
        return delegate != null && delegate.isTtPlayerEnabled();
    }

    @Deprecated
    @Override
    public boolean isLegacyPlayerEnabled() {
        return delegate != null && delegate.isLegacyPlayerEnabled();
    }

    @Override
    public boolean isApi29FeatureEnabled() {
        // Needs both the delegate's flag and Android 10 (API 29) or later: a delegate returning
        // true on API 28 still yields false.
        return delegate != null && delegate.isApi29FeatureEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public boolean isHardwareDecodeEnabled() {
        return delegate != null && delegate.isHardwareDecodeEnabled();
    }

    @Override
    public boolean isPreloadEnabled() {
        return delegate != null && delegate.isPreloadEnabled();
    }

    @Override
    public int getRetryCount() {
        return delegate != null ? delegate.getRetryCount() : 0;
    }

    @Override
    public double getShiftValue() {
        // Defaults to -1.0, unlike the 0 used by the other numeric getters.
        return delegate != null ? delegate.getShiftValue() : -1.0;
    }

    @Override
    public double getSpeedRatio() {
        return delegate != null ? delegate.getSpeedRatio() : 0;
    }

    @Override
    public int getCacheSize() {
        return delegate != null ? delegate.getCacheSize() : 0;
    }

    @Override
    public boolean isLoopEnabled() {
        return delegate != null && delegate.isLoopEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
        return delegate != null && delegate.isDebugEnabled();
    }

    @Override
    public boolean isAsyncPrepareEnabled() {
        return delegate != null && delegate.isAsyncPrepareEnabled();
    }

    @Override
    public boolean isSurfaceReuseEnabled() {
        return delegate != null && delegate.isSurfaceReuseEnabled();
    }

    @Override
    public boolean isDashEnabled() {
        return delegate != null && delegate.isDashEnabled();
    }

    @Override
    public boolean isByteVc1Enabled() {
        return delegate != null && delegate.isByteVc1Enabled();
    }

    /** How often hardware decoding fell back to software: this app configures no fallback, 0. */
    public int getDecodeFallback() {
        return 0;
    }

    @Override
    public String getPlayerTag() {
        // Returns null when no delegate is set, so callers must handle null.
        return delegate != null ? delegate.getPlayerTag() : null;
    }

    @Override
    public boolean isMonitorEnabled() {
        return delegate != null && delegate.isMonitorEnabled();
    }
}
