package com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach

/**
 * Observer注册器
 */
interface ObserverRegistrar {

    /**
     * 添加观察者
     *
     * @param observer 注册观察者
     */
    fun addObserver(
        observer: PlayerObserver
    )

    /**
     * 反注册观察者
     *
     * @param observer 反注册观察者
     */
    fun removeObserver(
        observer: PlayerObserver
    )
}
