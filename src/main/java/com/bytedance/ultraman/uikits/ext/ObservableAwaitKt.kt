package com.bytedance.ultraman.uikits.ext

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 异步订阅事件，并等待变更通知
 * 请注意，如果携程被取消，事件订阅各的会被丢弃（取消订阅）
 */
suspend fun <T> Observable<T>.awaitObservable() = suspendCancellableCoroutine<T> { cont ->

    val disposable = subscribeOn(Schedulers.io())
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<T> {
            // Only the first emission is taken (the subscription ends with it) and resumes the
            // coroutine; anything after cancellation is ignored.
            if (!cont.isCompleted && cont.isActive) {
                cont.resume(it)
            }
        }, Consumer<Throwable> {
            if (!cont.isCompleted && cont.isActive) {
                // A null throwable is replaced by a plain Exception so the coroutine always
                // resumes with a non-null error.
                cont.resumeWithException(it ?: Exception())
            }
        }, Action {
            // Completing without an item ends the wait with NoSuchElementException.
            if (!cont.isCompleted && cont.isActive) {
                cont.resumeWithException(NoSuchElementException())
            }
        })

    // 携程取消的时候，取消事件订阅
    cont.invokeOnCancellation {
        // Errors from disposing are swallowed so cancellation itself cannot throw.
        try {
            disposable.dispose()
        } catch (ignored: Throwable) {
        }
    }
}
