/*
 * Tests crash report building and the scheduled config fetch. CrashSdk.init stores common params,
 * and CrashSdk.getUserData() holds user data. A collector's buildReport reads both into a report
 * JSON. It calls its ReportCallback with a complete flag as it goes. Java reports carry a header,
 * "fd:" descriptor keys and logcat, and ensure reports carry none of these. The last test drives
 * ScheduleTaskManager on the Robolectric main looper. It shows the config fetch waits until a
 * device_id appears in the params given to init.
 */
package com.bytedance.crash.collector

import android.os.Handler
import android.os.Looper
import com.bytedance.crash.CrashSdk
import com.bytedance.crash.CrashType
import com.bytedance.crash.core.ConfigFetcher
import com.bytedance.crash.entity.ReportPayload
import com.bytedance.crash.schedule.ScheduleTaskManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CrashCollectorsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aJavaCrashReportCarriesHeaderUserDataAndDescriptors() {
        CrashSdk.init(app, CrashSdk.CommonParams().put("aid", "6602").putExtra("channel", "test"))
        CrashSdk.getUserData().put("page", "feed")
        val done = ArrayList<Boolean>()
        // Only JAVA callbacks are kept, as their complete flags in call order.
        val callback = ReportCallback { type, _, complete -> if (type == CrashType.JAVA) done.add(complete) }

        // A null payload still yields a full Java report.
        val data = JavaCollector(app, CrashConfig("6602"), callback).buildReport(null).data
        assertEquals("java", data.getString("crash_type"))
        assertEquals("ss_app_log", data.getString("magic_tag"))
        val header = data.getJSONObject("header")
        assertEquals("6602", header.getString("aid"))
        // User data set after init goes under header.custom, while putExtra values on the common
        // params go under header.filters.
        assertEquals("feed", header.getJSONObject("custom").getString("page"))
        assertEquals("test", header.getJSONObject("filters").getString("channel"))
        assertTrue(header.has("os_api"))
        // At least one key in the report starts with "fd:".
        assertTrue(data.keys().asSequence().any { it.startsWith("fd:") })
        assertTrue(data.has("logcat"))
        // Synced after each of the six events, then once complete.
        assertEquals(List(6) { false } + true, done)
    }

    @Test
    fun anEnsureReportSkipsLogAndSync() {
        val done = ArrayList<Boolean>()
        // The trailing lambda is taken as the ReportCallback.
        val data = EnsureCollector(app, CrashConfig("6602")) { _, _, complete -> done.add(complete) }
            .buildReport(ReportPayload()).data
        assertEquals("ensure", data.getString("crash_type"))
        assertFalse(data.has("header"))
        assertFalse(data.has("logcat"))
        // An ensure report calls back exactly once, with complete set to true.
        assertEquals(listOf(true), done)
    }

    @Test
    fun scheduledTasksWaitForTheDeviceIdBeforeFetchingTheConfig() {
        val params = CrashSdk.CommonParams().put("aid", "6602")
        CrashSdk.init(app, params)
        // The count is taken first because ConfigFetcher is a singleton and may already hold
        // fetches from earlier inits.
        val fetches = ConfigFetcher.getInstance().fetchCount
        ScheduleTaskManager.create(Handler(Looper.getMainLooper()), app).execute()
        // Running every task that is due now fetches nothing, because no device_id has been set
        // yet.
        ShadowLooper.idleMainLooper()
        assertEquals(fetches, ConfigFetcher.getInstance().fetchCount)

        // The params object given to init is changed in place, and the fetch below relies on the
        // scheduled task seeing that change.
        params.put("device_id", "42")
        // Moving the looper clock 15 seconds ahead lets the delayed task run, and exactly one
        // fetch follows.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(fetches + 1, ConfigFetcher.getInstance().fetchCount)
        assertEquals("42", ConfigFetcher.getInstance().lastParams["device_id"])
        // The device_id is also copied into the user data.
        assertEquals("42", CrashSdk.getUserData().values["device_id"])
    }
}
