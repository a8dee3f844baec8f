/*
 * Checks what the start-up glue tasks set up. The monitor, network, security and AnyDoor tasks
 * must have run without failing. Requests through the network interceptors must be reported, the
 * security SDK must report a launch five seconds in, and ExposureManager must count the grid cells
 * covered by visible views. Start-up has already run under Robolectric, so the tests read its
 * results instead of running the tasks themselves. Reports are counted from a size taken before
 * each request, so entries left by earlier work don't count.
 */
package com.ss.android.init.tasks

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import backend.TestBackend
import com.bytedance.framwork.core.a.b_2
import com.bytedance.lego.init.InitScheduler
import com.bytedance.mobsec.metasec.ml.c_2
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.utils.RetrofitInterceptors
import com.bytedance.ugc.visibility.ExposureManager
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.commonmonitor.MonitorService
import com.bytedance.ultraman.monitor.IMonitorService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GlueStartTasksTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Requests made with this client pass through the interceptors the network stack registers.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(RetrofitInterceptors.asOkHttpInterceptor())
        .build()

    @Test
    fun startRunsTheMonitorNetworkAndSecurityTasks() {
        // Each task must appear among those run and not among those failed; the failure list
        // serves as the message.
        listOf("CommonMonitorInitTask", "TTNetInitTask", "InitMSTask", "AnydoorInitTask").forEach {
            assertTrue(it, it in InitScheduler.ranTasks)
            assertTrue(InitScheduler.failedTasks.toString(), it !in InitScheduler.failedTasks)
        }
        assertTrue(ServiceManager.getService(IMonitorService::class.java) is MonitorService)
        assertTrue(TTNetInit.isInitialized())
    }

    @Test
    fun requestsThroughTheNetworkStackReachTheMonitor() {
        val server = TestBackend.use()
        // The number of entries present before the request.
        val before = b_2.entries().size
        client.newCall(Request.Builder().url(server.baseUrl() + "ky/app/v1/feed/?count=1").build())
            .execute().use { assertEquals(200, it.code) }
        // Exactly one new entry for the successful call.
        val ok = b_2.entries().drop(before).single()
        assertEquals("api_all", ok.kind)
        assertEquals(200, ok.status)
        // The path alone, without host or query.
        assertEquals("/ky/app/v1/feed/", ok.api)
        // The backend listens on the loopback address.
        assertEquals("127.0.0.1", ok.host)

        // A refused connection is reported as an api error, with the exception's class name, and
        // also counts in the SLA.
        val mid = b_2.entries().size
        try {
            // Nothing listens on port 1, so the connection is refused and execute throws.
            client.newCall(Request.Builder().url("http://127.0.0.1:1/ky/x").build()).execute()
        } catch (expected: IOException) {
        }
        val reports = b_2.entries().drop(mid)
        // The error entry comes before the api_all entry.
        assertEquals(listOf("api_error", "api_all"), reports.map { it.kind })
        val failed = reports[0]
        // A refused connection is reported with status 3.
        assertEquals(3, failed.status)
        assertEquals("java.net.ConnectException", failed.extra.getString("ex_name"))
    }

    @Test
    fun securitySdkReportsTheLaunchFiveSecondsAfterStart() {
        val manager = c_2.a(AppInfo.getInstatnce().aid)
        assertNotNull(manager)
        // The launch reports made so far, so that only the new one is counted.
        val launches = manager.reports.count { it == "app_launch" }
        // Advances the main looper's clock five seconds, which runs work posted with up to that
        // delay.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(manager.reports.toString(), launches + 1, manager.reports.count { it == "app_launch" })
    }

    @Test
    fun exposureCountsTheCellsCoveredByText() {
        val counts = ArrayList<Int>()
        val listener = object : ExposureManager.CheckListener() {
            override fun onCheck(view: View, type: String, total: Int, match: Int, notMatch: Int, json: JSONObject?) {
                // Records total, then match, for each check, so two checks give four numbers.
                counts.add(total)
                counts.add(match)
            }
        }
        val root = FrameLayout(app)
        val text = TextView(app).apply { text = "hello" }
        // A 100 by 100 text inside a 200 by 100 root covers half of the root's area.
        root.addView(text, FrameLayout.LayoutParams(100, 100))
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 200, 100)

        ExposureManager.trackView(root, "card", listener = listener)
        // The second check sees the text hidden.
        text.visibility = View.INVISIBLE
        ExposureManager.trackView(root, "card", listener = listener)
        // The checks run on the main looper, only after both calls have been made.
        ShadowLooper.idleMainLooper()

        val total = counts[0]
        assertTrue(total > 0)
        // The text covers the left half of the card (and the cells its right edge touches); once
        // hidden it covers nothing.
        assertTrue(counts.toString(), counts[1] >= total / 2 && counts[1] < total)
        // The second check has the same total and a match of 0.
        assertEquals(listOf(total, 0), counts.subList(2, 4))
    }
}
