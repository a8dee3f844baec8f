/*
 * Supplies fixed default player settings: each method returns a constant and the class keeps no
 * state, so every instance answers the same way. Caching is on and preloading is off with a
 * preload count of 0, and prepare runs asynchronously. Playback starts at position 0 at speed 1.0,
 * with no looping, muting, fast start, soft decode or forced software decoding, and uses a thread
 * count of 4. The numeric codes for render, audio, scale, codec, decode and surface modes are
 * passed through as given.
 */
package com.ss.android.ugc.aweme.simkit.defaults.config;

import com.ss.android.ugc.aweme.video.config.PlayerSettings;

/**
 * Default implementation of {@link PlayerSettings}.
 *
 * @see PlayerSettings
 */
public class DefaultPlayerSettings implements PlayerSettings {

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public int getRenderMode() {
        return 1;
    }

    @Override
    public int getPreloadCount() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public boolean isLoopEnabled() {
        return false;
    }

    @Override
    public int getBufferDurationMs() {
        // 500 is the only non-zero time value here, since timeout and start position stay 0.
        return 500;
    }

    @Override
    public float getPlaybackSpeed() {
        return 1.0f;
    }

    @Override
    public float getMaxSpeed() {
        // The maximum speed of 9 is greater than the minimum of 1, so any range check built on
        // these accepts speeds from 1 to 9, which includes the default speed of 1.0.
        return 9f;
    }

    @Override
    public float getMinSpeed() {
        // The minimum equals the default playback speed, so the default sits at the low end of the
        // range.
        return 1.0f;
    }

    @Override
    public int getStartPosition() {
        return 0;
    }

    @Override
    public float getVolume() {
        // Full volume, as mute-on-start is false.
        return 1.0f;
    }

    @Override
    public boolean isMuteOnStart() {
        return false;
    }

    @Override
    public int getScaleMode() {
        return 0;
    }

    @Override
    public int getCodecType() {
        return 0;
    }

    @Override
    public int getDecodeMode() {
        return 0;
    }

    @Override
    public int getAudioMode() {
        return 1;
    }

    @Override
    public int getSurfaceType() {
        return 0;
    }

    @Override
    public boolean isFastStart() {
        return false;
    }

    @Override
    public boolean isDebugOverlay() {
        return false;
    }

    @Override
    public boolean isSoftDecode() {
        return false;
    }

    @Override
    public boolean isForceSoftware() {
        return false;
    }

    @Override
    public int getThreadCount() {
        return 4;
    }

    @Override
    public int getBufferSize() {
        return 0;
    }

    @Override
    public boolean isAsyncPrepare() {
        return true;
    }

    @Override
    public int getQueueSize() {
        return 0;
    }

    @Override
    public long getTimeoutMs() {
        return 0;
    }

    @Override
    public int getMaxConnections() {
        return 0;
    }
}
