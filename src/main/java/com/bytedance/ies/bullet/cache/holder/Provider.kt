/*
 * Releasable source of a value, where get returns null when none is held.
 */
package com.bytedance.ies.bullet.cache.holder

import com.bytedance.ies.bullet.cache.Releasable

interface Provider<T>: Releasable {
    fun get(): T?
}
