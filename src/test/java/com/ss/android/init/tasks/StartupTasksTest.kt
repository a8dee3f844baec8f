/*
 * Runs single start-up tasks on a plain Application and checks what each one leaves behind: the
 * tracker service and its common parameters, the hook upload event, crash handling through the
 * default handler, ALog writing to a file, the Gecko root and its clean-up, and the settings
 * config. setUp gives every test the holder's application and one AppInfoProvider, which the tasks
 * read. ServiceManager registrations outlive a test, so the provider is registered only when none
 * is present.
 */
package com.ss.android.init.tasks

import android.app.Application
import com.bytedance.applog.AppLog
import com.bytedance.applog.IEventObserver
import com.bytedance.applog.InitConfig
import com.bytedance.mivezo.applog.AppLogListener
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.ultraman.alog.IALogService
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfoProvider
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.monitor.MonitorUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupTasksTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The tasks find the application through this holder.
        AppContextHolder.application = app
        if (ServiceManager.getService(AppInfoProvider::class.java) == null) {
            ServiceManager.registerService(AppInfoProvider::class.java, object : AppInfoProvider {
                override fun getAid() = "1234"
                override fun getAppName() = "app"
                override fun getChannel() = "test"
                override fun getVersionCode() = 1
                override fun getVersionName() = "1.0"
                override fun getUpdateVersionCode() = 1L
            })
        }
    }

    @Test
    fun bdtrackerTaskStartsAppLogAndRegistersTracker() {
        BdtrackerInitTask().run()
        val tracker = ServiceManager.getService(IBdtrackerService::class.java)
        assertNotNull(tracker)
        // The device and install ids are present as soon as the task returns.
        assertTrue(tracker.hasDidAndIId())
        assertEquals(AppLog.getDid(), tracker.deviceId)
        val params = HashMap<String, String>()
        // Extra params added here appear in every later putCommonParams call.
        tracker.addExtraCommonParams(mapOf("need_personal_recommend" to "0"))
        // Fills the given map in place with the common params.
        tracker.putCommonParams(params, true)
        assertEquals(tracker.deviceId, params["device_id"])
        assertEquals("0", params["need_personal_recommend"])
        // addCommonParams returns the URL with the common params appended, including the install
        // id.
        assertTrue(tracker.addCommonParams("http://127.0.0.1/a", true).contains("iid=" + tracker.installId))
    }

    @Test
    fun moduleHookUploadReportsRecordedHooks() {
        // AppLog is initialized before the observer is added, so the event reaches the observer.
        AppLog.init(app, InitConfig("1234", "test"))
        val sent = ArrayList<JSONObject>()
        AppLog.addEventObserver(object : IEventObserver {
            override fun onEvent(c: String?, t: String?, l: String?, v: Long, e: Long, j: String?) {}
            override fun onEventV3(event: String, params: JSONObject) {
                // Keeps only the params of the hook upload event.
                if (event == ModuleHookUploadTask.EVENT) sent.add(params)
            }
        })
        MonitorUtils.addHookName("a.Hook")
        ModuleHookUploadTask().run()
        // Exactly one event is sent, and its hook names include the recorded one.
        assertTrue(sent.single().getString("hook_names").contains("a.Hook"))
    }

    @Test
    fun crashIsWrittenThenPassedOn() {
        var passedOn: Throwable? = null
        // The handler set here is the one the tasks find and pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn = e }
        NpthInitTask().run()
        GodzillaInitTask().run()
        // The handler in place after both tasks have run.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        val error = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), error)
        // After the crash is written, the same throwable object reaches the earlier handler.
        assertTrue(passedOn === error)
        // Exactly one crash file is written in the task's directory.
        val crash = File(app.filesDir, NpthInitTask.DIR).listFiles()!!.single()
        assertTrue(crash.readText().contains("boom"))
        // the finalizer watchdog's timeout is dropped by the guard
        passedOn = null
        handler.uncaughtException(Thread("FinalizerWatchdogDaemon"), TimeoutException())
        // A TimeoutException on a thread named FinalizerWatchdogDaemon does not reach the earlier
        // handler.
        assertEquals(null, passedOn)
    }

    @Test
    fun alogWritesThroughRegisteredService() {
        // ALog keeps the service it found first; a new process would start without one.
        ALog::class.java.getDeclaredField("logService").apply { isAccessible = true }.set(null, null)
        // The task registers the IALogService that ALog then finds.
        ALogInitTask().run()
        assertNotNull(ServiceManager.getService(IALogService::class.java))
        ALog.d("tag", "hello", 1)
        // Each line is written as level, tag, message and then the extra argument.
        assertTrue(File(app.filesDir, "alog/alog.log").readText().contains("D/tag: hello 1"))
    }

    @Test
    fun geckoTasksPrepareRootAndDropLeftovers() {
        GeckoGlobalConfigInitTask().run()
        // The root's location comes from the config task's rootDir.
        val root = GeckoGlobalConfigInitTask.rootDir(app)
        assertTrue(root.isDirectory)
        File(root, "channel_a").mkdirs()
        // A .tmp channel directory and a lock file count as leftovers.
        File(root, "channel_b.tmp").mkdirs()
        File(root, "update.lock").writeText("")
        // cleanUp returns the names of the channels it keeps and deletes everything else.
        assertEquals(listOf("channel_a"), GeckoInitTask.cleanUp(root))
        assertFalse(File(root, "channel_b.tmp").exists())
        assertFalse(File(root, "update.lock").exists())
    }

    @Test
    fun settingsTaskBuildsConfig() {
        InitSettingsTask().run()
        // The config holds the application object itself.
        assertTrue(SettingsManager.getConfig().context === app)
    }
}
