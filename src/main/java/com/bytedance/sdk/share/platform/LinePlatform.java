/*
 * PlatformBase subclass; PlatformRegistry's static map holds one instance of its nested factory.
 */
package com.bytedance.sdk.share.platform;

class LinePlatform extends PlatformBase {

    static class LinePlatformFactory {
    }

}
