/*
 * A read-only view of a preloader's settings as plain getters; implementations decide every value,
 * and nothing is derived here. Most values are ints with no stated units. isCacheEnabled alone
 * returns a boxed Boolean, so unlike the primitive isSeekEnabled it can be null. The player and
 * engine configs are passed along as whole objects next to the flat values.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadCache;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.model.PlayerExtras;

import java.util.List;

/**
 * A preloader's configuration: which loader preloads, how many items and how far, the loader's
 * threads, timeouts and retries, the cache, the network limits, the preload window and the player
 * and engine configs it hands on.
 */
public interface PreloaderConfig {
    /**
     * PreloadCache.Loader has only MediaLoader, so every config names the media loader.
     */
    PreloadCache.Loader getPreloadStrategy();

    /**
     * Boxed, so an implementation may return null as well as true or false.
     */
    Boolean isCacheEnabled();

    int getMaxPreloadCount();

    int getPreloadDuration();

    int getMinBufferSize();

    int getMaxCacheSize();

    int getPreloadTimeout();

    int getRetryCount();

    int getLoadPriority();

    int getBitrateLimit();

    int getNetworkType();

    int getPreloadSize();

    int getThreadCount();

    int getQueueSize();

    int getStartPosition();

    int getEndPosition();

    int getChunkSize();

    int getDelayMs();

    /**
     * The cache folder as a path string. The EnginePreloaderConfig from getEngineConfig carries
     * its own cache dir, which MediaLoader reads as a File.
     */
    String getCacheDir();

    int getWindowStart();

    int getWindowSize();

    int getQualityLevel();

    int getFrameRate();

    String getUserAgent();

    int getHeaderSize();

    int getMaxRetryDelay();

    int getMinSpeed();

    int getMaxSpeed();

    int getSegmentCount();

    int getBufferDuration();

    int getLoadTimeout();

    int getMaxConnections();

    int getKeepAliveMs();

    int getReadTimeout();

    int getConnectTimeout();

    int getWriteTimeout();

    int getPoolSize();

    int getLowWaterMark();

    int getHighWaterMark();

    int getPreloadRange();

    int getPreloadOffset();

    int getPreloadLimit();

    int getSampleRate();

    int getErrorCode();

    List<PlayerExtras> getPreloadTasks();

    PlayerConfig getPlayerConfig();

    int getMinPreloadSize();

    int getMaxPreloadSize();

    int getPreloadInterval();

    int getPreloadPriority();

    int getLoaderThreads();

    int getLoaderTimeout();

    int getLoaderRetries();

    int getBitrate();

    int getResolution();

    int getFps();

    int getPreloadCount();

    int getWarmupCount();

    int getSeekOffset();

    int getSeekStep();

    int getBufferSizeKb();

    boolean isSeekEnabled();

    int getCacheSize();

    int getCacheTtl();

    EnginePreloaderConfig getEngineConfig();

    int getMinBuffer();

    int getMaxBuffer();

    int getPlayerType();

    int getDecoderType();

    int getRenderMode();
}
