package com.bytedance.ultraman.m_update

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
import com.bytedance.ies.ugc.appinfo.ActivityMonitor
import com.bytedance.keva.KevaBuilder
import com.bytedance.mivezo.uikits.widgets.KyCommonItemView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.i_update.UpdateServiceProxy
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_settings.activity.TeenagerSettingsActivity
import com.bytedance.ultraman.m_update.dialog.UpdateDialogManager
import com.ss.android.update.UpdateHelper
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The update check through the app's own entry (UpdateServiceProxy -> UpdateServiceImp ->
 * UpdateManager -> UpdateService), against the replacement backend and the version it has.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
        server = TestBackend.use()
        UpdateHelper.getInstance().setUseCachedResult(false)
    }

    @After
    fun tearDown() {
        publish(1000)
        UpdateDialogManager.getCurrentDialog()?.dismiss()
    }

    /** Makes version [code] the backend's latest ([name], by default "2.0.0"; two lines of news). */
    private fun publish(code: Int, name: String = "2.0.0") {
        val url = server.baseUrl() + "ky/app/v1/update/publish/?version_code=$code&version_name=$name&whats_new=Faster+start%0ANew+songs"
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()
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
    fun versionOutOnlyWhenTheBackendHasANewerVersion() {
        // The app's update version code is 1000 (manifest meta-data), the backend's latest at start.
        assertFalse(UpdateServiceProxy.ifNeedUpdate())
        publish(1001)
        assertTrue(UpdateServiceProxy.ifNeedUpdate())
    }

    /** Opens settings by its route and waits until its version row offers the update. */
    private fun openVersionRow(): KyCommonItemView {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(SmartRouter.buildRoute(app, "//settings").open())
        val activity = Robolectric.buildActivity(TeenagerSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ActivityMonitor.currentActivity = activity
        val row = activity.findViewById<KyCommonItemView>(R.id.settingsVersionInfo)
        idleUntil { row.getIvwRight().visibility == View.VISIBLE }
        return row
    }

    @Test
    fun settingsVersionRowOffersTheNewVersionAndItsPromptDownloadsTheApk() {
        publish(1001)
        val row = openVersionRow()
        assertTrue(row.getTvwRight().text.contains("new version available"))

        row.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is UpdateBigDialog && ShadowDialog.getLatestDialog().isShowing }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("New version 2.0.0", dialog.findViewById<TextView>(R.id.update_dialog_title)!!.text.toString())
        assertEquals(2, dialog.findViewById<LinearLayout>(R.id.update_dialog_content)!!.childCount)

        dialog.findViewById<Button>(R.id.update_dialog_button_down)!!.performClick()
        idleUntil { UpdateHelper.getInstance().getReadyApk() != null }
        assertTrue(UpdateHelper.getInstance().getReadyApk()!!.exists())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPreDownloadedApkIsNotReadyOnceANewerVersionIsOffered() {
        val helper = UpdateHelper.getInstance()
        publish(1001)
        assertTrue(helper.checkNow())
        helper.startDownload(true)
        idleUntil { helper.isPreDownloadReady() }
        publish(1002)
        assertTrue(helper.checkNow())
        assertFalse(helper.isPreDownloadReady())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun aLongUpdateTitleWrapsBeforeTheCloseButton() {
        publish(1001, "2.0.0+spring+update+with+new+songs+and+stories")
        val row = openVersionRow()
        row.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is UpdateBigDialog && ShadowDialog.getLatestDialog().isShowing }
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.findViewById<TextView>(R.id.update_dialog_title)!!
        assertTrue(title.text.endsWith("new songs and stories"))
        assertTrue(title.right <= dialog.findViewById<View>(R.id.update_dialog_button_cancel)!!.left)
    }

    @Test
    fun failedCheckCountsAsNoUpdate() {
        publish(1001)
        KyRetrofit.setHost("http://127.0.0.1:1/")
        assertFalse(UpdateServiceProxy.ifNeedUpdate())
    }

    @Test
    fun sdkDialogShowsTheOfferedVersionAndCloseMarksItHandled() {
        publish(1001)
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
