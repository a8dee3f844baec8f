/*
 * When the class is first initialized, fills a public static map with one nested factory instance
 * per lowercase platform name, seven entries in all. Values are typed Object, so callers must cast
 * them, and the HashMap is open to changes from any code.
 */
package com.bytedance.sdk.share.platform;

import java.util.HashMap;
import java.util.Map;

public abstract class PlatformRegistry {

  static public Map<String, Object> platforms = new HashMap<>();

  static {
        platforms.put("google", new GooglePlatform.GooglePlatformFactory());
        platforms.put("facebook", new FacebookPlatform.FacebookPlatformFactory());
        platforms.put("twitter", new TwitterPlatform.TwitterPlatformFactory());
        platforms.put("line", new LinePlatform.LinePlatformFactory());
        platforms.put("kakaotalk", new KakaoTalkPlatform.KakaoTalkPlatformFactory());
        platforms.put("vk", new VkPlatform.VkPlatformFactory());
        platforms.put("tiktok", new TikTokPlatform.TikTokPlatformFactory());
    }
}
