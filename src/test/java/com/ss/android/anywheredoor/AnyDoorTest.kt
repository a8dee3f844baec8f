package com.ss.android.anywheredoor

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedApi
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor.impl.AnyDoorInnerService
import com.ss.android.anywheredoor.ui.activity.AnyDoorActivity
import com.ss.android.anywheredoor_api.core.AnyDoorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnyDoorTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val server = TestBackend.use()
        // The start-up's AnydoorInitTask set AnyDoor up; its server is the replacement backend.
        AnyDoorHost.localHost = server.baseUrl().removePrefix("http://").trimEnd('/')
        assertTrue(AnyDoorManager.isInitialized())
    }

    /** Runs the main looper until the condition holds (background loads answer through it). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The service opens the AnyDoor page, which lists the server's channel and its scene tree. */
    @Test
    fun anyDoorPageShowsChannelAndSceneTree() {
        AnyDoorManager.getAnyDoorService()!!.openAnyWhereDoorPage(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AnyDoorActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(AnyDoorActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the scene tree") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(activity.getString(R.string.any_where_door) + "-Feed scenes",
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
        // Opening the page turns the AnyDoor switch on.
        assertTrue(AnyDoorManager.getAnyDoorService()!!.getAnywhereSwitch(app))
    }

    /**
     * A scene picked by node id (the auto-test path) stores its mocks; the app's own feed request
     * then gets the scene's answer from the AnyDoor server, until AnyDoor is switched off.
     */
    @Test
    fun mockedSceneAnswersTheAppsFeedRequest() {
        assertTrue(AnyDoorInnerService.autoMockByNodeId("feed_two", startRoute = false))
        val mocked = TeenFeedApi.fetchRecommendFeed2(0, 0, 0, "2020-01-01").blockingFirst()
        assertEquals(2, mocked.items!!.size)
        assertEquals(0, mocked.hasMore)

        AnyDoorInnerService.autoCloseAnyDoor()
        val real = TeenFeedApi.fetchRecommendFeed2(0, 0, 0, "2020-01-01").blockingFirst()
        assertEquals(6, real.items!!.size)
    }

    /** A node id the server does not know mocks nothing. */
    @Test
    fun unknownNodeIsNotMocked() {
        assertFalse(AnyDoorInnerService.autoMockByNodeId("no_such_node", startRoute = false))
    }
}
