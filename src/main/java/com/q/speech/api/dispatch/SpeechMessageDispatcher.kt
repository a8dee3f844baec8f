/*
 * Passes each dispatched message to every registered subscriber and runs the message filters.
 * Subscribers live in a copy-on-write set, so other threads may register or remove subscribers
 * while dispatch is iterating. addSubscriber calls removeSubscriber first, so adding a subscriber
 * again replaces its event list.
 */
package com.q.speech.api.dispatch

import com.q.speech.api.model.SpeechMessage

import java.util.concurrent.CopyOnWriteArraySet

open class SpeechMessageDispatcher : MessageDispatcher {
    private val tag = "SpeechMessageDispatcherWrapper"

    // 订阅者
    private val subscribers = CopyOnWriteArraySet<MessageSubscriber>()
    // 消息过滤器
    private val filters = CopyOnWriteArraySet<MessageFilter>()

    /**
     * 订阅消息
     *
     * @param subscriber 订阅者
     * @param events 订阅的类型，空数组表示接收所有类型
     */
    fun addSubscriber(subscriber: MessageSubscriber?, vararg events: Int) {
        val subTag = subscriber?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: subscriber?.javaClass?.name
        if (subscriber != null) {
            // Example: addSubscriber(s, 1, 2) followed by addSubscriber(s) removes the wrapper and
            // registers s unfiltered, so s then receives every type.
            removeSubscriber(subscriber)
            if (events.isEmpty()) {
                subscribers.add(subscriber)
            } else {
                subscribers.add(FilteredSubscriber(events, subscriber))
            }
        }
    }

    /**
     * 取消订阅
     *
     * @param subscriber 订阅者
     */
    fun removeSubscriber(subscriber: MessageSubscriber?) {
        val subTag = subscriber?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: subscriber?.javaClass?.name
        if (subscriber != null) {
            // Matches by identity, looking through a FilteredSubscriber to the instance it wraps,
            // and removes only the first match.
            subscribers.firstOrNull { existing ->
                when (existing) {
                    is FilteredSubscriber -> existing.matchesSubscriber(subscriber)
                    else -> existing === subscriber
                }
            }?.let { subscribers.remove(it) }
        }
    }

    /**
     * 分发消息到所有订阅者
     *
     * @param type 消息类型
     * @param msg SpeechMessage
     */
    override fun dispatch(type: Int, msg: SpeechMessage) {
        // Iterates a snapshot, so a subscriber added or removed during onMessage does not change
        // who receives this message.
        subscribers.toTypedArray().forEach {
            it.onMessage(type, msg)
        }
    }

    /**
     * 应用过滤器，所有过滤器都会被调用
     *
     * @param msg SpeechMessage
     * @return true 表示有过滤器拦截
     */
    override fun applyFilters(msg: SpeechMessage): Boolean {
        var intercepted = false
        // Every filter runs even after one has accepted; any single accept makes the result true.
        filters.toTypedArray().forEach {
            if (it.accept(msg)) {
                intercepted = true
            }
        }
        return intercepted
    }
}
