/*
 * Drives the SimKit player stack end to end under Robolectric. setUp sets the application and runs
 * VideoPlayerIniter, which puts the player and reporter services into ServiceManager for the tests
 * to fetch. Tests create a player, give it a VideoModel2 from video(), start it, and then advance
 * the main looper with idle() so that playback callbacks fire. The callbacks are seen through the
 * recorder listener, a replacement reporter, ReporterService, or an OnUIPlayListener, and each
 * test checks their order.
 */
package com.ss.android.ugc.aweme.simkit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.init.tasks.VideoPlayerIniter
import com.ss.android.ugc.aweme.log.debug.ServiceManager
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.simkit.impl.player.SimKitPlayerImpl
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerEventListener
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService
import com.ss.android.ugc.aweme.simreporter.service.ReporterService
import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerParams
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2
import com.ss.android.ugc.aweme.video.VideoPlayerConfig
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService
import com.ss.android.ugc.aweme.video.simplayer.tt.ThumbnailUtils
import com.ss.android.ugc.playerkit.model.FirstFrameInfo
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerMedia
import com.ss.android.ugc.playerkit.model.PlayerMetrics
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoThumbInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SimKitPlayerTest {

    /**
     * Filled by recorder. JUnit builds a new instance for each test, so every test starts with an
     * empty list.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // The application is put in place before the initializer runs, so the initializer can
        // reach it through AppContextHolder.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        VideoPlayerIniter().run()
    }

    /**
     * Advances the paused main looper's clock by ms and runs everything due in that time. Playback
     * progress in these tests moves only as far as this clock is pushed.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds a muted source with a single VideoInfo2 whose url list holds only url. Both the title
     * and the info's url are "aid-" followed by the id.
     */
    private fun video(id: String, url: String, durationMs: Long) = object : VideoModel2 {
        override fun getParams() = PlayerParams().also { it.isMuted = true }
        override fun getDuration() = durationMs
        override fun getVideoId() = id
        override fun getTitle() = "aid-$id"
        override fun getVideoInfos(): List<VideoInfo2> = listOf(object : VideoInfo2 {
            override fun getUrl() = "aid-$id"
            override fun getFileId() = null
            override fun getBitrate() = 0
            override fun getResolution() = 0
            override fun getUrlList() = listOf(url)
            override fun getSize() = 0L
        })
    }

    /**
     * Turns each callback into a short tag in events. onEventWithTwoLongs keeps only the call
     * whose first value is 500, so one progress tick is recorded rather than every one.
     */
    private val recorder = object : PlayerEventListener {
        override fun onEvent(name: String) { events += "prepare:$name" }
        override fun onPlaying(sourceId: String) { events += "playing" }
        override fun onRenderFirstFrame(sourceId: String, metrics: PlayerMetrics?) { events += "firstFrame" }
        override fun onFlagEvent(name: String, value: Boolean) { events += "buffering:$value" }
        override fun onPausePlay(sourceId: String) { events += "pause" }
        override fun onResumePlay(sourceId: String) { events += "resume" }
        override fun onSeekEnd(name: String) { events += "seekEnd" }
        override fun onPlayCompletedFirstTime(sourceId: String) { events += "completedFirst" }
        override fun onPlayCompleted(sourceId: String) { events += "completed" }
        override fun onPlayStop(sourceId: String) { events += "stop" }
        override fun onEventWithTwoLongs(name: String, a: Long, b: Long) { if (a == 500L) events += "progress:$a/$b" }
        override fun onEventWithState(name: String, state: MediaError) { events += "failed:${state.errorCode}" }
    }

    @Test
    fun startUpRegistersThePlayerAndReporterServices() {
        // After setUp, both services are registered under their keys with the expected types.
        assertTrue(ServiceManager.get(SimKit.PLAYER_SERVICE) is ISimPlayerService)
        assertTrue(ServiceManager.get(SimKitPlayerImpl.REPORTER_SERVICE) is SimDtReportService)
    }

    @Test
    fun theReporterGetsStartFirstFrameBufferingEndAndFailure() {
        val sent = mutableListOf<String>()
        // The real reporter is kept and restored in the finally block, so later tests do not get
        // this recording one.
        val registered = ServiceManager.get(SimKitPlayerImpl.REPORTER_SERVICE)
        ServiceManager.register(SimKitPlayerImpl.REPORTER_SERVICE, object : SimDtReportService() {
            // Each event is recorded as its name and the group_id taken from its parameters.
            override fun send(event: String, params: JSONObject) {
                sent += event + ":" + params.getString("group_id")
            }
        })
        try {
            val player = SimKit.getInstance().playerProvider.createPlayer()
            player.setDataSource(video("r1", "http://127.0.0.1:1/media/r1.mp4", 1000))
            player.start()
            idle(300)
            // Stopping r1 through its engine ends that play before the same player switches to r2,
            // whose ftp url it cannot open.
            player.engine.stop()
            player.setDataSource(video("r2", "ftp://127.0.0.1/r2.mp4", 1000))
            player.start()
            idle(100)
            // For r1, buffering is sent before the first frame and the stop is sent as a play end.
            // r2 gets only a start and a failure.
            assertEquals(listOf("video_play_start:r1", "video_buffering:r1", "video_first_frame:r1", "video_play_end:r1",
                "video_play_start:r2", "video_play_failed:r2"), sent)
        } finally {
            ServiceManager.register(SimKitPlayerImpl.REPORTER_SERVICE, registered)
        }
    }

    @Test
    fun aPlayIsReportedThroughVideoEventReporterWithOneStartTime() {
        val player = SimKit.getInstance().playerProvider.createPlayer()
        player.setDataSource(video("ev1", "http://127.0.0.1:1/media/ev1.mp4", 1000))
        player.start()
        idle(300)
        player.engine.stop()
        idle(10)
        // Events are kept per video id, so getEvents("ev1") holds only this play's events.
        val events = ReporterService.getInstance().getEvents("ev1")
        // Buffering appears twice because it is reported both as it begins and as it ends.
        assertEquals(listOf("video_play_start", "video_playing", "video_buffering", "video_buffering", "video_first_frame", "video_stop"),
            events.map { it.name })
        val start = events.first().params
        val firstFrame = events.first { it.name == "video_first_frame" }.params
        // The first-frame event carries the same start_time as the start event, so one play has
        // one start time.
        assertEquals(start["start_time"], firstFrame["start_time"])
        assertEquals("mp4", firstFrame["format"])
        // The final stop event records that a first frame was rendered.
        assertEquals(1, events.last().params["first_frame_rendered"])
    }

    @Test
    fun playsPausesSeeksCompletesAndStops() {
        val player = SimKit.getInstance().playerProvider.createPlayer()
        player.addEventListener(recorder)
        player.setDataSource(video("v1", "http://127.0.0.1:1/media/v1.mp4", 1000))
        player.start()
        idle(300)
        // Within 300 ms the player prepares, plays, buffers on and off, and renders the first
        // frame.
        assertEquals(listOf("prepare:v1", "playing", "buffering:true", "buffering:false", "firstFrame"), events)
        // The engine's duration is the 1000 ms given by the model.
        assertEquals(1000L, player.engine.duration)

        player.pause()
        idle(50)
        player.start()
        idle(50)
        player.engine.seekTo(800)
        idle(50)
        // drop(5) skips the five start-up events checked above.
        assertEquals(listOf("pause", "resume", "seekEnd"), events.drop(5))

        // After the seek to 800 ms, about 200 ms remain until the first end. The next 1000 ms is a
        // full second loop, long enough to see its 500 ms progress tick and its end.
        idle(1200) // the rest of the video and one more loop
        // The first end is reported both as the first completion and as a completion. The second
        // loop ends with a plain completion only, after its half-way progress tick.
        assertEquals(listOf("completedFirst", "completed", "progress:500/1000", "completed"), events.drop(8).filter { it.startsWith("completed") || it.startsWith("progress") })

        player.engine.stop()
        // Stopping the engine adds the stop event last.
        assertEquals("stop", events.last())
    }

    @Test
    fun aSourceTheEngineCannotOpenIsReportedAsAFailure() {
        val player = SimKit.getInstance().playerProvider.createPlayer()
        player.addEventListener(recorder)
        player.setDataSource(video("bad", "ftp://127.0.0.1/x.mp4", 1000))
        player.start()
        idle(100)
        // The engine cannot open the ftp url. After prepare, the only event is a failure carrying
        // TTVideoEngine.ERROR_INVALID_SOURCE, with no playing or buffering.
        assertEquals(listOf("prepare:bad", "failed:${TTVideoEngine.ERROR_INVALID_SOURCE}"), events)
    }

    @Test
    fun aDashVideoModelPlaysItsStreamForItsLength() {
        // This goes through ISimPlayerService directly rather than SimKit's player provider. Its
        // listener is keyed by sdkKey rather than source id.
        val service = ServiceManager.get(SimKit.PLAYER_SERVICE) as ISimPlayerService
        val simPlayer = service.createSimPlayer()
        val played = mutableListOf<String>()
        simPlayer.addPlayListener(object : OnUIPlayListener {
            override fun onPreparePlay(sdkKey: String) {}
            override fun onResumePlay(sdkKey: String) {}
            override fun onPlayCompletedFirstTime(sdkKey: String) { played += "completed:$sdkKey" }
            override fun onPlayCompleted(sdkKey: String) {}
            override fun onRenderFirstFrame(sdkKey: String, firstFrameInfo: FirstFrameInfo) { played += "firstFrame:$sdkKey" }
        })
        // A dash video model with one 540p stream and a duration of 2.0 seconds.
        val model = JSONObject().put("video_id", "vdash").put("video_duration", 2.0).put("format_type", "dash")
            .put("dynamic_video", JSONObject().put("dynamic_video_list", org.json.JSONArray()
                .put(JSONObject().put("definition", "540p").put("main_url", "http://127.0.0.1:1/media/dash-540.mp4"))))
        val render = RenderConfig().apply {
            videoModel = model.toString()
            // The entry's id, item-9, is the sdkKey the listener callbacks receive.
            currentEntry = PlayerMedia("item-9", emptyList(), null)
        }
        simPlayer.setSource(VideoPlayerConfig.Builder().setRenderConfig(render).setAutoPlay(true).build())
        idle(300)
        // The play url is the single stream's main_url.
        assertEquals("http://127.0.0.1:1/media/dash-540.mp4", simPlayer.state.playUrl)
        // The 2.0-second duration becomes 2000 ms.
        assertEquals(2000L, simPlayer.state.duration)
        // Another 2000 ms lets the 2-second stream reach its end and report its first completion.
        idle(2000)
        assertEquals(listOf("firstFrame:item-9", "completed:item-9"), played)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSeekThumbnailIsOneTileOfTheSpriteSheet() {
        // The sprite info describes 4 tiles, each 10 by 10 pixels, laid out 2 across and 2 down.
        val info = VideoThumbInfo().apply {
            extractFields(JSONObject().put("img_url", "http://127.0.0.1:1/sprite.png").put("img_num", 4)
                .put("img_x_size", 10).put("img_y_size", 10).put("img_x_len", 2).put("img_y_len", 2))
        }
        val sheet = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        sheet.eraseColor(Color.RED)
        // Only the bottom-right 10-by-10 block is blue, which makes it tile 3 counting row by row
        // from the top left.
        for (x in 10 until 20) for (y in 10 until 20) sheet.setPixel(x, y, Color.BLUE) // tile 3
        val dir = PlayerKitRuntime.getStorage().getCacheDir(RuntimeEnvironment.getApplication())
        // The sheet is saved in the player cache directory under the hash code of its url. The
        // thumbnail task reads it from there, so no download is needed.
        FileOutputStream(File(dir, info.mImgUrl.hashCode().toString())).use { sheet.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // call() runs the task on this thread and returns the cropped frame for 80 percent
        // progress.
        val frame = ThumbnailUtils.createThumbnailTask(80f, null, null, info).call()
        assertNotNull(frame.bitmap)
        // The frame is exactly one tile in size, not the whole 20-by-20 sheet.
        assertEquals(10, frame.bitmap.width)
        assertEquals(10, frame.bitmap.height)
        assertEquals(Color.BLUE, frame.bitmap.getPixel(5, 5)) // progress 80% of 4 tiles is tile 3
    }
}
