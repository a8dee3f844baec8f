package com.bytedance.ultraman.m_update

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ies.ugc.appinfo.ActivityMonitor
import com.bytedance.keva.KevaBuilder
import com.bytedance.ultraman.i_update.UpdateServiceProxy
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_update.dialog.UpdateDialogManager
import com.ss.android.update.UpdateHelper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The update check through the app's own entry (UpdateServiceProxy -> UpdateServiceImp ->
 * UpdateManager -> UpdateService), against an update server on 127.0.0.1 that offers a version.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {

    private lateinit var server: HttpServer
    private var offeredVersion = 0
    private val apk = ByteArray(50_000) { it.toByte() }

    @Before
    fun setUp() {
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/ky/app/v1/update/check/") { exchange ->
            val current = exchange.requestURI.query.substringAfter("version_code=").substringBefore("&").toInt()
            val body = """{"status_code":0,"has_update":${if (offeredVersion > current) 1 else 0},
                "version_code":$offeredVersion,"version_name":"2.0.0","title":"New version",
                "whats_new":"Faster start\\nNew songs","download_url":"/apk/latest.apk"}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/apk/") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        KyRetrofit.setHost("http://127.0.0.1:${server.address.port}/")
        UpdateHelper.getInstance().setUseCachedResult(false)
    }

    @After
    fun tearDown() {
        server.stop(0)
        UpdateDialogManager.getCurrentDialog()?.dismiss()
    }

    /** Runs the main looper until done() holds (the check and the download run on a worker). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun versionOutOnlyWhenTheServerOffersANewerVersion() {
        // The app's update version code is 1000 (manifest meta-data).
        offeredVersion = 1001
        assertTrue(UpdateServiceProxy.ifNeedUpdate())
        offeredVersion = 1000
        assertFalse(UpdateServiceProxy.ifNeedUpdate())
    }

    @Test
    fun checkFromSettingsShowsTheDialogAndConfirmDownloadsTheApk() {
        offeredVersion = 1001
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityMonitor.currentActivity = activity

        UpdateServiceProxy.checkIfUpdate(false)
        idleUntil { ShadowDialog.getLatestDialog() is UpdateBigDialog && ShadowDialog.getLatestDialog().isShowing }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("New version 2.0.0", dialog.findViewById<TextView>(R.id.update_dialog_title)!!.text.toString())
        assertEquals(2, dialog.findViewById<LinearLayout>(R.id.update_dialog_content)!!.childCount)

        dialog.findViewById<Button>(R.id.update_dialog_button_down)!!.performClick()
        idleUntil { UpdateHelper.getInstance().getReadyApk() != null }
        assertEquals(apk.size.toLong(), UpdateHelper.getInstance().getReadyApk()!!.length())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun failedCheckCountsAsNoUpdate() {
        server.stop(0)
        assertFalse(UpdateServiceProxy.ifNeedUpdate())
    }

    @Test
    fun sdkDialogShowsTheOfferedVersionAndCloseMarksItHandled() {
        offeredVersion = 1001
        assertTrue(UpdateHelper.getInstance().checkNow())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val dialog = com.ss.android.update.UpdateDialog(activity)
        com.ss.android.update.UpdateDialog.show(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals("2.0.0", dialog.findViewById<TextView>(com.ss.android.update.R.id.update_version_txt)!!.text.toString())
        // one row a line of the server's "what's new"
        assertEquals(2, dialog.findViewById<LinearLayout>(com.ss.android.update.R.id.update_content_root)!!.childCount)

        dialog.findViewById<android.view.View>(com.ss.android.update.R.id.update_check_cancel_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(1001, com.ss.android.update.UpdateSettings.getInstance().getHandledVersionCode())
    }
}
