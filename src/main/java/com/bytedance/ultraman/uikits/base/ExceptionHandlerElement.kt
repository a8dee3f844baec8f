/*
 * Coroutine context element that serves as the CoroutineExceptionHandler and passes each uncaught
 * exception to the optional onError callback; with null, exceptions are dropped.
 */
package com.bytedance.ultraman.uikits.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandlerElement(private val onError: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError?.invoke(exception)
    }
}
