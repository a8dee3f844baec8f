package com.bytedance.sdk.share.platform.api;

/**
 * tag interface, 用来标志PlatformServiceLocator register和find的具体类型，不需要任何函数实现
 */
public interface PlatformDataTag extends PlatformTag {
}
