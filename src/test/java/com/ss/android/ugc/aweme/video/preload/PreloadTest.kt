/*
 * Exercises video preloading under Robolectric against a local HTTP server that counts requests,
 * records their paths and answers 4096 bytes, or a 404 for paths under /missing. setUp initialises
 * ExcitingVideoPlayerManager and then PreloadManager. Each test builds media whose ids and URLs
 * carry a nanosecond stamp, so ids never repeat across runs. The tests cover four cases: a plain
 * preload of the head of a video, preloading the next items of a scene through a SimKit player,
 * idle tasks chained after a main preload, and the NetClientMaker bridge from a RequestClient to
 * the loader's net client.
 */
package com.ss.android.ugc.aweme.video.preload

import com.bytedance.ultraman.init.tasks.PlayerSimKitCallback
import com.ss.android.ugc.aweme.log.debug.ServiceManager
import com.ss.android.ugc.aweme.player.sdk.api.RequestClient
import com.ss.android.ugc.aweme.video.preload.enginepreloader.net.NetClientMaker
import org.json.JSONObject
import java.io.IOException
import com.ss.android.ugc.aweme.simkit.ExcitingVideoPlayerManager
import com.ss.android.ugc.aweme.simkit.SimKit
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerParams
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.ss.android.ugc.aweme.video.preload.api.IdlePreload.IdlePreloadTask
import com.ss.android.ugc.aweme.video.preload.api.IdlePreload.TaskState
import com.ss.android.ugc.aweme.video.preload.api.IdlePreloaderApi
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadCallback
import com.ss.android.ugc.aweme.video.preload.enginepreloader.PreloadResult
import com.ss.android.ugc.aweme.video.preload.enginepreloader.create
import com.ss.android.ugc.playerkit.model.PlayerMedia
import com.sun.net.httpserver.HttpServer
import org.junit.After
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
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreloadTest {

    private lateinit var server: HttpServer
    /**
     * This stamp is appended to every video id and URL. JUnit builds a fresh instance for each
     * test method, so no two tests share an id.
     */
    private val run = System.nanoTime()
    /**
     * Counts every request the server answered in this test. The first test expects exactly one,
     * which shows that the second preload made no fetch.
     */
    private val hits = java.util.concurrent.atomic.AtomicInteger()
    /**
     * Holds request paths in arrival order. It is copy-on-write because the server's dispatcher
     * thread adds to it while the test thread reads it.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which media() and video() read back through
        // server.address.port. Backlog 0 selects the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            hits.incrementAndGet()
            paths.add(ex.requestURI.path)
            // Every answer carries the same 4096 bytes, more than the 1000 or 500 bytes the tests
            // ask to preload.
            val body = ByteArray(4096) { it.toByte() }
            // Paths under /missing get a 404 with the same body. The idle test uses this to make
            // one task fail.
            ex.sendResponseHeaders(if (ex.requestURI.path.startsWith("/missing")) 404 else 200,
                body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // After these two inits, the first test expects the three preload services to be
        // registered with ServiceManager.
        ExcitingVideoPlayerManager.getInstance().init(RuntimeEnvironment.getApplication(), PlayerSimKitCallback())
        PreloadManager.getInstance().init()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Builds a PlayerMedia with id name-run and a single URL on the local server. The path
     * defaults to /v/name, and the idle test passes /missing to get a 404.
     */
    private fun media(name: String, path: String = "/v/$name") =
        PlayerMedia("$name-$run", listOf("http://127.0.0.1:${server.address.port}$path"), null)

    /**
     * Polls the condition every 10 ms for up to 20 seconds and returns either way. Callers assert
     * afterwards, so a timeout shows up as a failed assertion.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun startUpRegistersServicesAndPreloadLoadsTheHead() {
        assertNotNull(ServiceManager.get("sim_preload_service_media_loader"))
        assertNotNull(ServiceManager.get("sim_speed_predictor_dt_service"))
        assertNotNull(ServiceManager.get("sim_speed_predictor_cloud_service"))

        val next = media("next")
        assertTrue(PreloadManager.getInstance().preload(next, 1000, PreloadType.Normal))
        // Waits for exactly 1000 cached bytes, the size asked for, not the 4096 the server would
        // send.
        waitFor { PreloadManager.getInstance().getMediaCacheSize(next) == 1000L }
        assertEquals(1000L, PreloadManager.getInstance().getMediaCacheSize(next))
        assertTrue(PreloadManager.getInstance().isCached(next))
        // Media that was never preloaded must not count as cached, even though its URL is served.
        assertFalse(PreloadManager.getInstance().isCached(media("other")))

        // Cached that far already: the load ends without fetching again.
        val ends = CopyOnWriteArrayList<PlayerMedia>()
        PreloadManager.getInstance().addPreloadCallback(object : PreloadCallback {
            override fun onPreloadStart(model: PlayerMedia) {}
            override fun onPreloadEnd(model: PlayerMedia, reason: PreloadResult) { ends.add(model) }
        })
        // waitFor keeps calling preload until it returns true, that is, until the second request
        // is accepted.
        waitFor { PreloadManager.getInstance().preload(next, 1000, PreloadType.Normal) }
        waitFor { ends.contains(next) }
        assertTrue(ends.contains(next))
        // Only the first preload reached the server: the second ended from the 1000 bytes already
        // cached.
        assertEquals(1, hits.get())
    }

    /**
     * A VideoModel2 with one muted VideoInfo2 whose only URL is /v/name-run on the local server.
     * Duration is fixed at 1000 ms, and bitrate, resolution and size at 0.
     */
    private fun video(name: String) = object : VideoModel2 {
        override fun getParams() = PlayerParams().also { it.isMuted = true }
        override fun getDuration() = 1000L
        override fun getVideoId() = "$name-$run"
        override fun getTitle() = "aid-$name-$run"
        override fun getVideoInfos(): List<VideoInfo2> = listOf(object : VideoInfo2 {
            override fun getUrl() = "aid-$name-$run"
            override fun getFileId() = null
            override fun getBitrate() = 0
            override fun getResolution() = 0
            override fun getUrlList() = listOf("http://127.0.0.1:${server.address.port}/v/$name-$run")
            override fun getSize() = 0L
        })
    }

    /** Once the played video of a scene is loaded whole, the next items of the scene are preloaded. */
    @Test
    fun playingAVideoOfASceneThroughSimKitPreloadsTheNextItems() {
        val scene = listOf(video("s0"), video("s1"), video("s2"))
        val player = SimKit.getInstance().playerProvider.createPlayer()
        // The player gets the whole scene under a per-run list id before s0 becomes its source, so
        // the list gives the items that follow s0.
        player.setVideoList("feed-$run", scene)
        player.setDataSource(scene[0])
        // Nothing has asked for s2 before start, so a later request for it comes from playback of
        // s0.
        assertFalse(paths.contains("/v/s2-$run"))
        player.start()
        // Advances the main looper by 300 ms so that work the player posts to the main thread,
        // with delays up to that long, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val next = listOf("/v/s1-$run", "/v/s2-$run")
        waitFor { paths.containsAll(next) }
        // The recorded paths are the failure message, so a failure lists what was actually
        // fetched.
        assertTrue(paths.toString(), paths.containsAll(next))
    }

    @Test
    fun idleTasksRunAfterTheMainPreloadEndsAndFailuresWaitForTheNextChain() {
        val states = CopyOnWriteArrayList<Pair<String, TaskState>>()
        val ended = CopyOnWriteArrayList<IdlePreloadTask>()
        // Records each task's video id with every state it reports. The trailing Unit makes the
        // lambda return Unit instead of the Boolean from add.
        val listener = { t: IdlePreloadTask, s: TaskState -> states.add(t.model.videoId() to s); Unit }
        // Three tasks of 500 bytes: a is plain, off is turned off by its enable lambda, and broken
        // requests /missing and so gets a 404.
        val a = IdlePreloadTask(media("a"), 500, listener = listener)
        val off = IdlePreloadTask(media("off"), 500, enable = { false }, listener = listener)
        val broken = IdlePreloadTask(media("b", "/missing"), 500, listener = listener)
        // create turns the IdlePreloaderApi into a PreloadCallback. Each task handed to
        // addIdleCallback is recorded in ended.
        PreloadManager.getInstance().addPreloadCallback(create(object : IdlePreloaderApi {
            override val tasks = listOf(a, off, broken)
            override fun addIdleCallback(task: IdlePreloadTask) { ended.add(task) }
        }))

        PreloadManager.getInstance().preload(media("main"), 1000, PreloadType.Normal)
        // Only a and broken are expected to reach addIdleCallback. off never runs, so waiting for
        // a third would just time out.
        waitFor { ended.size >= 2 }

        // a is cached up to its own 500 bytes, while the disabled task has nothing in the cache.
        assertEquals(500L, PreloadManager.getInstance().getMediaCacheSize(a.model))
        assertEquals(0L, PreloadManager.getInstance().getMediaCacheSize(off.model))
        assertTrue(states.contains(a.model.videoId() to TaskState.Success))
        assertTrue(states.contains(broken.model.videoId() to TaskState.Failed))
        // The failed task comes back with size -1.
        assertEquals(-1L, ended.first { it.model == broken.model }.size)
        // The disabled task never reported any state to the listener.
        assertFalse(states.any { it.first == off.model.videoId() })
    }

    /** The loader's network hook: each answer of the app's request client reaches the loader. */
    @Test
    fun netClientHandsRequestResultsToTheLoader() {
        // NetClientMaker takes a factory for a RequestClient. This one answers request with a JSON
        // object holding the vid, and requestWithParams with an IOException. Both answer
        // synchronously, so results is complete before the assert.
        val client = NetClientMaker {
            object : RequestClient {
                override fun request(vid: String, callback: RequestClient.RequestCallback) =
                    callback.onResult(JSONObject().put("vid", vid), null)
                override fun requestWithParams(url: String, params: Map<String, String>, callback: RequestClient.RequestCallback) =
                    callback.onResult(null, IOException("down"))
                override fun requestWithBody(url: String, headers: Map<String, String>, body: JSONObject, timeoutMs: Int, callback: RequestClient.RequestCallback) = Unit
                override fun cancelAll() = Unit
            }
        }.netClient
        val results = ArrayList<Any?>()
        // A vid-only startTask is expected to reach request. The callback stores the vid from the
        // response, or the error message when there is no response.
        client.startTask("v1") { response, error -> results.add(response?.getString("vid") ?: error?.message) }
        // A URL with parameters is expected to reach requestWithParams, whose error message "down"
        // is stored.
        client.startTask("http://127.0.0.1/x", emptyMap()) { response, error -> results.add(response ?: error?.message) }
        assertEquals(listOf("v1", "down"), results)
    }
}
