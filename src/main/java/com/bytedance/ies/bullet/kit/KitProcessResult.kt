package com.bytedance.ies.bullet.kit

/**
 * @param instance 组件实例，不应该为空
 * @param isNewInstance 组件实例是否是新生成的，如果为实例是历史缓存，则为false
 */
data class KitProcessResult(
    val instance: KitInstance,
    val isNewInstance: Boolean
)
