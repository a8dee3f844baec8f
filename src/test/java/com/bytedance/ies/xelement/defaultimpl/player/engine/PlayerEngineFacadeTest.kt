/*
 * Runs PlayerEngineFacade against Robolectric's shadow MediaPlayer, which plays the media info
 * registered for one url. Each test gets a fresh engine and observer. The observer turns callbacks
 * into short strings in heard, and the engine's error lambda records url and code in monitored.
 * Play only reaches PLAYING after the main looper runs its queued work, so tests idle it after
 * play before reading the state.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine

import android.media.MediaPlayer
import android.os.Looper
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.attach.AbstractPlayerObserver
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.ErrorCode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.core.PlayerEngineFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The audio player engine: playlist item to MediaPlayer, operations, events to plugins, errors. */
@RunWith(RobolectricTestRunner::class)
class PlayerEngineFacadeTest {
    private val url = "http://127.0.0.1/a.mp3"
    /**
     * MediaInfo(60_000, 0) is a 60 000 ms duration with no preparation delay; registering it under
     * the url's data source lets the shadow player accept that url.
     */
    private val media = ShadowMediaPlayer.MediaInfo(60_000, 0).also {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), it)
    }
    private val monitored = ArrayList<String>()
    /**
     * The lambda gets the failing item and its error, recorded as "url code".
     */
    private val engine = PlayerEngineFacade(RuntimeEnvironment.getApplication()) { item, error ->
        monitored.add("${item?.playUrl} ${error.code}")
    }
    private val heard = ArrayList<String>()

    init {
        engine.addObserver(object : AbstractPlayerObserver() {
            override fun onMediaItemChanged(mediaItem: MediaItem?) {
                heard.add("item ${mediaItem?.playUrl}")
            }

            override fun onDuration(duration: Long) {
                heard.add("duration $duration")
            }

            override fun onPlaybackStateChanged(currentState: PlaybackState) {
                // The prefix is stripped so states read as PLAYING, PAUSED and so on.
                heard.add(currentState.name.removePrefix("PLAYBACK_STATE_"))
            }

            override fun onError(errorCode: ErrorCode) {
                heard.add("error ${errorCode.code}")
            }
        })
    }

    /**
     * Runs the tasks queued on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playsThePlaylistsCurrentItemAndPluginsHearIt() {
        val a = FrameInfo("a", url)
        // Index 0 makes a current, and getCurrentItem returns that same instance.
        engine.setPlaylist(Playlist(listOf(a, FrameInfo("b", "http://127.0.0.1/b.mp3")), 0))
        assertSame(a, engine.getCurrentItem())
        engine.play()
        idle()
        assertEquals(PlaybackState.PLAYBACK_STATE_PLAYING, engine.getPlaybackState())
        engine.pause()
        engine.resume()
        engine.stop()
        // Expected order: the item change, START, duration 60000 from the media info, then one
        // state for each of play, pause, resume and stop.
        assertEquals(listOf("item $url", "START", "duration 60000", "PLAYING", "PAUSED", "PLAYING", "STOPPED"), heard)
    }

    @Test
    fun eachOperationAsksItsOwnInterceptorCheck() {
        engine.setMediaItem(MediaItem(url))
        // Claims pause only, so play and stop go through while pause is held back and the state
        // stays PLAYING.
        engine.addInterceptor(object : OperationInterceptor {
            override fun pause(callback: Callback2?) = true
        })
        engine.play()
        idle()
        engine.pause()
        assertEquals(PlaybackState.PLAYBACK_STATE_PLAYING, engine.getPlaybackState())
        engine.stop()
        assertEquals(PlaybackState.PLAYBACK_STATE_STOPPED, engine.getPlaybackState())
    }

    @Test
    fun anErrorWhilePlayingReachesPluginsAndTheMonitorAndPlayStartsAfresh() {
        // Schedules a server-died error 1 000 ms into playback; idling the looper for 2 s runs
        // past it.
        media.scheduleErrorAtOffset(1_000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0)
        engine.setMediaItem(MediaItem(url))
        engine.play()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(PlaybackState.PLAYBACK_STATE_ERROR, engine.getPlaybackState())
        // The monitor gets one entry for the failing url, and the observer's last two events are
        // the ERROR state followed by the error code.
        assertEquals(listOf("$url ${MediaPlayer.MEDIA_ERROR_SERVER_DIED}"), monitored)
        assertEquals(listOf("ERROR", "error ${MediaPlayer.MEDIA_ERROR_SERVER_DIED}"), heard.takeLast(2))
        // Playing again after the error reaches PLAYING, so the engine does not stay stuck in
        // ERROR.
        engine.play()
        idle()
        assertEquals(PlaybackState.PLAYBACK_STATE_PLAYING, engine.getPlaybackState())
    }
}
