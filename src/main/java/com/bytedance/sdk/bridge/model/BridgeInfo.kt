package com.bytedance.sdk.bridge.model

/**
 * 使用data关键字修饰的类，称为数据类，Kotlin会默认给类重写toString，equals，hashcode
 */
data class BridgeInfo(
    val subscriber: Any,
    val bridgeMethodInfo: BridgeMethodInfo
)
