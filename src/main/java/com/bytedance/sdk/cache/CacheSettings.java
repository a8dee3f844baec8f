/*
 * Reads the cache limit from the "max_cache" field of the registered PlatformAuth service's JSON,
 * falling back to CacheLimits.defaultMaxCount.
 */
package com.bytedance.sdk.cache;

import com.bytedance.sdk.share.platform.api.PlatformAuth;
import com.bytedance.sdk.share.platform.registry.PlatformServiceLocator;

import org.json.JSONObject;

public class CacheSettings {
  public static String maxCacheKey = ("max_cache");

  public static int getMaxCacheCount() {
    final PlatformAuth auth = PlatformServiceLocator.find(PlatformAuth.class);
    final JSONObject setting = auth.toJson();
    int cacheTime = CacheLimits.defaultMaxCount;
    if (setting != null) {
      cacheTime = setting.optInt(maxCacheKey, CacheLimits.defaultMaxCount);
    }
    // A negative setting such as -5 is clamped to 0, so callers never get a negative limit.
    if (cacheTime < 0) {
      return 0;
    }
    return cacheTime;
  }
}
