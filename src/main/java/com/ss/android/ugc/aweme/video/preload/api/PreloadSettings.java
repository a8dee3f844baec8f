/*
 * Settings contract for preloading, caching, networking, DNS, logging and playback buffering.
 * Implementers must supply most values. A few methods have defaults: caching and Wi-Fi-only are
 * off, preloading is allowed, and task lists and params are null. Callers of the nullable defaults
 * must handle null themselves.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadParams;
import com.ss.android.ugc.aweme.video.preload.strategy.PreloadStrategyConfig;
import com.ss.android.ugc.playerkit.model.PlayerExtras;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface PreloadSettings  {
  Boolean isPreloadEnabled();

  /**
   * Caching stays off unless an implementer overrides this.
   */
  default Boolean isCacheEnabled() {
    return false;
  }

  /**
   * Each call returns a fresh, empty, mutable HashMap. Changes a caller makes to it are not kept
   * between calls.
   */
  public default Map<String, Long> getPreloadTimeMap() {
    Map<String, Long> configs = new HashMap<>();
    return configs;
  }

  int getMaxCacheSizeMb();

  int getCacheExpireSeconds();

  int getOpenTimeoutSeconds();

  int getReadWriteTimeoutSeconds();

  int getRetryCount();

  int getMaxPreloadTaskCount();

  int getPreloadThreadCount();

  int getSocketIdleTimeoutSeconds();

  int getChecksumLevel();

  int getDnsParallelCount();

  int getDnsRefreshIntervalSeconds();

  int getNetSchedulerType();

  int getLoaderType();

  int getSpeedSampleCount();

  int getPlayTaskPriority();

  int getPreloadTaskPriority();

  String getCacheDirectory();

  int getIoThreadCount();

  int getWriteNotifyIntervalMs();

  int getExternDnsEnabled();

  int getSocketReuseEnabled();

  String getUserAgent();

  int getPreconnectCount();

  int getMemoryCacheSizeKb();

  int getMemoryCacheCount();

  int getFileExtendBufferEnabled();

  PreloadStrategyConfig getPreloadStrategyConfig();

  int getBufferSizeKb();

  int getSessionReuseSeconds();

  int getMaxTlsVersion();

  int getLoaderPreemptEnabled();

  int getDownloadThresholdKb();

  int getConnectPoolSize();

  int getHttpsDnsType();

  int getMainDnsType();

  int getBackupDnsType();

  int getMainDnsTimeoutSeconds();

  int getBackupDnsTimeoutSeconds();

  int getPreloadWaitTimeMs();

  int getLowSpeedThresholdKbps();

  int getPlayBufferThresholdMs();

  int getFileCacheCheckInterval();

  int getMaxLogCount();

  /**
   * Defaults to null rather than an empty list, so callers must null-check before iterating.
   */
  default List<PlayerExtras> getPreloadTasks() {
    return null;
  }

  /**
   * By default preloading is not limited to Wi-Fi.
   */
  default boolean isPreloadOnWifiOnly() {
    return false;
  }

  /**
   * Defaults to true, so preloading is allowed unless an implementer overrides this.
   */
  public default boolean isPreloadAllowed() {
    return true;
  }

  /**
   * Null by default; implementations that need preload parameters must override it.
   */
  public default PreloadParams getPreloadParams() { return null; }

  public PlayerConfig getPlayerConfig();

  int getPreloadSizeKb();

  int getPreloadTimeoutSeconds();

  int getMaxRetryCount();

  int getRetryIntervalSeconds();

  int getMaxBitrateBps();

  int getPreloadVideoCount();

  int getPreloadDelayMs();

  int getCacheCleanIntervalSeconds();

  int getMinFreeSpaceMb();

  int getPreloadConcurrency();

  int getPlayerCacheSizeKb();

  int getProbeTimeoutMs();

  int getFrameRateLimit();

  int getSeekPreloadSizeKb();

  int getAudioPreloadSizeKb();

  boolean isLogEnabled();

  int getLogLevel();

  int getReportIntervalSeconds();

  EnginePreloaderConfig getEnginePreloaderConfig();

  int getNetworkQualityLevel();

  int getBandwidthSampleWindow();

  int getStartPlayBufferMs();

  int getMaxPlayBufferMs();

  int getSceneId();
}
