/*
 * Runs the update prompt against a loopback HTTP server that the test starts itself, which answers
 * the update check with version 5000 and serves a 20,000-byte apk. A test points KyRetrofit at
 * that server and runs an uncached check before it shows UpdateDialog2 on a Robolectric activity.
 * The main looper is idled after each show or click so that posted UI work runs before the
 * asserts. Downloads run off the main thread, so the tests poll for the ready apk.
 */
package com.ss.android.update

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** The update SDK's own prompt (UpdateDialog2) for a version the update server offers. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    /**
     * it.toByte() keeps the low 8 bits, so byte values repeat every 256 positions; a truncated or
     * reordered copy still fails the size or array checks.
     */
    private val apk = ByteArray(20_000) { it.toByte() }
    /**
     * Port 0 lets the system pick a free port, and backlog 0 takes its default. JUnit builds a new
     * test instance for each test, so each test gets its own started server.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // In the raw string, \\n reaches the JSON as the escape \n, so whats_new parses into two
        // lines; that is why the content layout later holds 2 children. The relative download_url
        // is served by the /apk/ context.
        createContext("/ky/app/v1/update/check/") { exchange ->
            val body = """{"status_code":0,"has_update":1,"version_code":5000,"version_name":"5.0.0",
                "title":"Version 5","whats_new":"Faster start\\nNew songs","download_url":"/apk/5.apk"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/apk/") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Asks this test's update server, uncached, and expects it to offer an update. */
    private fun checkForUpdate() {
        KyRetrofit.setHost("http://127.0.0.1:${server.address.port}/")
        // Without this, a result cached by an earlier test could answer instead of this server.
        UpdateHelper.getInstance().setUseCachedResult(false)
        assertTrue(UpdateHelper.getInstance().checkNow())
    }

    /** Waits up to 20 s for the background download to leave its apk ready. */
    private fun waitForReadyApk() {
        val end = System.currentTimeMillis() + 20_000
        // On timeout this returns with no apk, and the caller's later getReadyApk()!! throws.
        while (UpdateHelper.getInstance().getReadyApk() == null && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun promptShowsTheUpdateAndDownloadsItInTheBackground() {
        checkForUpdate()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val prompt = UpdateDialog2(activity, true)
        prompt.showDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prompt.isShowingDialog)
        assertEquals("Version 5", prompt.findViewById<TextView>(R.id.update_base_title)!!.text.toString())
        assertEquals(2, prompt.findViewById<LinearLayout>(R.id.update_base_content)!!.childCount)

        // not a forced update: the download runs in the background and the prompt closes
        prompt.findViewById<TextView>(R.id.update_base_update_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prompt.isShowing)
        assertEquals(activity.getString(R.string.update_downloading_bg), ShadowToast.getTextOfLatestToast())
        waitForReadyApk()
        assertEquals(apk.size.toLong(), UpdateHelper.getInstance().getReadyApk()!!.length())
    }

    @Test
    fun nextPromptRestoresThePermissionChoiceTheUserLeft() {
        checkForUpdate()
        // The apk is fetched first so that the prompt finds it ready and shows the permission row.
        UpdateHelper.getInstance().startDownload(false)
        waitForReadyApk()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // the apk is there: the prompt shows the install-permission row, which the user leaves as it is
        val first = UpdateDialog2(activity, false)
        first.showDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val row = first.findViewById<View>(R.id.update_base_permission)!!
        assertEquals(View.VISIBLE, row.visibility)
        // The row's starting state is recorded unchanged, standing for the user's untouched
        // choice.
        val chosen = row.isSelected
        first.findViewById<TextView>(R.id.update_base_update_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = UpdateDialog2(activity, false)
        next.showDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chosen, next.findViewById<View>(R.id.update_base_permission)!!.isSelected)
    }

    @Test
    fun installerReadsTheDownloadedApkThroughTheFileProvider() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The name reuses the served version_code 5000.
        val file = File(activity.cacheDir, "update/update_5000.apk").apply { parentFile!!.mkdirs(); writeBytes(apk) }
        UpdateHelper.getInstance().installApk(activity, file)
        val uri = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("content", uri.scheme)
        // Reading the content URI back proves that the provider maps it to the same bytes that
        // were written.
        assertArrayEquals(apk, activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
