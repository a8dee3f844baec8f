/*
 * Exercises PlayerFacade's playlist logic over the three items a, b and c. The first test walks
 * next and previous under the default, list-loop and single-loop play modes; the second shows
 * interceptors rewriting a mode and an item before listeners hear the result, a throwing
 * interceptor being passed over, and release clearing the playlist.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine

import com.bytedance.ies.xelement.defaultimpl.player.engine.api.common.Callback2
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.FrameInfo
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayMode
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.PlayerInfoListener
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.Playlist
import com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist.VideoInterceptor
import com.bytedance.ies.xelement.defaultimpl.player.engine.control.PlayerFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The audio player's playlist side: play orders, interceptors, listeners. */
@RunWith(RobolectricTestRunner::class)
class PlayerFacadeTest {
    private val a = FrameInfo("a", "http://127.0.0.1/a.mp3")
    private val b = FrameInfo("b", "http://127.0.0.1/b.mp3")
    private val c = FrameInfo("c", "http://127.0.0.1/c.mp3")

    /**
     * Builds a fresh facade whose playlist starts at the given index.
     */
    private fun facade(index: Int) = PlayerFacade().apply { setPlaylist(Playlist(listOf(a, b, c), index)) }

    @Test
    fun playOrdersStepThroughThePlaylist() {
        val player = facade(2)
        assertSame(c, player.getCurrentItem())
        // Sequence stops at the ends.
        assertNull(player.getNextItem())
        // From the last index, 2, previous is b at index 1.
        assertSame(b, player.getPreviousItem())
        player.setPlayMode(PlayMode.LIST_LOOP)
        // Under LIST_LOOP, next from index 2 wraps to index 0, which is a.
        assertSame(a, player.getNextItem())
        // Picking an item moves the index to it (found by id), and the loop wraps backwards too.
        player.setCurrentItem(FrameInfo("a"), null)
        // The FrameInfo passed has no url, yet index becomes 0.
        assertEquals(0, player.getPlaylist()!!.index)
        // Previous from index 0 wraps to c at index 2.
        assertSame(c, player.getPreviousItem())
        player.setPlayMode(PlayMode.SINGLE_LOOP)
        // Under SINGLE_LOOP from index 0 there is no previous item, yet getNextItem still answers
        // b.
        assertFalse(player.hasPreviousItem())
        assertSame(b, player.getNextItem())
    }

    @Test
    fun interceptorsRewriteChangesAndListenersHearTheResult() {
        val player = PlayerFacade()
        val heard = ArrayList<String>()
        player.addListener(object : PlayerInfoListener {
            override fun setPlayMode(playMode: PlayMode) {
                heard.add("mode $playMode")
            }

            override fun setCurrentItem(item: FrameInfo?) {
                heard.add("item ${item?.id}")
            }
        })
        // Throws on every mode; the facade skips it and lets the next interceptor decide.
        player.addInterceptor(object : VideoInterceptor {
            override fun interceptPlayMode(playMode: PlayMode) = throw IllegalStateException("broken")
        })
        // Turns SINGLE_LOOP into LIST_LOOP and drops item c by returning null for it.
        player.addInterceptor(object : VideoInterceptor {
            override fun interceptPlayMode(playMode: PlayMode) =
                if (playMode == PlayMode.SINGLE_LOOP) PlayMode.LIST_LOOP else playMode

            override fun interceptItem(item: FrameInfo?, callback: Callback2?) = if (item?.id == "c") null else item
        })
        // SINGLE_LOOP is asked for, but it is stored and heard as LIST_LOOP.
        player.setPlayMode(PlayMode.SINGLE_LOOP)
        assertEquals(PlayMode.LIST_LOOP, player.getPlayMode())
        // A playlist starting at index 1 is heard as item b.
        player.setPlaylist(Playlist(listOf(a, b, c), 1))
        // A dropped item clears the current index.
        player.setCurrentItem(c, null)
        // c is dropped, so index is -1 and listeners hear item null, giving heard the order mode,
        // b, null.
        assertEquals(-1, player.getPlaylist()!!.index)
        assertEquals(listOf("mode LIST_LOOP", "item b", "item null"), heard)

        // release drops the playlist, so getPlaylist is null and there is no current item.
        player.release()
        assertNull(player.getPlaylist())
        assertFalse(player.hasCurrentItem())
    }
}
