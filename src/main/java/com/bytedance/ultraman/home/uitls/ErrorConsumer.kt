/*
 * Handles every failure by printing its stack trace, with no retry or rethrow.
 */
package com.bytedance.ultraman.home.uitls

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
