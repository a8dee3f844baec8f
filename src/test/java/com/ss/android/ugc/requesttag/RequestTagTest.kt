/*
 * Checks RequestTagManager: the tag value is empty before init. After init, the header is
 * x-tt-request-tag with value t=1;n=1. A later change of launch type reaches both the init
 * listener and DefaultTagSource.
 */
package com.ss.android.ugc.requesttag

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestTagTest {

    @Test
    fun tagCarriesTriggerAndNewUserAndFollowsLaunchType() {
        val manager = RequestTagManager.getInstance()
        assertEquals("", manager.getRequestTag(DefaultTagSource()).second)

        var launchType = 0
        val heard = ArrayList<Int>()
        // init gets true, a supplier that reads launchType live, and a listener that collects
        // every launch type it is told.
        manager.init(true, { launchType }, { heard.add(it) })
        assertEquals("x-tt-request-tag", manager.getRequestTag(DefaultTagSource()).first)
        assertEquals("t=1;n=1", manager.getRequestTag(DefaultTagSource()).second)

        launchType = 2
        manager.getRequestTag(DefaultTagSource())
        // Only 2 is heard, not the initial 0.
        assertEquals(listOf(2), heard)
        assertEquals(2, DefaultTagSource().launchType())
    }
}
