/*
 * Checks the APM start-up wiring against a local HTTP server. The registered IApmAgent's events
 * are posted as a JSON array to the host named by the apm.upload.host system property, and a
 * refused post leaves them stored in DbManager. A second test checks that NetworkConfig rejects a
 * build missing update_version_code.
 */
package com.bytedance.apm.init

import com.bytedance.apm.config.NetworkConfig
import com.bytedance.apmcore.store.db.DbManager
import com.bytedance.apmcore.upload.UploadManager
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.services.apm.api.IApmAgent
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApmInitializerTest {

    @Test
    fun startRegistersTheAgentAndUploadsItsEventsToTheHostSetting() {
        // CommonMonitorInitTask ran ApmInitializer at start: SDK callers find the agent.
        val agent = ServiceManager.getService(IApmAgent::class.java)
        assertNotNull(agent)
        val bodies = mutableListOf<String>()
        // Port 0 lets the OS pick a free port; the handler records each body and answers 200 with
        // no body (length -1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/monitor/collect/") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("apm.upload.host", "http://127.0.0.1:${server.address.port}/")
        try {
            agent.monitorEvent("push_click", JSONObject().put("cost", 3), null, null)
            assertTrue(UploadManager.getInstance().uploadNow() >= 1)
            // single() fails unless exactly one post arrived; the array may hold other events, so
            // push_click is picked out by its service name.
            val sent = JSONArray(bodies.single())
            val event = (0 until sent.length()).map { sent.getJSONObject(it) }
                .single { it.getString("service") == "push_click" }
            assertEquals(3, event.getJSONObject("metric").getInt("cost"))

            // A refused post keeps the events for the next round.
            server.stop(0)
            agent.monitorEvent("push_show", null, null, null)
            // With the server stopped, uploadNow reports 0 sent and the event stays in the store.
            assertEquals(0, UploadManager.getInstance().uploadNow())
            assertTrue(DbManager.getInstance().size() >= 1)
        } finally {
            // Cleared so later tests do not upload to this short-lived server.
            System.clearProperty("apm.upload.host")
            server.stop(0)
        }
    }

    @Test
    fun networkConfigNeedsTheAppIdentity() {
        try {
            NetworkConfig.builder().setAid(1234).setAppVersion("1.0").setDeviceId("42").build()
            fail("missing update_version_code accepted")
        } catch (expected: IllegalArgumentException) {
            assertTrue(expected.message!!.contains("update_version_code"))
        }
        val config = NetworkConfig.builder().setAid(1234).setAppVersion("1.0")
            .setUpdateVersionCode("100").setDeviceId("42").build()
        // The aid given to the builder appears in commonParams as an int.
        assertEquals(1234, config.commonParams.getInt("aid"))
    }
}
