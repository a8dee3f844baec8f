/*
 * Uses a loopback HttpServer as the crash upload host to check CrashUploader's handling of Java
 * crash reports. A refused report stays as a file in the crash directory, and an accepted one is
 * removed. The server records every request in received and answers with the status held in
 * answer, which the test switches between uploads. setUp empties the crash directory, so waiting()
 * sees only this test's files.
 */
package com.bytedance.crash.upload

import com.bytedance.crash.CrashSdk
import com.bytedance.crash.util.StoragePaths
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

/** A Java crash report is kept on disk, posted to the crash host, and removed once it got there. */
@RunWith(RobolectricTestRunner::class)
class CrashUploadTest {

    private lateinit var server: HttpServer
    /**
     * The handler reads this at request time, so changing it between uploads changes only the next
     * response.
     */
    private var answer = 200
    /**
     * Each entry is the request URI, a space, then the body as UTF-8 text.
     */
    private val received = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestURI.toString() + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val bytes = """{"message":"ok"}""".toByteArray()
            exchange.sendResponseHeaders(answer, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The host is set before init, and uploads build their path on this base.
        UploadApi.setHost("http://127.0.0.1:${server.address.port}/")
        CrashSdk.init(RuntimeEnvironment.getApplication(), CrashSdk.CommonParams().put("aid", 1234))
        // listFiles gives null when the directory is missing, and ?. then skips the clean-up.
        StoragePaths.getCrashDir(RuntimeEnvironment.getApplication()).listFiles()?.forEach { it.delete() }
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The !! assumes the crash directory exists once init has run.
     */
    private fun waiting() = StoragePaths.getCrashDir(RuntimeEnvironment.getApplication()).listFiles()!!.toList()

    @Test
    fun refusedReportStaysForALaterUploadAndAnUploadedOneIsRemoved() {
        answer = 500
        CrashUploader.getInstance().uploadJavaCrash(JSONObject().put("crash_type", "java").put("data", "first"))
        // The request has arrived by the time uploadJavaCrash returns.
        assertEquals(1, received.size)
        assertEquals(1, waiting().size)

        answer = 200
        CrashUploader.getInstance().uploadJavaCrash(JSONObject().put("crash_type", "java").put("data", "boom"))
        assertEquals(2, received.size)
        // The aid 1234 passed to init shows up as the aid query parameter.
        assertTrue(received[1], received[1].startsWith("/crash/upload/exception?aid=1234 "))
        assertTrue(received[1], received[1].contains("\"data\":\"boom\""))
        // only the refused report is still waiting
        val kept = waiting()
        assertEquals(1, kept.size)
        // The kept file stores the report under "body", so the refused "first" report is the one
        // left waiting.
        assertEquals("first", JSONObject(kept[0].readText()).getJSONObject("body").getString("data"))
    }
}
