/*
 * Checks TeenFeedPresenter2, the subscribed feed, with a signed-out account service registered
 * before each test. One test subscribes to an author through the profile API and loads a page by
 * cursor. It then counts new videos through SubscribeDotEvent posts caught on EventBus; disliking
 * one video must lower the next count by one. The other test shows that a refresh without an
 * account ends at refreshState -1 at once.
 */
package com.bytedance.ultraman.m_feed

import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.IAccountUserService
import com.bytedance.mivezo.account.api.IBindService
import com.bytedance.mivezo.account.api.ILoginService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.event.SubscribeDotEvent
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_feed.FeedTestSupport.hostFragment
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedPresenter2
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscribed feed: videos of followed authors and the new-content dot. */
@RunWith(RobolectricTestRunner::class)
class SubscribeFeedTest {

    /**
     * The account part has not landed: a signed-out account (the first one registered in a run is
     * kept by AccountProxyService, and the other test classes register signed-out ones too).
     */
    object SignedOut : IAccountService, IAccountUserService {
        /**
         * Both isLogin and getHasUid report this value.
         */
        val signedIn = false
        /**
         * A call for the login or bind service throws instead of answering.
         */
        override fun loginService(): ILoginService = throw UnsupportedOperationException()
        override fun userService(): IAccountUserService = this
        override fun bindService(): IBindService = throw UnsupportedOperationException()
        override fun hasInitialized() = true
        override fun tryInit() {}
        override fun getCurUser(): User? = null
        override fun delete(userId: String, mobile: String) {}
        /**
         * A user id is still returned while isLogin is false.
         */
        override fun getCurUserId(): String? = "1"
        override fun getCurUserMobile(): String? = null
        override fun updateCurUser(user: User) {}
        override fun isLogin() = signedIn
        override fun getHasUid() = signedIn
        override fun addUserChangeListener(listener: UserChangeListener) {}
        override fun removeUserChangeListener(listener: UserChangeListener) {}
    }

    /**
     * Records the count of every SubscribeDotEvent in order of arrival, once it is registered on
     * the default EventBus.
     */
    class DotCatcher {
        val counts = mutableListOf<Int>()

        @Subscribe
        fun onDot(event: SubscribeDotEvent) {
            counts.add(event.count)
        }
    }

    @Before
    fun setUp() {
        FeedTestSupport.useServer()
        // Registered again before every test; the cast picks the object's IAccountService role.
        ServiceManager.registerService(IAccountService::class.java, SignedOut as IAccountService)
    }

    @Test
    fun showsTheFollowedAuthorsVideosAndCountsTheUnseenOnes() {
        // The subscription finishes through blockingFirst before the feed loads, so the page holds
        // author 2001's videos.
        KyRetrofit.retrofit.create(TeenProfileApi::class.java).subscribeAuthor("sec_2001", 1).blockingFirst()
        val fragment = hostFragment()
        val vm = TeenBaseFeedFragmentVM.of(fragment)
        val presenter = TeenFeedPresenter2(fragment)

        // Pages by cursor; the first page is added to the (empty) list.
        presenter.loadMore2()
        waitFor { vm.loadMoreState().value != null }
        assertEquals(0, vm.loadMoreState().value)
        val list = vm.awemeList().value!!
        assertTrue(list.isNotEmpty())
        assertTrue(list.all { it.authorUid == "2001" })

        val catcher = DotCatcher()
        EventBus.getDefault().register(catcher)
        try {
            presenter.subscribeNew()
            waitFor { catcher.counts.size == 1 }
            // Kept for the next comparison: for example, 4 unseen must become 3 after one dislike.
            val unseen = catcher.counts[0]
            assertTrue(unseen > 0)
            // A watched video no longer counts as new.
            presenter.dislikeItem(list[0].aid)
            // The dislikeItem request is not awaited; the pause gives it time to reach the backend
            // before the next count.
            Thread.sleep(300)
            presenter.subscribeNew()
            waitFor { catcher.counts.size == 2 }
            assertEquals(unseen - 1, catcher.counts[1])
        } finally {
            // Unregistered in finally so the catcher gets no events from later tests.
            EventBus.getDefault().unregister(catcher)
        }
    }

    @Test
    fun withoutAnAccountTheFeedIsEmpty() {
        val fragment = hostFragment()
        val vm = TeenBaseFeedFragmentVM.of(fragment)
        TeenFeedPresenter2(fragment).refresh()
        // No wait: the state is already -1 when refresh returns.
        assertEquals(-1, vm.refreshState().value)
    }
}
