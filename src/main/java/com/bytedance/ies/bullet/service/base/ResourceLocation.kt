package com.bytedance.ies.bullet.service.base

/**
 * 资源位置
 */
enum class ResourceLocation {
    /**
     * Disk
     */
    DISK,

    /**
     * Asset
     */
    ASSET
}
