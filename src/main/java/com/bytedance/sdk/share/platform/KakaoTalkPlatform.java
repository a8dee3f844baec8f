/*
 * PlatformBase subclass; PlatformRegistry's static map holds one instance of its nested factory.
 */
package com.bytedance.sdk.share.platform;

class KakaoTalkPlatform extends PlatformBase {

   static class KakaoTalkPlatformFactory {
        }
}
