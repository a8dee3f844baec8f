/*
 * Runs RpcService proxies against an in-process HttpServer bound to a free loopback port. The
 * server starts once per class and records what it saw in a shared list that each test clears.
 * setUp initialises RpcService once for the process and points both the QuerySdkApi service class
 * and the local EchoApi at the server. The tests cover a protobuf round trip carrying an
 * interceptor's header, JSON field renaming through Gson's SerializedName, an HTTP 500 becoming an
 * RpcException, and postHandle turning a good answer into an error.
 */
package com.bytedance.rpc

import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.RpcSerializer
import com.bytedance.rpc.callback.RpcInterceptor
import com.bytedance.rpc.serialize.SerializeType
import com.bytedance.rpc.wire.WireAdapter
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.dalrivo.speechsdk.query_sdk.proto.QuerySdkApi
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import org.junit.AfterClass
import org.junit.BeforeClass
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Method
import java.net.InetSocketAddress

/** The RPC proxies over a small HTTP handler on 127.0.0.1: protobuf and JSON bodies, interceptors, errors. */
@RunWith(RobolectricTestRunner::class)
class RpcServiceTest {

    /**
     * Body for /echo both ways: userName travels as user_name, while count keeps its own name.
     */
    class Echo {
        @SerializedName("user_name")
        var userName: String? = null
        var count: Int = 0
    }

    /**
     * The backslash keeps Kotlin from reading $POST as a string template.
     */
    private interface EchoApi {
        @RpcOperation("\$POST /echo")
        @RpcSerializer(SerializeType.JSON)
        fun echo(echo: Echo): Observable<Echo>
    }

    companion object {
        private lateinit var server: HttpServer
        /**
         * Copy-on-write because the server's thread adds to it while the test thread reads it.
         */
        private val seen = java.util.concurrent.CopyOnWriteArrayList<String>()

        // The app's speech client (started by its start-up task) sends its requests to the app's
        // API host, so the server runs before the app starts and the host points at it.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, which server.address.port reads back later.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/bd_isi/api/v2/device/activate") { ex ->
                val test = ex.requestHeaders.getFirst("x-test")
                // Only requests carrying x-test are recorded, so the app's own start-up
                // activations stay out of seen.
                if (test != null) seen += "activate ${ex.requestHeaders.getFirst("Content-Type")} $test"
                val req = WireAdapter.getAdapter(PB_QuerySdk.DeviceActivateReq::class.java).decode(ex.requestBody)
                // authKey is built from ak and productId, so "key-abc-7" proves both fields
                // crossed the wire.
                val resp = PB_QuerySdk.DeviceActivateResp().apply { authKey = "key-${req.ak}-${req.productId}" }
                reply(ex, 200, "application/x-protobuf", WireAdapter.getAdapter(PB_QuerySdk.DeviceActivateResp::class.java).encode(resp))
            }
            server.createContext("/echo") { ex ->
                val json = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                seen += "echo $json"
                // Echoes the JSON back with count one higher: 1 sent comes back as 2.
                json.addProperty("count", json.get("count").asInt + 1)
                reply(ex, 200, "application/json; charset=utf-8", json.toString().toByteArray())
            }
            // Always fails with 500, for the error test.
            server.createContext("/h_cloud/query/sdk/get_config") { ex -> reply(ex, 500, "text/plain", "down".toByteArray()) }
            server.start()
            // Set after start so the chosen port is known.
            System.setProperty(KyRetrofit.HOST_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Cleared so the property does not outlive this class's server.
            System.clearProperty(KyRetrofit.HOST_PROPERTY)
            server.stop(0)
        }

        private fun reply(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
            ex.responseHeaders.add("Content-Type", type)
            // A positive length fixes the content length; with com.sun's server a length of 0
            // would mean a chunked body instead.
            ex.sendResponseHeaders(code, body.size.toLong())
            // use closes the body stream, which finishes the exchange.
            ex.responseBody.use { it.write(body) }
        }
    }

    @Before
    fun setUp() {
        // seen belongs to the class-level server, so each test starts from an empty list.
        seen.clear()
        // RpcService is process-wide, so init runs only for the first test.
        if (!RpcService.isInitialized()) {
            RpcService.init(RuntimeEnvironment.getApplication(), RpcService.createRpcConfigBuilder().build())
        }
        val base = "http://127.0.0.1:${server.address.port}"
        // Base URLs are set per service class, again before each test.
        RpcService.getRpcInvokeContext(QuerySdkApi.getServiceClass()).setBaseUrl(base)
        RpcService.getRpcInvokeContext(EchoApi::class.java).setBaseUrl(base)
    }

    @Test
    fun protobufRequestThroughTheProxyIsDecodedByTheServerAndItsAnswerByTheClient() {
        val interceptor = HeaderInterceptor()
        // Interceptors are registered per service class and removed in finally, so a failed
        // assertion does not leave one behind for the next test.
        RpcService.addRpcInterceptor(interceptor, QuerySdkApi.getServiceClass())
        try {
            val req = PB_QuerySdk.DeviceActivateReq().apply { ak = "abc"; productId = 7L }
            val resp = QuerySdkApi.activateDevice(req).blockingFirst()
            assertEquals("key-abc-7", resp.authKey)
            // The single entry shows the body went as application/x-protobuf with the x-test
            // header preHandle added.
            assertEquals(listOf("activate application/x-protobuf yes"), seen)
        } finally {
            RpcService.removeRpcInterceptor(interceptor, QuerySdkApi.getServiceClass())
        }
    }

    @Test
    fun jsonBodyUsesTheSerializedNamesBothWays() {
        // blockingFirst waits on this thread for the server's answer.
        val answer = RpcService.getProxy(EchoApi::class.java).echo(Echo().apply { userName = "kid"; count = 1 }).blockingFirst()
        assertEquals("kid", answer.userName)
        assertEquals(2, answer.count)
        // The server saw user_name, not userName, with count 1; the 2 it sent back arrives as
        // answer.count.
        assertEquals("echo {\"user_name\":\"kid\",\"count\":1}", seen.single())
    }

    @Test
    fun httpErrorReachesTheSubscriberAndTheInterceptorAsRpcException() {
        val interceptor = HeaderInterceptor()
        RpcService.addRpcInterceptor(interceptor, QuerySdkApi.getServiceClass())
        try {
            // blockingFirst rethrows the RpcException the failed call produced.
            QuerySdkApi.getQueryConfig(PB_QuerySdk.GetQueryConfigReq()).blockingFirst()
            fail("expected an error")
        } catch (e: RpcException) {
            assertTrue(e.isHttpError)
            assertEquals(500, e.code)
            // exceptionHandle ran once, with the HTTP code.
            assertEquals(listOf(500), interceptor.errors)
        } finally {
            RpcService.removeRpcInterceptor(interceptor, QuerySdkApi.getServiceClass())
        }
    }

    @Test
    fun postHandleVetoTurnsTheAnswerIntoAnError() {
        // Keeps preHandle but rejects every answer in postHandle.
        val veto = object : HeaderInterceptor() {
            override fun postHandle(serviceClass: Class<*>, method: Method, result: Any?, resultReset: ThreadLocal<*>,
                                    headers: Map<String, String>, operationType: String) = false
        }
        RpcService.addRpcInterceptor(veto, EchoApi::class.java)
        try {
            RpcService.getProxy(EchoApi::class.java).echo(Echo()).blockingFirst()
            fail("expected an error")
        } catch (e: RpcException) {
            // The server answered normally; only postHandle's false turned it into
            // CODE_INTERCEPTED, which exceptionHandle also received.
            assertEquals(RpcException.CODE_INTERCEPTED, e.code)
            assertEquals(listOf(RpcException.CODE_INTERCEPTED), veto.errors)
        } finally {
            RpcService.removeRpcInterceptor(veto, EchoApi::class.java)
        }
    }

    /**
     * Open so the veto test can override postHandle; every code handed to exceptionHandle is kept
     * in errors.
     */
    open class HeaderInterceptor : RpcInterceptor {
        val errors = mutableListOf<Int>()
        override fun preHandle(serviceClass: Class<*>, method: Method, parameters: Array<Any>, modifier: RpcRequestModifier,
                               operationType: String): Boolean {
            // Returning true lets the call go on with the added header.
            modifier.addHeader("x-test", "yes")
            return true
        }

        /**
         * Returning true accepts the result as it is.
         */
        override fun postHandle(serviceClass: Class<*>, method: Method, result: Any?, resultReset: ThreadLocal<*>,
                                headers: Map<String, String>, operationType: String) = true

        override fun exceptionHandle(serviceClass: Class<*>, method: Method, error: RpcException, operationType: String) {
            errors += error.code
        }
    }
}
