/*
 * Immutable record for one debug setting row: title, descriptive content, owner, backing item,
 * cache key and cache strategy.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

data class DebugSettingStruct(
        val title: String = "",
        val type: Int = 0,
        val content: String = "",
        val owner: String = "",
        val item: DebugItem? = null,
        val key: String = "",
        /**
         * 0=缓存，1=不缓存
         */
        val cacheStrategy: Int = 0
)
