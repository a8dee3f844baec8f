/*
 * RxJava error consumer that logs a failure with its tag and, for RPC errors, a trace id, then
 * passes the throwable on to the given callback.
 */
package com.q.b.client

import com.bytedance.frameworks.baselib.network.http.cronet.CronetIOException
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.transport.TransportResponse
import com.q.b.a.logging.DefaultLogger
import io.reactivex.functions.Consumer

class ErrorHandler(private val tag: String?, private val runnable: (Throwable?) -> Any?) : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        if (throwable != null) {
            var logId: String? = null

            // For RPC errors the trace id comes from the transport response header first, then
            // from a Cronet cause, and otherwise from a placeholder, so every RpcException log
            // carries a logId suffix.
            if (throwable is RpcException) {
                val response = throwable.getTag(TransportResponse::class.java) as? TransportResponse
                val headers = response?.headers
                logId = headers?.get("x-tt-trace-id")
                if (logId == null) {
                    // fall back to the log id carried by the Cronet exception
                    val cause = throwable.cause
                    if (cause is CronetIOException) {
                        logId = cause.logId
                    }
                }
                if (logId == null) {
                    logId = "no logId founded"
                }
            }

            var errorMsg = throwable.message
            if (logId != null) {
                errorMsg += ", logId = $logId"
            }
            DefaultLogger.warn("ErrHandler", tag, "failure", throwable.toString(), errorMsg)
        }

        // Runs even for a null throwable, so the callback fires once per accept call whether or
        // not anything was logged.
        runnable(throwable)
    }

    companion object
}
