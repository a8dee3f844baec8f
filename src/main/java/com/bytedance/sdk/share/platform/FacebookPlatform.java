/*
 * PlatformBase subclass; PlatformRegistry's static map holds one instance of its nested factory.
 */
package com.bytedance.sdk.share.platform;

class FacebookPlatform extends PlatformBase {

   static class FacebookPlatformFactory {
    }
}
