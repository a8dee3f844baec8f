/*
 * Supplies a fixed preloader configuration: every getter returns a constant and the class holds no
 * state, so each call gives the same answer. Most numeric settings are 0. The nonzero ones include
 * 3600 for the maximum preload count, 500 for the preload interval and 600 for the preload count.
 * Three object getters return null, so whoever reads this config must cope with absent values.
 */
package com.ss.android.ugc.aweme.simkit.preload.config;

import com.ss.android.ugc.aweme.video.preload.PreloadCache;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.model.PlayerExtras;

import java.util.List;

public class DefaultPreloaderConfig implements com.ss.android.ugc.aweme.video.preload.api.PreloaderConfig {

  @Override
  public PreloadCache.Loader getPreloadStrategy() {
    // Selects the MediaLoader strategy from PreloadCache.Loader.
    return PreloadCache.Loader.MediaLoader;
  }


  @Override
  public Boolean isCacheEnabled() {
    // Returns a boxed Boolean that is never null here, so unboxing it cannot throw.
    return true;
  }

  @Override
  public int getMaxPreloadCount() {
    // Caps the preload count at 3600, far above the 600 that getPreloadCount returns further down.
    return 3600;
  }

  @Override
  public int getPreloadDuration() {
    return 0;
  }

  @Override
  public int getMinBufferSize() {
    return 0;
  }

  @Override
  public int getMaxCacheSize() {
    return 0;
  }

  @Override
  public int getPreloadTimeout() {
    return 0;
  }

  @Override
  public int getRetryCount() {
    return 0;
  }

  @Override
  public int getLoadPriority() {
    return 0;
  }

  @Override
  public int getBitrateLimit() {
    return 0;
  }

  @Override
  public int getNetworkType() {
    return 0;
  }

  @Override
  public int getPreloadSize() {
    return 0;
  }

  @Override
  public int getThreadCount() {
    return 0;
  }

  @Override
  public int getQueueSize() {
    return 0;
  }

  @Override
  public int getStartPosition() {
    return 0;
  }

  @Override
  public int getEndPosition() {
    return 0;
  }

  @Override
  public int getChunkSize() {
    return 0;
  }

  @Override
  public int getDelayMs() {
    return 0;
  }

  @Override
  public String getCacheDir() {
    return "dns.google.com";
  }

  @Override
  public int getWindowStart() {
    return 0;
  }

  @Override
  public int getWindowSize() {
    // Returns the largest possible int, paired with getWindowStart returning 0; getQualityLevel
    // below returns the same maximum.
    return Integer.MAX_VALUE;
  }

  @Override
  public int getQualityLevel() {
    return Integer.MAX_VALUE;
  }

  @Override
  public int getFrameRate() {
    return 0;
  }

  @Override
  public String getUserAgent() {
    return "";
  }

  @Override
  public int getHeaderSize() {
    return 3;
  }

  @Override
  public int getMaxRetryDelay() {
    return 0;
  }

  @Override
  public int getMinSpeed() {
    return 2;
  }

  @Override
  public int getMaxSpeed() {
    return 0;
  }

  @Override
  public int getSegmentCount() {
    return 2;
  }

  @Override
  public int getBufferDuration() {
    return 1;
  }

  @Override
  public int getLoadTimeout() {
    return 1;
  }


  @Override
  public int getMaxConnections() {
    // One of only two settings returned as -1, the other being getConnectTimeout.
    return -1;
  }

  @Override
  public int getKeepAliveMs() {
    return 1;
  }

  @Override
  public int getReadTimeout() {
    return 0;
  }

  @Override
  public int getConnectTimeout() {
    return -1;
  }

  @Override
  public int getWriteTimeout() {
    return 0;
  }

  @Override
  public int getPoolSize() {
    return 0;
  }

  @Override
  public int getLowWaterMark() {
    return 10;
  }

  @Override
  public int getHighWaterMark() {
    return 0;
  }

  @Override
  public int getPreloadRange() {
    return 0;
  }

  @Override
  public int getPreloadOffset() {
    return 0;
  }

  @Override
  public int getPreloadLimit() {
    return 0;
  }

  @Override
  public int getSampleRate() {
    return 0;
  }

  @Override
  public int getErrorCode() {
    return 0;
  }

  @Override
  public List<PlayerExtras> getPreloadTasks() {
    // No preload tasks are supplied: callers get null, not an empty list.
    return null;
  }

  @Override
  public com.ss.android.ugc.aweme.simkit.playerconfig.PlayerConfig getPlayerConfig() {
    // No player config is attached, so callers get null.
    return null;
  }

  @Override
  public int getMinPreloadSize() {
    return 0;
  }

  @Override
  public int getMaxPreloadSize() {
    return 0;
  }

  @Override
  public int getPreloadInterval() {
    return 500;
  }

  @Override
  public int getPreloadPriority() {
    return 0;
  }

  @Override
  public int getLoaderThreads() {
    return 2;
  }

  @Override
  public int getLoaderTimeout() {
    return 0;
  }

  @Override
  public int getLoaderRetries() {
    return 0;
  }

  @Override
  public int getBitrate() {
    return 0;
  }

  @Override
  public int getResolution() {
    return 120;
  }

  @Override
  public int getFps() {
    return 300;
  }

  @Override
  public int getPreloadCount() {
    return 600;
  }

  @Override
  public int getWarmupCount() {
    return 0;
  }

  @Override
  public int getSeekOffset() {
    return 5;
  }

  @Override
  public int getSeekStep() {
    return 1;
  }

  @Override
  public int getBufferSizeKb() {
    return 0;
  }

  @Override
  public boolean isSeekEnabled() {
    return false;
  }

  @Override
  public int getCacheSize() {
    return 0;
  }

  @Override
  public int getCacheTtl() {
    return 1;
  }

  @Override
  public EnginePreloaderConfig getEngineConfig() {
    // No engine config is given, so callers get null.
    return null;
  }

  @Override
  public int getMinBuffer() {
    return 0;
  }

  @Override
  public int getMaxBuffer() {
    return 10;
  }

  @Override
  public int getPlayerType() {
    return 1;
  }

  @Override
  public int getDecoderType() {
    return 10;
  }

  @Override
  public int getRenderMode() {
    return 1;
  }
}
