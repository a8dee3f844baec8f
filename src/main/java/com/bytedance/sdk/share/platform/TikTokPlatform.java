/*
 * PlatformBase subclass; PlatformRegistry's static map holds one instance of its nested factory.
 */
package com.bytedance.sdk.share.platform;

public class TikTokPlatform  extends PlatformBase  {

   static class TikTokPlatformFactory {
    }
}
