/*
 * Public PlatformBase subclass whose nested factory class declares no members.
 */
package com.bytedance.sdk.share.platform;

public class OpenPlatform extends PlatformBase {
    public static class OpenPlatformFactory {

    }
}
