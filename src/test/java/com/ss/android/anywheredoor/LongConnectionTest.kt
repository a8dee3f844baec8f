/*
 * Checks AnyDoor's long connection. After preload connects to the replacement backend, the server
 * pushes a scene for this device, and the push is acked. The app's own feed request then returns
 * that scene's mock. The connection and the ack happen on other threads, so this waitFor only
 * sleeps and never idles the main looper.
 */
package com.ss.android.anywheredoor

import backend.TestBackend
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedApi
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor.impl.AnyDoorInnerService
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor_api.core.AnyDoorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LongConnectionTest {

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * AnyDoor's preload opens its long connection to the AnyDoor server (the replacement backend);
     * a scene the server pushes over it is mocked for the app's own requests, and acked.
     */
    @Test
    fun scenePushedOverTheLongConnectionIsMockedAndAcked() {
        val server = TestBackend.use()
        // Points AnyDoor at the backend before preload opens the connection.
        AnyDoorHost.localHost = server.baseUrl().removePrefix("http://").trimEnd('/')
        AnyDoorManager.getAnyDoorService()!!.preLoad()
        // The server keys its connections and pushes by this device id.
        val did = AnyDoorUtils.appInfo.deviceId
        waitFor("the long connection") { server.arenaConnected(did) }

        // The push returns a message id, which arenaAcked then looks for.
        val msgId = server.arenaPush(did, "feed_two")!!
        waitFor("the ack") { server.arenaAcked(msgId) }
        val mocked = TeenFeedApi.fetchRecommendFeed2(0, 0, 0, "2020-01-01").blockingFirst()
        assertEquals(2, mocked.items!!.size)
        // Switches AnyDoor off after the mocked read.
        AnyDoorInnerService.autoCloseAnyDoor()
    }
}
