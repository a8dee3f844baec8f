package com.ss.android.ugc.aweme.video.preload.api;

import java.util.ArrayList;
import java.util.List;

public interface PreloadConfigProvider {
  class PreloadConfig {
    private int capacity = 100;
    private int delay = 0;
    private int concurrency = 5;
    /**
     * Default buffer is 800 * 1024 = 819200 bytes.
     */
    private int bufferSize = 800 * 1024;

    /**
     * Get preload capacity
     *
     * @return preload capacity, default 100
     */
    public int getCapacity() {
      return capacity;
    }

    /**
     * Preload task delay
     *
     * @return delay, default 0
     */
    public int getDelay() {
      return delay;
    }

    /**
     * max concurrency number when preloading
     *
     * @return max concurrency number, default 5
     */
    public int getConcurrency() {
      return concurrency;
    }

    /**
     * buffer size
     *
     * @return buffer size, default 800*1024
     */
    public int getBufferSize() {
      return bufferSize;
    }
  }

  /**
   * Default falls back to a single config with all default values, so the list is never empty
   * unless overridden.
   */
  default public List<PreloadConfig> getConfigs() {
    return createDefaultConfigs();
  }

  /**
   * return a list holding one default {@link PreloadConfig}.
   *
   * @return default one {@link PreloadConfig}
   */
  public static List<PreloadConfig> createDefaultConfigs() {
    // A new mutable list is built per call, so callers may modify it without affecting others.
    List<PreloadConfig> configs = new ArrayList<>();
    PreloadConfig config = new PreloadConfig();
    configs.add(config);
    return configs;
  }
}
