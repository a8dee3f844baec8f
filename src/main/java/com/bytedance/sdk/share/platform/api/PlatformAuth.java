/*
 * Service found through PlatformServiceLocator; CacheSettings reads its JSON for the cache limit.
 */
package com.bytedance.sdk.share.platform.api;

import org.json.JSONObject;

public interface PlatformAuth extends PlatformTag {


  JSONObject toJson();
}
