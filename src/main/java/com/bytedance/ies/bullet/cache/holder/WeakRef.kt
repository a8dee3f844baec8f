/*
 * Weakly holds the value; a null input keeps no reference, so get returns null.
 */
package com.bytedance.ies.bullet.cache.holder

import java.lang.ref.WeakReference

class WeakRef<T>(o: T?): Provider<T> {

    private var referent = o?.let { WeakReference(it) }

    override fun get(): T? = referent?.get()

    override fun release() {
        referent?.clear()
        referent = null
    }
}
