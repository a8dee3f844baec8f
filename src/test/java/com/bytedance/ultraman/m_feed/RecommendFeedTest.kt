/*
 * Checks the recommend feed's paging through TeenFeedPresenter into a host fragment's view model.
 * A refresh fills the list with one page and sets refreshState to 0. loadMore2 then appends the
 * next page, sets loadMoreState to 0 and leaves the first page in place.
 */
package com.bytedance.ultraman.m_feed

import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_feed.FeedTestSupport.hostFragment
import com.bytedance.ultraman.m_feed.FeedTestSupport.waitFor
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recommend feed: pages of /ky/app/v1/feed/ loaded into the page's view model. */
@RunWith(RobolectricTestRunner::class)
class RecommendFeedTest {

    @Before
    fun setUp() = FeedTestSupport.useServer()

    @Test
    fun refreshShowsAPageAndLoadMoreAppendsTheNextPage() {
        val fragment = hostFragment()
        val vm = TeenBaseFeedFragmentVM.of(fragment)
        val presenter = TeenFeedPresenter(fragment)

        presenter.refresh()
        // Waits for any state and then checks it is 0, so a failure shows the wrong state instead
        // of a timeout.
        waitFor { vm.refreshState().value != null }
        assertEquals(0, vm.refreshState().value)
        val first = vm.awemeList().value!!
        assertEquals(6, first.size)
        assertTrue(first.all { it.teenVideo == 1 })

        vm.currentPosition().value = 2
        presenter.loadMore2()
        waitFor { vm.loadMoreState().value != null }
        assertEquals(0, vm.loadMoreState().value)
        val list = vm.awemeList().value!!
        // The first six items keep their order, and a size of 12 means exactly one page of 6 was
        // appended.
        assertEquals(first.map { it.aid }, list.subList(0, 6).map { it.aid })
        assertEquals(12, list.size)
        // The server's next page (its load index moved on), not the first one again.
        assertTrue(list[6].aid != first[0].aid)
    }
}
