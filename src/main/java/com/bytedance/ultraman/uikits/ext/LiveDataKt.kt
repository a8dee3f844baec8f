/*
 * Observes liveData for the owner's lifecycle and calls block only for non-null values; null
 * values are skipped.
 */
package com.bytedance.ultraman.uikits.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

inline fun <T> LifecycleOwner.observeNonNull(liveData: MutableLiveData<T>, crossinline block: (T) -> Unit) =
    liveData.observe(this, Observer { it?.run { block.invoke(this) } })
