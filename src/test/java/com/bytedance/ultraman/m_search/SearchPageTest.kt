package com.bytedance.ultraman.m_search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import backend.TestBackend
import com.bytedance.ultraman.m_search.activity.TeenSearchActivity
import com.bytedance.ultraman.m_search.fragment.TeenSearchResultUserFragment
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryManager
import com.bytedance.ultraman.search.RequestParamProxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search page: opened with a keyword each result tab shows what the server found; without one, the history. */
@RunWith(RobolectricTestRunner::class)
class SearchPageTest {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchShowsResultsInEachTab() {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenSearchActivity::class.java)
            .putExtra("key_search_request_param", RequestParamProxy(enterFrom = "explore", keyword = "dino"))
        val activity = Robolectric.buildActivity(TeenSearchActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.teenSearchViewPager)
        val root = activity.window.decorView

        fun shows(text: String): Boolean {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            return texts(pager).contains(text)
        }

        SearchTestSupport.waitFor { shows("Dinosaur Adventures episode 1: the big egg") }
        assertTrue(texts(pager).toString(), shows("Dinosaur Adventures episode 1: the big egg"))

        pager.currentItem = 1
        SearchTestSupport.waitFor { shows("Dinosaur Adventures") }
        assertTrue(texts(pager).toString(), shows("Dinosaur Adventures"))

        // The users tab: the matching user's row, with its subscribe button.
        pager.currentItem = 2
        val users = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TeenSearchResultUserFragment }.requireView()
        val subscribe = activity.getString(SearchResourceIds.StringResources.ky_uikit_profile_subscribe)
        SearchTestSupport.waitFor { shows("Dino Park") && "Dino Park" in texts(users) }
        assertTrue(texts(users).toString(), texts(users).containsAll(listOf("Dino Park", subscribe)))
    }

    @Test
    fun middlePageShowsTheHistory() {
        TestBackend.use()
        TeenSearchHistoryManager.clearHistory()
        TeenSearchHistoryManager.addHistory(TeenSearchHistory("rockets"))
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenSearchActivity::class.java)
            .putExtra("key_search_request_param", RequestParamProxy(enterFrom = "explore"))
        val root = Robolectric.buildActivity(TeenSearchActivity::class.java, intent).setup().get().window.decorView
        fun shown(): List<String> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            return texts(root)
        }
        SearchTestSupport.waitFor { "rockets" in shown() }
        assertTrue(shown().toString(), "rockets" in shown())
    }
}
