/*
 * PlatformBase subclass; PlatformRegistry's static map holds one instance of its nested factory.
 */
package com.bytedance.sdk.share.platform;

public class VkPlatform  extends PlatformBase {

    static class VkPlatformFactory {
    }

}
