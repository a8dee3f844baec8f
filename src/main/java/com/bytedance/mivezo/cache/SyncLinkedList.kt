/*
 * List where every operation locks on the instance. Items are pushed to the front and removed by
 * equality or by predicate.
 */
package com.bytedance.mivezo.cache

import java.util.LinkedList

class SyncLinkedList<T> {

    private val items = LinkedList<T>()

    @Synchronized
    fun push(item: T) {
        items.addFirst(item)
    }

    @Synchronized
    fun remove(item: T) {
        items.remove(item)
    }

    @Synchronized
    fun removeIf(action: (item: T) -> Boolean) {
        // Loops over a copy so that removing items does not break the iteration. The nested remove
        // call takes the same lock again.
        val copy = items.clone() as LinkedList<T>
        for (item in copy) {
            if (action(item)) {
                remove(item)
            }
        }
    }
}
