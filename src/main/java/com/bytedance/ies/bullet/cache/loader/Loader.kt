/*
 * Loads from an input of type T and reports either the result or a Throwable through callbacks.
 */
package com.bytedance.ies.bullet.cache.loader

interface Loader<T> {

    fun load(
        input: T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    )
}
