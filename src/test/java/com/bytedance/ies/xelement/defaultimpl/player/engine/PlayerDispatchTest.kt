/*
 * Drives the two dispatchers between the player and its plug-ins. OperationInterceptorDispatcher
 * asks its interceptors in the order they were added and stops at the first that returns true,
 * while interceptMediaItem hands each interceptor's result to the next. PlayerEventDispatcher
 * forwards every event to each listener. Both keep going past a member that throws, and after
 * release no interceptor claims anything.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.MediaItem
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.OperationInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlaybackState
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.state.PlayerEventListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch.OperationInterceptorDispatcher
import com.bytedance.ies.xelement.defaultimpl.player.engine.dispatch.PlayerEventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The audio player's playback side: operation interceptors and event fan-out. */
@RunWith(RobolectricTestRunner::class)
class PlayerDispatchTest {

    @Test
    fun firstInterceptorThatClaimsAnOperationStopsTheRest() {
        val asked = ArrayList<String>()
        val chain = OperationInterceptorDispatcher()
        chain.addInterceptor(object : OperationInterceptor {
            // Throws from play; the chain must move on to the next interceptor instead of failing,
            // and this interceptor still takes part in the media item pass.
            override fun play(callback: Callback2?): Boolean = throw IllegalStateException("broken")
            override fun interceptMediaItem(mediaItem: MediaItem?) = mediaItem?.copy(cacheKey = "k1")
        })
        val claims = object : OperationInterceptor {
            override fun play(callback: Callback2?): Boolean {
                asked.add("claims")
                return true
            }
            override fun interceptMediaItem(mediaItem: MediaItem?) = mediaItem?.copy(playUrl = "http://127.0.0.1/b.mp3")
        }
        // Added twice, yet asked gets one entry: the first copy's claim ends the walk before the
        // duplicate is reached.
        chain.addInterceptor(claims)
        chain.addInterceptor(claims)
        // Comes after the claiming interceptor, so "late" never appears in asked.
        chain.addInterceptor(object : OperationInterceptor {
            override fun play(callback: Callback2?): Boolean {
                asked.add("late")
                return true
            }
        })
        assertTrue(chain.play(null))
        assertEquals(listOf("claims"), asked)
        // No interceptor overrides pause, so none claims it and the chain answers false.
        assertFalse(chain.pause(null))
        // Each interceptor works on the item the one before it returned.
        val item = chain.interceptMediaItem(MediaItem("http://127.0.0.1/a.mp3"))!!
        // Trace: the first interceptor copies the item with cacheKey k1, then claims copies that
        // copy with a new playUrl, so the final item has both changes.
        assertEquals("http://127.0.0.1/b.mp3", item.playUrl)
        assertTrue(item.hasCacheKey())
        chain.release()
        // After release the chain is empty, so even play finds no interceptor to claim it.
        assertFalse(chain.play(null))
    }

    @Test
    fun eventsReachEveryListenerEvenWhenOneThrows() {
        // Only the second listener records what it hears.
        val heard = ArrayList<PlaybackState>()
        val events = PlayerEventDispatcher()
        // Throws on every state change; the dispatcher must still reach the listener added after
        // it.
        events.addEventListener(object : PlayerEventListener {
            override fun onPlaybackStateChanged(currentState: PlaybackState) = throw IllegalStateException("broken")
        })
        val listener = object : PlayerEventListener {
            override fun onPlaybackStateChanged(currentState: PlaybackState) {
                heard.add(currentState)
            }
        }
        events.addEventListener(listener)
        events.onPlaybackStateChanged(PlaybackState.PLAYBACK_STATE_PLAYING)
        // Once removed, the listener misses PAUSED, so heard keeps PLAYING alone.
        events.removeEventListener(listener)
        events.onPlaybackStateChanged(PlaybackState.PLAYBACK_STATE_PAUSED)
        assertEquals(listOf(PlaybackState.PLAYBACK_STATE_PLAYING), heard)
    }
}
