/*
 * Holds the default limit of 30 records for the save cache.
 */
package com.bytedance.sdk.cache;

public class CacheLimits {
  public static int defaultMaxCount = 30;
}
