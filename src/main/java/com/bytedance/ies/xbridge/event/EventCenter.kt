/*
 * Runs a process-wide event bus: subscribers register per event name, and each dispatched event
 * goes to every current subscriber of that name. Each event is also kept in a history with a time
 * limit. A subscriber that joins late is replayed the cached events stamped at or after its own
 * timestamp. Dispatch prunes expired history before queuing the new event, and copy-on-write lists
 * let removals run while other code iterates.
 */
package com.bytedance.ies.xbridge.event

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

object EventCenter{
    // cached events older than this are dropped before a new one is queued
    private var expireMillis = 5 * 60 * 1000L
    /**
     * History used for replay on subscribe; iteration works on a snapshot, so concurrent
     * dispatches do not disturb a running loop.
     */
    private val eventQueue : CopyOnWriteArrayList<Event2> by lazy {
        CopyOnWriteArrayList<Event2>()
    }

    private val listenersByContainer : ConcurrentHashMap<String, CopyOnWriteArrayList<EventSubscriber>> by lazy {
        ConcurrentHashMap<String, CopyOnWriteArrayList<EventSubscriber>>()
    }

    private val containerListeners : ConcurrentHashMap<Any, ConcurrentHashMap<String, EventSubscriber>> by lazy {
        ConcurrentHashMap<Any, ConcurrentHashMap<String, EventSubscriber>>()
    }

    @JvmStatic
    fun subscribe(subscriber: EventSubscriber?, eventName: String?) {
        if (subscriber == null || eventName == null) { return }
        //------handle listener lifecycle
        var containerListeners = listenersByContainer[eventName]
        if (containerListeners == null) {
            containerListeners = CopyOnWriteArrayList<EventSubscriber>()
            listenersByContainer[eventName] = containerListeners
        } else {
            if (containerListeners.contains(subscriber)) {
                return
            }
        }
        containerListeners.add(subscriber)
        listenersByContainer[eventName] = containerListeners

        //------match history events and call back----------
        for (event in eventQueue) {
            // Replay example: a subscriber with timestamp 1000 gets a cached event stamped 1200
            // but not one stamped 900.
            if (event.eventName == eventName && subscriber.timestamp <= event.timestamp) {
                subscriber.callback?.onEvent(eventName, event.params)
            }
        }
    }

    @JvmStatic
    fun unsubscribe(subscriber: EventSubscriber?, eventName: String?) {
        if (subscriber == null || eventName == null) {
            return
        }
        //------handle listener lifecycle
        val containerListeners = listenersByContainer[eventName]
        containerListeners?.remove(subscriber)
    }

    @JvmStatic
    fun dispatch(event: Event2?) {
        if (event == null || event.eventName == null) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val eventsToDelete = ConcurrentSkipListSet<Event2>()
        for (cachedEvent in eventQueue) {
            // Because of abs, events stamped more than five minutes in the future also expire;
            // e.g. now 400000 and cached 50000 differ by 350000, which is over 300000, so that
            // event is dropped.
            if (abs((currentTime - cachedEvent.timestamp)) > expireMillis) {
                eventsToDelete.add(cachedEvent)
            }
        }
        for (event in eventsToDelete) {
            eventQueue.remove(event)
        }
        eventQueue.add(event)

        //------dispatch event to list
        val containerListeners = listenersByContainer[event.eventName]

        if (containerListeners != null) {
            for (subscriber in containerListeners) {
                subscriber.callback?.onEvent(event.eventName, event.params)
            }
        }
    }

    @JvmStatic
    fun unregisterContainer(containerId: String) {
        for (containerListener in listenersByContainer) {
            for(eventSubscriber in containerListener.value) {
                if(eventSubscriber.containerId == containerId) {
                    // Removing inside the loop is allowed because the loop walks a snapshot of the
                    // list; remove goes through equals, so it drops the first matching entry.
                    containerListener.value.remove(eventSubscriber)
                }
            }
        }
    }
}
