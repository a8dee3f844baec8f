package com.bytedance.ies.bullet.service.base

/**
 * Implementations are identified by containerId; callers own the lifecycle and must call release.
 */
interface ViewContainer {

    // 用于区分创建的是否是同一个容器
    val containerId: String

    // 当前加载的bundle 可能为空
    val bundleName: String

    // 当前加载的pageUrl, 可能为空
    val pageUrl: String

    // 外部需要主动调用此方法回收容器资源，防止内存泄露导致容器无回收
    fun release()
}
