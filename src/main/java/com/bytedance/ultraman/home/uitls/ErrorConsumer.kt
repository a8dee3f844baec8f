package com.bytedance.ultraman.home.uitls

import io.reactivex.d.d_2

/**
 * Failures are only printed, never rethrown or passed on to the caller.
 */
object ErrorConsumer : d_2<Throwable> {
    override fun a(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
