/*
 * Calls TeenProfileApi directly with blockingFirst against a BackendServer started once for the
 * class on a free port, and checks the server's answers and the state they change. All tests of
 * the class share that server, so tests that subscribe or block undo it at their end. The
 * following-list test depends on this, since it expects exactly the three authors it subscribed.
 * The one view-model test waits with awaitMain, because that code answers on IO and then posts to
 * the main looper.
 */
package com.bytedance.ultraman.m_profile

import android.os.Looper
import backend.BackendServer
import com.bytedance.mivezo.m_profile.author.TeenProfileAuthorViewModel
import com.bytedance.mivezo.basemodel.UserUpdateRequest
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile part's server calls (TeenProfileApi) against the replacement backend: the signed-in
 * user's profile, an author's works, subscribing and blocking, the following list by pages, and
 * profile editing.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileApiTest {

    companion object {
        /**
         * A getter, so each use reads TeenProfileApi.api at that moment instead of once.
         */
        private val api get() = TeenProfileApi.api

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, and KyRetrofit is pointed at the resulting
            // base URL before any test runs.
            KyRetrofit.setHost(BackendServer().start(0).baseUrl())
        }
    }

    /** Runs the main looper until the condition holds (the calls answer on io, then main). */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Stops on the condition or after 20 s; the final assert turns a timeout into a failed
        // condition.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun authorProfileLoadsTheAuthorAndItsSubscription() {
        val viewModel = TeenProfileAuthorViewModel()
        viewModel.refreshUser()
        // Without a sec user id set, the refresh leaves user null.
        assertNull(viewModel.user.value)
        api.subscribeAuthor("sec_2006", 1).blockingFirst()
        viewModel.setSecUserId("sec_2006")
        viewModel.refreshUser()
        awaitMain { viewModel.user.value != null }
        assertEquals("2006", viewModel.user.value!!.uid)
        assertEquals(1, viewModel.user.value!!.minorSubscribeStatus)
        // Undone so later tests start with no subscription to 2006.
        api.subscribeAuthor("sec_2006", 0).blockingFirst()
    }

    @Test
    fun authorSubscribeUnsubscribeAndBlock() {
        val author = api.getUserOther("sec_2002").blockingFirst().user!!
        assertEquals(0, author.minorSubscribeStatus)
        val works = api.getWorkList("sec_2002", 0, 12).blockingFirst()
        assertTrue(works.awemeList!!.isNotEmpty())
        assertTrue(works.awemeList!!.all { it.author?.uid == "2002" })

        // Each change is read back with a fresh getUserOther: 1 means subscribed, 0 not.
        assertTrue(api.subscribeAuthor("sec_2002", 1).blockingFirst().isSuccess)
        assertEquals(1, api.getUserOther("sec_2002").blockingFirst().user!!.minorSubscribeStatus)
        assertTrue(api.subscribeAuthor("sec_2002", 0).blockingFirst().isSuccess)
        assertEquals(0, api.getUserOther("sec_2002").blockingFirst().user!!.minorSubscribeStatus)

        // Blocking a subscribed author ends the subscription.
        api.subscribeAuthor("sec_2002", 1).blockingFirst()
        assertTrue(api.blockAuthor("sec_2002", 1).blockingFirst().isSuccess)
        val blocked = api.getUserOther("sec_2002").blockingFirst().user!!
        assertEquals(1, blocked.minorBlockStatus)
        assertEquals(0, blocked.minorSubscribeStatus)
        // Unblocked so 2002 is back to its starting state; the unknown sec id below must fail
        // instead of creating a subscription.
        api.blockAuthor("sec_2002", 0).blockingFirst()
        assertFalse(api.subscribeAuthor("sec_nobody", 1).blockingFirst().isSuccess)
    }

    @Test
    fun followingListPagesAndCountsOnMyProfile() {
        for (uid in listOf("2003", "2004", "2005")) {
            api.subscribeAuthor("sec_$uid", 1).blockingFirst()
        }
        // Cursor paging with a count of 2: three subscriptions give [2003, 2004] with hasMore 1,
        // then, from the returned cursor, [2005] with hasMore 0.
        val first = api.getSubscribeList(0, 2).blockingFirst()
        assertEquals(listOf("2003", "2004"), first.subscribingList!!.map { it.uid })
        assertEquals(1, first.hasMore)
        val second = api.getSubscribeList(first.cursor, 2).blockingFirst()
        assertEquals(listOf("2005"), second.subscribingList!!.map { it.uid })
        assertEquals(0, second.hasMore)

        val me = api.getTeenProfile().blockingFirst().user!!
        assertEquals("1", me.uid)
        // The count on the user's own profile must match the three subscriptions made above.
        assertEquals(3, me.minorSubscribingCount)
        for (uid in listOf("2003", "2004", "2005")) {
            api.subscribeAuthor("sec_$uid", 0).blockingFirst()
        }
    }

    @Test
    fun profileEditKeepsNameAvatarAgeAndRefusesAnEmptyName() {
        val avatars = api.getAvatarList().blockingFirst().avatarList!!
        assertEquals(6, avatars.size)
        // The third preset's uri must then appear in the avatar thumbnail's first url.
        val avatarUri = avatars[2].uri
        val saved = api.updateUser(UserUpdateRequest(nickname = "Moon", avatarUri = avatarUri, gender = 2, age = "45"))
            .blockingFirst()
        assertTrue(saved.isSuccess)
        val me = api.getTeenProfile().blockingFirst().user!!
        assertEquals("Moon", me.nickname)
        assertEquals(2, me.gender)
        // The age goes in as the string "45" and comes back as the number 45.
        assertEquals(45, me.age)
        assertTrue(me.avatarThumb!!.urlList!![0].contains("preset3"))

        // A name of only a space is refused and the earlier name stays; the accepted edit above is
        // not undone.
        assertFalse(api.updateUser(UserUpdateRequest(nickname = " ")).blockingFirst().isSuccess)
        assertEquals("Moon", api.getTeenProfile().blockingFirst().user!!.nickname)
    }
}
