/*
 * PlatformBase subclass; PlatformRegistry's static map holds one instance of its nested factory.
 */
package com.bytedance.sdk.share.platform;

class GooglePlatform extends PlatformBase {

   static class GooglePlatformFactory {
      }
}
