/*
 * Empty package-private base class that every platform type here extends.
 */
package com.bytedance.sdk.share.platform;

abstract class PlatformBase {

}
