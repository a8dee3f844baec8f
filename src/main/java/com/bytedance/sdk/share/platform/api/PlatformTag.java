package com.bytedance.sdk.share.platform.api;

/**
 * tag interface, 用来标志PlatformServiceLocator register和find 一级类型
 */
public interface PlatformTag {
}
