/*
 * Keeps RxJava disposables in a SparseArray keyed by int and disposes either the one under a given
 * key or, for key 0, all of them.
 */
package com.bytedance.ultraman.common_feed.utils

import android.util.SparseArray
import io.reactivex.disposables.Disposable

object DisposableCache {

    private val disposables = SparseArray<Disposable>()

    fun dispose(cacheKey: Int) {
        // Key 0 disposes and clears every cached entry.
        if (cacheKey == 0) {
            val size = disposables!!.size()
            if (size > 0) {
                for (index in 0 until size) {
                    val key = disposables!!.keyAt(index)
                    val disposable = disposables!![key]
                    disposable.dispose()
                }
                disposables!!.clear()
            }
        } else {
            // A key with no entry yields null, so the safe call makes the request a no-op.
            val disposable = disposables!![cacheKey]
            disposable?.dispose()
        }
    }
}
