/*
 * Base ViewModel that can observe a Lifecycle and run network requests in viewModelScope. Requests
 * are launched on the main thread and then switch to IO to check connectivity, run the request and
 * turn an error-carrying result into a thrown ApiServerException. onResponse is then called back
 * on the main thread, and any exception along that path reaches onError through
 * ExceptionHandlerElement.
 */
package com.bytedance.ultraman.uikits.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.reflect.MethodFinder
import com.bytedance.ultraman.basemodel.api.exception.ApiServerException
import com.bytedance.ultraman.uikits.R
import com.bytedance.ultraman.uikits.ext.awaitObservable
import com.bytedance.ultraman.utils.SimpleLifecycleObserver
import com.bytedance.ultraman.utils.ViewUtils
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class KyBaseViewModel : ViewModel(), SimpleLifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {}

    /**
     * Must be called for the annotated hooks above to fire; Lifecycle ignores a second addObserver
     * with the same observer.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /**
     * Does nothing unless overridden; the bundle may be null.
     */
    open fun restoreState(bundle: Bundle?) {}

    fun <T> requestObservable(
        observer: Observable<T>,
        onError: ((Throwable) -> Unit)?,
        onResponse: suspend (T) -> Unit
    ) {
        // awaitObservable suspends until the Observable's first item, so only that item reaches
        // onResponse; an Observable that completes empty ends in NoSuchElementException, which
        // goes to onError.
        requestWithBlock({ observer.awaitObservable() }, onError, onResponse)
    }

    fun <T> requestWithBlock(
        requestBlock: suspend () -> T,
        onError: ((Throwable) -> Unit)?,
        onResponse: suspend (T) -> Unit
    ) {
        // With onError null, failures are swallowed by the handler and the coroutine just ends,
        // and onResponse is not called.
        val exceptionHandler = ExceptionHandlerElement(onError)
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // The connectivity check, the request and the error check all run on IO; the response
            // comes back to the Main context, so onResponse can update UI state.
            val response = withContext(Dispatchers.IO) {
                ensureNetworkAvailable()
                val result = requestBlock.invoke()
                throwApiErrorFor(result)
                result
            }
            onResponse(response)
        }
    }

    private fun ensureNetworkAvailable() {
        if (!ViewUtils.isNetworkAvailable()) {
            // Being offline is reported as an ApiServerException with code -1 and the localized
            // network-unavailable message, before any request is made.
            throw ApiServerException(-1).setMessage(
                ViewUtils.getString(R.string.ky_uikit_network_unavailable)
            ).setResponse(this)
        }
    }

    /**
     * 检查返回结果，如能生成异常则抛出
     */
    private fun <T> throwApiErrorFor(data: T) {
        // Looked up on the result's runtime class. A null result fails here with
        // NullPointerException, which also goes to onError.
        val method =
            MethodFinder.getMethod(data!!.javaClass, "createApiServerException")
        method?.apply {
            (method.invoke(data) as? ApiServerException)?.apply {
                throw this
            }
        }
    }
}
