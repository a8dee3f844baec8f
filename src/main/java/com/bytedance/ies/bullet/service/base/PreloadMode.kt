package com.bytedance.ies.bullet.service.base

/**
 * 预加载容器的使用方式
 */
internal enum class PreloadMode {

    /**
     * 预渲染模式，预加载容器直接赋予开始真正加载的URL去渲染
     */
    PRE_RENDER,

    /**
     * 复用模式，预加载容器从池子中取出后重新加载到新的URL并渲染上去
     */
    REUSE,

    /**
     * 若不使用预加载容器，那么预加载模式为None
     */
    NONE
}
