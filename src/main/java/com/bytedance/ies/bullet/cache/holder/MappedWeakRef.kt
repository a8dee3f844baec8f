/*
 * Weakly holds a source object and returns the mapper's result for it.
 */
package com.bytedance.ies.bullet.cache.holder

import java.lang.ref.WeakReference

class MappedWeakRef<T, R>(o: T, provider: (T) -> R): Provider<R> {

    private var referent: WeakReference<T>? = WeakReference(o)

    private val mapper = provider

    override fun get(): R? {
        // The mapper runs anew on each call, and the result is null once the source is collected
        // or released.
        return referent?.get()?.let(mapper)
    }

    override fun release() {
        referent?.clear()
        referent = null
    }
}
