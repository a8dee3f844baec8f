/*
 * Works last in, first out: acquire returns the most recently released object.
 */
package com.q.base.common.lazy

/**
 * A small pool of reusable objects: acquire gives a released one (or null when empty), release
 * keeps at most maxSize. With synchronized set it may be used from several threads.
 */
class ObjectPool<T : Any>(private val maxSize: Int, private val synchronized: Boolean) {
    private val pool = ArrayDeque<T>(maxSize)

    fun acquire(): T? = guarded { pool.removeLastOrNull() }

    /** Returns false when the pool is full or already holds the object. */
    fun release(item: T): Boolean = guarded {
        // Duplicates are found by identity, so two equal but distinct objects can both be pooled;
        // addLast returns Unit, which let turns into true. With maxSize 0 nothing is ever kept.
        if (pool.size >= maxSize || pool.any { it === item }) false else pool.addLast(item).let { true }
    }

    private inline fun <R> guarded(block: () -> R): R =
        if (synchronized) synchronized(pool) { block() } else block()
}
