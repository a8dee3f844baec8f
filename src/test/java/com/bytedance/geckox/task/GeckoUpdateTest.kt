/*
 * Tests the offline-package update chain against TestBackend. The sync helper builds a chain from
 * UpdateTaskFactory for two channels of the teen_hybrid access key and proceeds it. listener logs
 * each callback as a line in events, and the statistic listener collects JSON objects into stats.
 * The tests cover a full install and no repeat download afterwards. They also cover installing at
 * app start through GeckoInitTask and patching an installed version 2 into version 3. Finally, a
 * corrupted download fails only its own package, and a refused check surfaces as an update
 * failure. setUp wipes root before every test, so earlier installs cannot make "nothing newer"
 * true.
 */
package com.bytedance.geckox.task

import android.util.Pair
import com.bytedance.chain.exception.StageException
import backend.TestBackend
import com.bytedance.geckox.GeckoConfig
import com.bytedance.geckox.GeckoEnvironment
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.buffer.stream.BufferOutputStream
import com.bytedance.geckox.listener.UpdateListener
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.net.OkHttpFetcher
import com.bytedance.geckox.listener.ListenerManager
import com.bytedance.geckox.statistic.StatisticRegistrar
import com.bytedance.geckox.utils.BackgroundExecutor
import com.ss.android.init.tasks.GeckoGlobalConfigInitTask
import com.ss.android.init.tasks.GeckoInitTask
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Offline packages: the update chain checks the replacement server and installs what it offers. */
@RunWith(RobolectricTestRunner::class)
class GeckoUpdateTest {
    /**
     * This is a getter, so every use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var root: File
    private val events = mutableListOf<String>()
    private val stats = mutableListOf<JSONObject>()

    private val listener = object : UpdateListener() {
        override fun onCheckComplete(total: Map<String, List<Pair<String, Long>>>, matched: Map<String, List<UpdatePackage>>) {
            // Matched channel names are sorted, so the event line does not depend on the order the
            // server lists them in.
            events += "check " + matched["teen_hybrid"].orEmpty().map { it.channel }.sorted()
        }
        override fun onPackageSuccess(p: UpdatePackage) { events += "success ${p.channel} ${p.version}" }
        override fun onPackageFailed(p: UpdatePackage, t: Throwable) { events += "failed ${p.channel}" }
        override fun onChannelFailed(channel: String, t: Throwable) { events += "channel failed $channel" }
        override fun onUpdateFailed(code: Int, failed: Map<String, List<Pair<String, Long>>>, t: Throwable) { events += "update failed $code" }
    }

    @Before
    fun setUp() {
        root = File(app.filesDir, "gecko_test").apply { deleteRecursively(); mkdirs() }
        StatisticRegistrar.register(app)
        // Appends happen under a lock on stats, since callbacks may arrive from another thread
        // than the test.
        GeckoEnvironment.getInstance().setStatisticListener { _, json -> synchronized(stats) { stats += json } }
    }

    /**
     * Every test points at TestBackend and installs under root. A fetcher can be swapped in to
     * alter downloads.
     */
    private fun config(fetcher: OkHttpFetcher = OkHttpFetcher()) = GeckoConfig.Builder(app)
        .host(TestBackend.server.baseUrl()).rootDir(root).cacheDir(File(app.cacheDir, "gecko_dl"))
        .accessKeys("teen_hybrid").fetcher(fetcher).build()

    /**
     * A non-null body replaces the request the chain sends. Callers cast the chain's result to a
     * list of installed packages.
     */
    private fun sync(config: GeckoConfig, body: String? = null): Any? {
        val targets = mapOf("teen_hybrid" to listOf("demo_page", "app_config").map { CheckRequestBodyModel.TargetChannel(it) })
        return UpdateTaskFactory.createSyncChain(listener, root, config, targets, body, OptionCheckUpdateParams(), null)
            .proceed(null)
    }

    @Test
    fun syncChainInstallsOfferedPackagesAndReportsStatistics() {
        val installed = sync(config()) as List<*>

        assertEquals(2, installed.size)
        // Packages unpack under root, then access key, channel and version.
        assertTrue(File(root, "teen_hybrid/demo_page/3/index.html").readText().contains("Hello v3"))
        assertEquals("{\"theme\":\"sky\",\"max_minutes\":40}", File(root, "teen_hybrid/app_config/5/config.json").readText())
        assertEquals(listOf("check [app_config, demo_page]", "success demo_page 3", "success app_config 5"), events)
        // The last statistic for demo_page is the one from its install.
        val page = stats.last { it.optString("channel") == "demo_page" }
        assertTrue(page.getBoolean("fullDownloadSuccess"))
        assertTrue(page.getBoolean("unzipSuccess"))
        // Nothing newer is offered once installed.
        events.clear()
        // A second sync over the same root installs nothing, and the check matches no channels.
        assertEquals(0, (sync(config()) as List<*>).size)
        assertEquals(listOf("check []"), events)
    }

    @Test
    fun appStartInstallsTheBackendsPackagesUnderTheRootFolderOnce() {
        // This waits up to 20 seconds for a no-op submitted to the background executor. The test
        // relies on it finishing only after work queued before it.
        val drain = { BackgroundExecutor.get().submit {}.get(20, TimeUnit.SECONDS) }
        drain() // the sync of this test's own start, against whatever host was set then
        // The start-up root is wiped, so the first start has to download both packages.
        val start = GeckoGlobalConfigInitTask.rootDir(app).apply { deleteRecursively() }
        // The backend is switched after the first drain, so only the starts below reach it.
        TestBackend.use()
        val downloads = mutableListOf<String>()
        val watcher = object : UpdateListener() {
            // Each channel whose update starts is recorded, under a lock because the callback runs
            // on the executor.
            override fun onUpdateStart(p: UpdatePackage) { synchronized(downloads) { downloads += p.channel } }
        }
        val channels = listOf("app_config", "demo_page")
        fun startApp() {
            // The watcher is added before the start and removed after the drain, so a later start
            // does not report twice.
            channels.forEach { ListenerManager.getInstance().addListener("teen_hybrid", it, watcher) }
            GeckoInitTask().run()
            drain()
            channels.forEach { ListenerManager.getInstance().removeListeners("teen_hybrid", it) }
        }

        startApp()
        assertTrue(File(start, "teen_hybrid/demo_page/3/index.html").readText().contains("Hello v3"))
        assertTrue(File(start, "teen_hybrid/app_config/5/config.json").exists())
        assertEquals(channels, downloads.sorted())
        downloads.clear()
        startApp()
        // The second start finds both packages installed and downloads nothing.
        assertEquals(emptyList<String>(), downloads)
    }

    @Test
    fun installedPreviousVersionIsPatched() {
        // Version 2 holds an app.js that the patched version 3 must carry over unchanged.
        File(root, "teen_hybrid/demo_page/2").apply { mkdirs() }.let {
            File(it, "index.html").writeText("old")
            File(it, "app.js").writeText("document.title = 'teen page';")
        }

        sync(config())

        val v3 = File(root, "teen_hybrid/demo_page/3")
        assertTrue(File(v3, "index.html").readText().contains("Hello v3"))
        assertEquals("document.title = 'teen page';", File(v3, "app.js").readText())
        // After the patch, the folder for the old version is gone.
        assertFalse(File(root, "teen_hybrid/demo_page/2").exists())
        val page = stats.last { it.optString("channel") == "demo_page" }
        // The statistic records a successful patch download rather than a full one.
        assertTrue(page.getBoolean("patchDownloadSuccess"))
    }

    @Test
    fun corruptDownloadFailsOnlyItsPackageAndRefusedCheckIsReported() {
        val corrupting = object : OkHttpFetcher() {
            override fun downloadFile(url: String, savePosition: Long, out: BufferOutputStream) {
                super.downloadFile(url, savePosition, out)
                // One extra byte after any file ending in config.json makes that download differ
                // from what the server sent.
                if (url.endsWith("config.json")) out.write('x'.code)
            }
        }
        sync(config(corrupting))

        // The failure stays with app_config, and demo_page still installs; the events are printed
        // if this fails.
        assertTrue(events.toString(), events.containsAll(listOf("failed app_config", "channel failed app_config", "success demo_page 3")))
        // No version 5 folder is left; orEmpty covers a channel folder that does not exist.
        assertFalse(File(root, "teen_hybrid/app_config").listFiles().orEmpty().any { it.name == "5" })

        events.clear()
        // With "{}" as the body, proceed throws StageException and onUpdateFailed reports code
        // 2000.
        assertThrows(StageException::class.java) { sync(config(), body = "{}") }
        assertEquals(listOf("update failed 2000"), events)
    }
}
