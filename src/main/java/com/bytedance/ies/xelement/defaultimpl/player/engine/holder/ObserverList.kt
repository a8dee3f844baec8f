/*
 * Holds a duplicate-free, copy-on-write list of observers and runs an action on each in insertion
 * order.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.holder

import java.util.concurrent.CopyOnWriteArrayList

open class ObserverList<Element> {

    private val observers = CopyOnWriteArrayList<Element>()

    fun addObserver(element: Element) {
        // Duplicates are judged by equals(); adding an element already present does nothing.
        if (!this.observers.contains(element)) {
            this.observers.add(element)
        }
    }

    fun removeObserver(element: Element) {
        this.observers.remove(element)
    }

    fun forEachObserver(action: (Element) -> Unit) {
        this.dispatch { element ->
            action.invoke(element)
        }
    }

    fun clear() {
        this.observers.clear()
    }

    fun dispatch(action: Action<Element>) {
        // forEach walks a snapshot of the list, so observers added or removed by an action do not
        // change the current pass.
        this.observers.forEach { element ->
            try {
                // Only Exception is caught; an Error thrown by an observer still leaves dispatch.
                action.accept(element)
            } catch (ignored: Exception) {
                // 单个观察者抛出的异常不影响其他观察者
            }
        }
    }

    fun interface Action<Element> {
        fun accept(element: Element)
    }
}
