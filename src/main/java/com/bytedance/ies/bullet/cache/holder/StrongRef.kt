/*
 * Holds its value strongly until release clears it.
 */
package com.bytedance.ies.bullet.cache.holder

class StrongRef<T>(private var referent: T?): Provider<T> {

    override fun get(): T? = referent

    override fun release() {
        referent = null
    }
}
