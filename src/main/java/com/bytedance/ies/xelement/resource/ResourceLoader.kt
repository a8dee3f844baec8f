package com.bytedance.ies.xelement.resource

/**
 * 自定义资源加载的统一接口
 *
 */
fun interface ResourceLoader<T : Any> {
  /**
   * 资源加载，回调通过View承载
   * @param path 资源URL
   * @param loadSuccess 图片加载成功并返回，若失败可传null或自定义图
   * @param loadError 提供自定义图片错误展示时调用 1.image未设置时 2.加载失败时还原成占位图
   */
  fun load(
    path: String,
    loadSuccess: ((T?) -> Unit),
    loadError: ((exception: Throwable, isRetry: Boolean) -> Unit)
  )
}
