package com.bytedance.ies.bullet.service.base

/**
 * 写死的资源来源
 */
enum class ResourceSource {
    /**
     * Gecko 加载
     */
    GECKO,

    /**
     * 本地预置
     */
    BUILTIN,

    /**
     * CDN 网络加载
     */
    CDN,

    /**
     * 本地文件加载
     */
    LOCAL_FILE
}
