/*
 * Hooks into the RPC framework for services matched against QuerySdkApi's service class, and
 * passes all other services through unchanged. Before a call, preHandle points the call at
 * config.host, adds the session id as a header, and reflectively fills three request fields that
 * are still null. After a call, postHandle reads a baseResp field reflectively and maps its error
 * code through handleBaseResp. Only auth key errors make it return false. Session, permission and
 * auth key errors also release the client held by the weak reference. Every error is logged
 * through DefaultLogger.
 */
package com.q.b.a.rpc

import com.bytedance.frameworks.baselib.network.http.cronet.CronetIOException
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.RpcRequestModifier
import com.bytedance.rpc.callback.RpcInterceptor
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base
import com.dalrivo.speechsdk.query_sdk.proto.QuerySdkApi
import com.q.api.common.SdkConfig
import com.q.b.prefs.CoreManager
import com.q.b.client.QBaseClient
import com.q.b.a.logging.DefaultLogger
import java.lang.ref.WeakReference
import java.lang.reflect.Method

class QRpcInterceptor(private val config: SdkConfig, client: QBaseClient) : RpcInterceptor {

    /**
     * A weak reference keeps this interceptor from holding the client alive; once the client is
     * collected, the release calls do nothing.
     */
    private val clientRef = WeakReference(client)

    override fun preHandle(
        serviceClass: Class<*>,
        method: Method,
        parameters: Array<Any>,
        modifier: RpcRequestModifier,
        operationType: String
    ): Boolean {
        // isAssignableFrom is true when serviceClass is the same as, or a supertype of,
        // QuerySdkApi's service class. Other services skip all of this and still return true.
        if (serviceClass.isAssignableFrom(QuerySdkApi.getServiceClass())) {
            modifier.setBaseUrl(this.config.host)
            modifier.addHeader("x-ehq-auth", CoreManager.clientInfoProvider?.getSessionId())

            // The first call argument is taken as the request object, so an empty parameters array
            // throws here.
            val request = parameters[0]
            // A failed fill is only logged at debug level and never stops the call, since
            // preHandle always returns true.
            if (!this.setupField(
                    request,
                    "authKey",
                    CoreManager.clientInfoProvider?.getSessionId()
                )
            ) {
                DefaultLogger.debug("QRpcInterceptor", "preHandle", "setup authKey fail")
            }

            if (!this.setupField(request, "clientInfo", CoreManager.clientInfoProvider?.getClientInfo())) {
                DefaultLogger.debug("QRpcInterceptor", "preHandle", "setup clientInfo fail")
            }

            if (!this.setupField(
                    request,
                    "productInfo",
                    CoreManager.clientInfoProvider?.getProductInfo()
                )
            ) {
                DefaultLogger.debug("QRpcInterceptor", "preHandle", "setup productInfo fail")
            }
        }


        return true
    }

    // Writes the value into the request's field only when that field is still null.
    private fun <T> setupField(request: Any, fieldName: String, defaultValue: T?): Boolean {
        // getDeclaredField searches only the request's own class and not its superclasses. A
        // missing field throws NoSuchFieldException, which the outer catch turns into false.
        try {
            val field = request.javaClass.getDeclaredField(fieldName)

            val fieldValue = try {
                field.get(request) as? Any
            } catch (e: IllegalArgumentException) {
                DefaultLogger.debug(
                    "QRpcInterceptor",
                    "setupField",
                    "field.get",
                    "IllegalArgumentException",
                    e.message
                )

                return false
            } catch (e: IllegalAccessException) {
                DefaultLogger.debug(
                    "QRpcInterceptor",
                    "setupField",
                    "field.get",
                    "IllegalAccessException",
                    e.message
                )

                return false
            }

            return try {
                // The field is written only while it is null. A value the caller already set is
                // kept, and false is returned, so preHandle logs a "fail" line even then. A null
                // provider writes null and still returns true.
                if (fieldValue == null) {
                    field.set(request, defaultValue)
                    true
                } else {
                    DefaultLogger.info("QRpcInterceptor", "setupField", "field.set", "already have value")
                    false
                }
            } catch (e: IllegalArgumentException) {
                DefaultLogger.debug(
                    "QRpcInterceptor",
                    "setupField",
                    "field.set",
                    "IllegalArgumentException",
                    e.message
                )

                false
            } catch (e: IllegalAccessException) {
                DefaultLogger.debug(
                    "QRpcInterceptor",
                    "setupField",
                    "field.set",
                    "IllegalAccessException",
                    e.message
                )

                false
            }
        } catch (e: NoSuchFieldException) {
            DefaultLogger.debug("QRpcInterceptor", "setupField", "getDeclaredField", e.message)
            e.printStackTrace()
            return false
        }

    }

    override fun postHandle(
        serviceClass: Class<*>,
        method: Method,
        result: Any?,
        resultReset: ThreadLocal<*>,
        headers: Map<String, String>,
        operationType: String
    ): Boolean {
        if (!serviceClass.isAssignableFrom(QuerySdkApi.getServiceClass())) {
            return true
        } else {
            // A null result, or a result with no baseResp field, yields null here and lets the
            // call succeed.
            val baseRespField = if (result != null) {
                try {
                    result.javaClass.getDeclaredField("baseResp")
                } catch (exception: NoSuchFieldException) {
                    null
                }
            } else {
                null
            }
            // The as? cast yields null when the field holds something other than a BaseResp, which
            // also lets the call succeed.
            val baseResp = if (baseRespField != null) baseRespField.get(result) as? PB_Base.BaseResp else null

            // Only -100 fails. Code 2401 maps to -100, so false is returned. Code 2 maps to -1,
            // and -1 > -100 gives true.
            return baseResp == null || this.handleBaseResp(baseResp, method.name) > -100
        }
    }

    /**
     * Returns 0 when there is no error or the code is 0, -100 for codes 2401 and 2402, and -1 for
     * every other code, including unknown ones, which get no handler call. Every non-zero code is
     * logged with the method name and logId first.
     */
    fun handleBaseResp(baseResp: PB_Base.BaseResp, methodName: String): Int {
        val error = baseResp.error
        return if (error != null && error.code != 0) {
            val errMsg = error.eMessage ?: ""
            val logId = baseResp.logId ?: ""
            DefaultLogger.error(
                "QRpcInterceptor", "postHandle", "method: " + methodName + ", errorCode: " + error.code.toString() + ", errMsg: " + errMsg + ", logId: " + logId
            )
            when (error.code) {
                1 -> {
                    this.onParamsError(error.code, errMsg)
                    -1
                }

                2 -> {
                    this.onSessionExpired(error.code, errMsg)
                    -1
                }

                3 -> {
                    this.onPermissionDenied(error.code, errMsg)
                    -1
                }

                1002 -> {
                    this.onServerError(error.code, errMsg)
                    -1
                }

                1006 -> {
                    this.onDatabaseError(error.code, errMsg)
                    -1
                }

                2400 -> {
                    this.onUnknownError(error.code, errMsg)
                    -1
                }

                // Codes 2401 and 2402 share one handler and differ only in the reason string
                // passed to it.
                2401 -> {
                    this.onAuthKeyError("auth_key_expired", error.code, errMsg)
                    -100
                }

                2402 -> {
                    this.onAuthKeyError("auth_key_error", error.code, errMsg)
                    -100
                }

                else -> -1
            }
        } else {
            0
        }
    }

    override fun exceptionHandle(serviceClass: Class<*>, method: Method, error: RpcException, operationType: String) {
        if (serviceClass.isAssignableFrom(QuerySdkApi.getServiceClass())) {
            DefaultLogger.error(
                "QRpcInterceptor",
                "exceptionHandle",
                "method: " + method.name + ", operationType : " + operationType + ", error: " + error
            )
            error.printStackTrace()

            val cause = error.cause
            // Only a CronetIOException cause carries the logId and statusCode logged below; other
            // causes log nothing more.
            val cronetRespInfo = if (cause is CronetIOException) cause else null
            if (cronetRespInfo != null) {
                DefaultLogger.error("QRpcInterceptor", "logId: " + (cronetRespInfo.logId ?: "") + ", " + "statusCode: " + cronetRespInfo.statusCode.toString())
            }
        }
    }

    /**
     * Each handler passes its own label as the tag, so onParamsError(1, "bad") logs "paramsError -
     * 1 - bad" under "QSDK-common".
     */
    fun onParamsError(errorCode: Int, message: String) {
        DefaultLogger.error("paramsError", errorCode.toString(), message)
    }

    fun onServerError(errorCode: Int, message: String) {
        DefaultLogger.error("serverRpcError", errorCode.toString(), message)
    }

    fun onDatabaseError(errorCode: Int, message: String) {
        DefaultLogger.error("databaseError", errorCode.toString(), message)
    }

    fun onUnknownError(errorCode: Int, message: String) {
        DefaultLogger.error("unknownError", errorCode.toString(), message)
    }

    /**
     * Unlike the log-only handlers above, this one also releases the client when it is still
     * reachable.
     */
    fun onSessionExpired(errorCode: Int, message: String) {
        DefaultLogger.error("sessionExpired", errorCode.toString(), message)
        this.clientRef.get()?.release()
    }

    fun onPermissionDenied(errorCode: Int, message: String) {
        DefaultLogger.error("permissionDenied", errorCode.toString(), message)
        this.clientRef.get()?.release()
    }

    /**
     * The reason string is logged between the label and the code, for example "authKeyError -
     * auth_key_expired - 2401 - msg".
     */
    fun onAuthKeyError(reason: String, errorCode: Int, message: String) {
        DefaultLogger.error("authKeyError", reason, errorCode.toString(), message)
        this.clientRef.get()?.release()
    }

    companion object {
    }
}
