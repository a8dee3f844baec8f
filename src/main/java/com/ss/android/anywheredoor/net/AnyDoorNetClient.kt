/*
 * Turns calls on a service interface into HTTP requests through a dynamic proxy. Each proxied call
 * goes to invoke, which fetches the parsed ServiceMethod from a concurrent cache, sorts every
 * argument by its parameter annotation into query parameters, headers or a JSON body, and builds
 * the URI. It returns a Call whose execute sends the request through the lazily loaded IDoRequest
 * and converts a successful body to the method's type argument. enqueue runs the same execute on a
 * bolts background thread and reports the result to a callback.
 */
package com.ss.android.anywheredoor.net

import bolts.Task
import android.net.Uri
import com.ss.android.anywheredoor.model.message.FrontierMessageStruct
import com.ss.android.anywheredoor.net.annotaion.Body
import com.ss.android.anywheredoor.net.annotaion.Field
import com.ss.android.anywheredoor.net.annotaion.Header
import com.ss.android.anywheredoor.net.annotaion.Query
import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse
import com.ss.android.anywheredoor.net.model.ServiceMethod
import com.ss.android.anywheredoor.net.service.Call
import com.ss.android.anywheredoor.net.service.Callback
import com.ss.android.anywheredoor.net.service.IDoRequest
import com.ss.android.anywheredoor.utils.json.GsonUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

object AnyDoorNetClient {

    const val TAG = "AnyDoorNetClient"

    // Prefers the TTNet network layer, falls back to OkHttp, fails if neither is present
    internal val doRequestObj: IDoRequest by lazy {
        runCatching { Class.forName("com.ss.android.anywheredoor_ttnet.TTNetDoRequest") }
            .recoverCatching { Class.forName("com.ss.android.anywheredoor_okhttp.OkHttpDoRequest") }
            .recoverCatching { throw NotImplementedError("AnyWhereDoor: Please rely the network layer of anywheredoor!!!") }
            .getOrThrow()
            .newInstance() as IDoRequest
    }

    /**
     * protocol, baseUrl and path are captured here and become the scheme, authority and default
     * path of every request the proxy sends.
     */
    fun <T> createApiService(
        protocol: String,
        baseUrl: String,
        path: String,
        serviceClass: Class<T>
    ): T {
        return Proxy.newProxyInstance(
            serviceClass.classLoader,
            arrayOf(serviceClass),
            object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
                    return AnyDoorNetClient.invoke(
                        protocol,
                        baseUrl,
                        path,
                        method!!,
                        args
                    )
                }
            }
        ) as T
    }

    @Suppress("UNCHECKED_CAST")
    internal fun invoke(
        schema: String,
        host: String,
        path: String,
        method: Method,
        args: Array<out Any>?
    ): Any {
        // Annotation parsing happens once per Method; later calls reuse the cached result.
        val serviceMethod = loadServiceMethod(method)

        val tempArgs: MutableMap<String, String?> = HashMap()
        val tempFields: MutableMap<String, String?> = HashMap()
        var tempBody: String? = null
        val tempHeaders = ArrayList<String>()
        // Method-level headers go in first, so headers from arguments follow them in the list.
        serviceMethod.headers?.let {
            tempHeaders.add(it)
        }

        // Argument index matches the parameterAnnotations index, and each annotation on one
        // parameter is handled in turn.
        args?.forEachIndexed { index, arg ->
            serviceMethod.parameterAnnotations[index].forEach { annotation ->
                if (annotation is Query) {
                    // A Query named "headers" is not sent as a query parameter; an ArrayList
                    // argument adds raw header lines, and any other type is ignored.
                    if (annotation.value == "headers") {
                        val list = arg as? ArrayList<String>
                        if (list != null) {
                            tempHeaders.addAll(list)
                        }
                    } else {
                        // A repeated query name keeps only the last value, because the map key is
                        // overwritten.
                        tempArgs[annotation.value] = arg?.toString()
                    }
                } else if (annotation is Header) {
                    // Produces a line such as "X-Id: 5"; a null argument gives "X-Id: null".
                    tempHeaders.add("${annotation.value}: ${arg?.toString()}")
                } else if (annotation is Body) {
                    // Kotlin's toString on null returns "null", so a null or
                    // non-FrontierMessageStruct argument makes the body the text "null".
                    tempBody = (arg as? FrontierMessageStruct)?.toJson().toString()
                } else if (annotation is Field) {
                    tempFields[annotation.value] = arg?.toString()
                }
            }
        }

        // A path from the method's annotation overrides the path given to createApiService.
        val realPath = serviceMethod.path ?: path
        val uriBuilder = Uri.Builder()
            .scheme(schema)
            .encodedAuthority(host)
            .path(realPath)

        // tempArgs is a HashMap, so query parameter order is not fixed.
        tempArgs.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
        }

        return object : Call<Any> {
            override fun execute(): AnyDoorNetResponse<Any> {
                // The request is sent when execute runs, so each call to execute sends it again;
                // requestType must be non-null.
                val netResponse = doRequestObj.doRequest(
                    serviceMethod.requestType!!,
                    uriBuilder.build(),
                    tempHeaders,
                    tempBody?.toByteArray(Charset.forName("utf-8")),
                    "application/json"
                )

                // A null response or a failed status leaves the body null.
                val responseBody = if (netResponse?.isSuccessful() == true) {
                    when (serviceMethod.typeArgument) {
                        // Kotlin's String(ByteArray) decodes as UTF-8.
                        String::class.java -> {
                            (netResponse.body as? ByteArray)?.run {
                                String(this)
                            }
                        }
                        ByteArray::class.java -> {
                            netResponse.body
                        }
                        Any::class.java -> {
                            netResponse.body
                        }
                        else -> {
                            // Other types are decoded to text and parsed by Gson into
                            // typeArgument.
                            netResponse.body.let {
                                val newBody = (it as? ByteArray)?.run { String(this) }

                                GsonUtils.fromJson<Any>(
                                    newBody,
                                    serviceMethod.typeArgument!!
                                )
                            }
                        }
                    }
                } else {
                    null
                }
                // Code -1 marks that no response came back.
                return AnyDoorNetResponse(netResponse?.code ?: -1, netResponse?.message, responseBody)
            }

            override fun enqueue(callback: Callback<Any>) {
                // Both callbacks run on the background thread; exceptions from execute go to
                // onFailure.
                Task.callInBackground(Callable {
                    runCatching {
                        execute()
                    }.onSuccess {
                        callback.onResponse(this, it)
                    }.onFailure {
                        callback.onFailure(this, it)
                    }
                })
            }
        }
    }

    private val serviceMethodCache: ConcurrentHashMap<Method, ServiceMethod> = ConcurrentHashMap()

    private fun loadServiceMethod(method: Method): ServiceMethod {
        // Double-checked lookup: the lock is taken only on a cache miss, and the second read stops
        // two threads from building the same ServiceMethod.
        return serviceMethodCache[method]
            ?: synchronized(serviceMethodCache) {
                serviceMethodCache[method]
                    ?: ServiceMethod.Builder(method).build().also {
                        serviceMethodCache[method] = it
                    }
            }
    }
}
