/*
 * Builds the Discover page inside a bare FragmentActivity against the test backend and checks what
 * the home tab shows. That is the channel tabs, the album grid with the recently watched block
 * first, and where an album card and the search icon lead. The first test reaches the page class
 * through the discovery service, as the home tab does; the second adds DiscoveryFragment directly.
 * Both add the page through addPage, so the first channel requests finish inside the commit. The
 * tests then lay out the grid and poll its text until the server's data is bound.
 */
package com.bytedance.ultraman.m_discovery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.i_descovery.IDiscoveryService
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_album_feed.api.TeenAlbumApi
import com.bytedance.ultraman.m_discovery.ui.fragment.DiscoverRecommendFragment
import com.bytedance.ultraman.m_search.SearchTestSupport
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_discovery.ui.fragment.DiscoveryFragment
import com.bytedance.ultraman.search.RequestParamProxy

/** The Discover page as the home tab gets it: channel tabs, recently watched and the album grid. */
@RunWith(RobolectricTestRunner::class)
class DiscoverPageTest {

    /**
     * Gathers the text of every TextView under a view, depth first, so cards can be found by what
     * they read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Adds the page with its channel requests answered in place. The page asks for its channels
     * twice as it starts (the load in onViewCreated and the first value of showEmptyLiveData); an
     * answer that comes after the 400 ms hold rebuilds the pages after the Constants event that
     * starts their loads, so on a loaded machine the page could end up never loading.
     */
    private fun addPage(activity: FragmentActivity, page: Fragment) {
        // With the IO scheduler on trampoline, the requests made during commitNow run on the
        // calling thread and finish before it returns. Resetting in finally restores the default
        // schedulers even when the commit throws.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun discoverPageShowsChannelsRecentlyWatchedAndAlbumsFromTheServer() {
        TestBackend.use()
        SearchTestSupport.registerProfileOfAge(6)
        // A play record for a4 at episode 2 gives the recently watched block an album to show.
        KyRetrofit.retrofit.create(TeenAlbumApi::class.java).updatePlayRecord("a4", null, 2, 20, false).blockingFirst()

        // the home tab finds the page through the service it looks up
        val pageClass = ServiceManager.getService(IDiscoveryService::class.java)!!.provideDiscoverFragmentClass()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        addPage(activity, pageClass.newInstance())

        val tabs = activity.findViewById<TabLayout>(R.id.materialTab)
        SearchTestSupport.waitFor { tabs.tabCount == 3 }
        assertEquals(listOf("Cartoons", "Science", "Music"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The recommend child is looked up under the activity's first fragment. single throws if
        // there is none or more than one.
        val recommend = activity.supportFragmentManager.fragments.first()
            .childFragmentManager.fragments.filterIsInstance<DiscoverRecommendFragment>().single()
        val grid = recommend.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        SearchTestSupport.waitFor {
            // Measured and laid out on every poll, so rows bound since the last check become child
            // views that texts can read.
            grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
            texts(grid).contains("Dinosaur Adventures") && grid.adapter!!.getItemViewType(0) == 3
        }
        val shown = texts(grid)
        assertTrue(shown.toString(), shown.containsAll(listOf("Dinosaur Adventures", "Panda Family")))
        // the recently watched block sits above the grid
        assertEquals(3, grid.adapter!!.getItemViewType(0))
    }

    @Test
    fun tappingAnAlbumOpensItsPlayerAndTheSearchIconOpensSearch() {
        TestBackend.use()
        SearchTestSupport.registerProfileOfAge(6)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        addPage(activity, DiscoveryFragment())
        val page = activity.supportFragmentManager.fragments.first()
        SearchTestSupport.waitFor { page.childFragmentManager.fragments.isNotEmpty() }
        val grid = page.childFragmentManager.fragments.filterIsInstance<DiscoverRecommendFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        SearchTestSupport.waitFor {
            grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
            texts(grid).contains("Panda Family")
        }
        // The child whose text includes the title is clicked; first throws if no such card is laid
        // out.
        val card = (0 until grid.childCount).map { grid.getChildAt(it) }.first { texts(it).contains("Panda Family") }
        card.performClick()
        // The click starts the album player with the album's info and the explore entry source,
        // both read back from the started intent.
        val album = shadowOf(activity).nextStartedActivity
        assertEquals("a4", (album.getSerializableExtra("album_info") as TeenAlbumInfo).albumId)
        assertEquals("explore", album.getStringExtra("enter_from"))

        // The search icon must have a drawable before its click is tried.
        assertNotNull(activity.findViewById<ImageView>(R.id.discoverySearchImg).drawable)
        activity.findViewById<View>(R.id.discoverySearchImg).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals("com.bytedance.ultraman.m_search.activity.TeenSearchActivity", search.component!!.className)
        assertEquals("explore", (search.getSerializableExtra("key_search_request_param") as RequestParamProxy).subTabName)
    }
}
