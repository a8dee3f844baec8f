/*
 * Adds a lifecycle observer from any thread. On the main thread it registers directly; otherwise
 * it blocks the caller until the main dispatcher has registered it. A null owner does nothing.
 */
package com.bytedance.ultraman.account.business.utils

import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun LifecycleOwner?.addLifecycleObserver(observer: LifecycleObserver) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        this?.lifecycle?.addObserver(observer)
    } else {
        // 非主线程时切到主线程添加，并等待完成
        runBlocking(Dispatchers.Main) {
            this@addLifecycleObserver?.lifecycle?.addObserver(observer)
        }
    }
}
