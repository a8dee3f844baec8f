/*
 * Wraps a MessageSubscriber so that it only receives messages whose type is listed in eventTypes;
 * the dispatcher stores this wrapper in place of the plain subscriber when event types are given.
 */
package com.q.speech.api.dispatch

import com.q.speech.api.model.SpeechMessage

class FilteredSubscriber(
    private val eventTypes: IntArray,
    private val subscriber: MessageSubscriber
) : MessageSubscriber
{
    override fun onMessage(type: Int, msg: SpeechMessage) {
        // IntArray membership is a linear scan; an empty array would let no message through.
        if (type in eventTypes) {
            subscriber.onMessage(type, msg)
        }
    }

    // 与包装的订阅者本身也视为相等，便于按原订阅者查找
    override operator fun equals(other: Any?): Boolean {
        return when (other) {
            is MessageSubscriber -> {
                // Two wrappers are equal when they wrap the same instance, whatever their event
                // types; a plain subscriber is equal only to the one this wraps.
                if (other is FilteredSubscriber) other === this || other.subscriber === subscriber else other === subscriber
            }
            else -> {
                super.equals(other)
            }
        }
    }

    fun matchesSubscriber(subscriber: MessageSubscriber?): Boolean {
        return subscriber != null && subscriber === this.subscriber
    }

    override fun hashCode(): Int {
        return eventTypes.contentHashCode() * 31 + subscriber.hashCode()
    }
}
