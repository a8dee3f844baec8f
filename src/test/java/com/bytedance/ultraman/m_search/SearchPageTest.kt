/*
 * Tests TeenSearchActivity against TestBackend under Robolectric. Each test opens the page with an
 * intent carrying a RequestParamProxy under "key_search_request_param": with a keyword, the page
 * opens on the result tabs, and without one, on the history and guess words. Server answers arrive
 * later, so the tests poll with SearchTestSupport.waitFor, re-running layout where lists must bind
 * new rows. Checks cover the visible texts of each result tab, paging of the video list, the fit
 * of the tab labels, the geometry of a user row, the AppLog event a follow tap reports, and taps
 * on the middle page.
 */
package com.bytedance.ultraman.m_search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import backend.TestBackend
import com.bytedance.applog.AppLog
import com.bytedance.applog.IEventObserver
import com.bytedance.ultraman.m_search.activity.TeenSearchActivity
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_search.fragment.TeenSearchResultFeedFragment
import com.bytedance.ultraman.m_search.fragment.TeenSearchResultUserFragment
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryManager
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.search.RequestParamProxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.bytedance.ultraman.uikits.widgets.tablayout.DmtTabLayout
import testing.Finger
import testing.boundsInWindow

/** The search page: opened with a keyword each result tab shows what the server found; without one, the history. */
@RunWith(RobolectricTestRunner::class)
class SearchPageTest {

    /**
     * A view that is not VISIBLE adds nothing, and neither does anything under it, so hidden
     * pages' texts are left out. Blank texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps go through Finger, so they arrive as touch input rather than a direct performClick.
     */
    private fun tap(view: View) = Finger.tap(view)

    /** The search page opened on the results for the keyword ("dino"), as the app's search box opens it. */
    private fun openResults(keyword: String = "dino"): TeenSearchActivity {
        // enterFrom "explore" plus a keyword make the activity start on the results, not the
        // middle page.
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenSearchActivity::class.java)
            .putExtra("key_search_request_param", RequestParamProxy(enterFrom = "explore", keyword = keyword))
        return Robolectric.buildActivity(TeenSearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun searchShowsResultsInEachTab() {
        // The test backend must be selected before the activity is built, so the first search goes
        // to it.
        TestBackend.use()
        val activity = openResults()
        val pager = activity.findViewById<ViewPager>(R.id.teenSearchViewPager)
        val root = activity.window.decorView

        // Each call measures and lays out the whole window at exactly 1080 x 2400 before reading
        // texts, so rows that arrived since the last poll get bound.
        fun shows(text: String): Boolean {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            return texts(pager).contains(text)
        }

        // The first tab lists the matching videos by their titles.
        SearchTestSupport.waitFor { shows("Dinosaur Adventures episode 1: the big egg") }
        assertTrue(texts(pager).toString(), shows("Dinosaur Adventures episode 1: the big egg"))

        // Tab 1 shows results by title, and tab 2 holds the users list.
        pager.currentItem = 1
        SearchTestSupport.waitFor { shows("Dinosaur Adventures") }
        assertTrue(texts(pager).toString(), shows("Dinosaur Adventures"))

        // The users tab: the matching user's row, with its subscribe button.
        pager.currentItem = 2
        // The result pages are children of the activity's fragments, one level down, so the search
        // flattens each child fragment manager.
        val users = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TeenSearchResultUserFragment }.requireView()
        // The subscribe label is read from resources, so the check follows whatever string the app
        // defines.
        val subscribe = activity.getString(SearchResourceIds.StringResources.ky_uikit_profile_subscribe)
        // Both conditions are needed: the pager must show the name, and the users fragment's own
        // view must hold it.
        SearchTestSupport.waitFor { shows("Dino Park") && "Dino Park" in texts(users) }
        assertTrue(texts(users).toString(), texts(users).containsAll(listOf("Dino Park", subscribe)))
    }

    @Test
    fun theLastPageOfVideosAlsoReachesTheListTheDetailPageShares() {
        TestBackend.use()
        // The keyword "the" matches 13 videos on the test server, more than one page of 10.
        val activity = openResults("the")
        val feed = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TeenSearchResultFeedFragment }
        // The feed fragment's view model is the list the test treats as shared with the detail
        // page.
        val shared = TeenBaseFeedFragmentVM.of(feed)
        // 13 videos say "the": a first page of 10, then the detail page asks for the last 3.
        SearchTestSupport.waitFor { shared.awemeList().value?.size == 10 }
        // Setting the trigger to true asks for the next page. A load-more state of -1 is awaited
        // as the end, and by then the list holds 10 + 3 = 13.
        shared.loadMoreTrigger().value = true
        SearchTestSupport.waitFor { shared.loadMoreState().value == -1 }
        assertEquals(13, shared.awemeList().value?.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real glyph widths
    fun eachResultTabShowsItsWholeLabelOnOneLine() {
        TestBackend.use()
        val activity = openResults()
        val tabs = activity.findViewById<DmtTabLayout>(R.id.resultTabLayout)
        // The labels have no layout to measure until the tab strip is shown and has a width.
        SearchTestSupport.waitFor { tabs.isShown && tabs.width > 0 }
        // The selected tab is padded wider than the others: each label checked with each tab selected.
        for (selected in 0 until tabs.tabCount) {
            // Selecting a tab changes its padding, so 100 ms of idle lets that relayout finish
            // before the labels are read.
            tabs.getTabAt(selected)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            for (i in 0 until tabs.tabCount) {
                val label = tabs.getTabViewAt(i)!!.findViewById<TextView>(android.R.id.text1)
                val text = label.text.toString()
                // The label must have one line, no ellipsis on that line, and a content width of
                // at least the measured text width rounded up. For example, a text measuring 97.3
                // px needs at least 98 px between the paddings.
                assertTrue("$text (tab $selected selected): ${label.layout.lineCount} lines, ${label.width} px wide",
                    label.layout.lineCount == 1 && label.layout.getEllipsisCount(0) == 0 &&
                        label.width - label.totalPaddingLeft - label.totalPaddingRight >= Math.ceil(label.paint.measureText(text).toDouble()).toInt())
                val at = boundsInWindow(label)
                // Each label's window bounds must stay within 0 and the strip's width.
                assertTrue("$text at ${at.left}..${at.right}", at.left >= 0 && at.right <= tabs.width)
            }
        }
    }

    @Test
    fun aUsersRowHoldsAvatarNameAndButtonSideBySideAndTheButtonAnswersAFinger() {
        TestBackend.use()
        val activity = openResults()
        // Jump straight to the users tab without animation.
        activity.findViewById<ViewPager>(R.id.teenSearchViewPager).setCurrentItem(2, false)
        // The fragment is looked up again on each call, because its view may not exist yet when
        // the lambda is made.
        val users = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is TeenSearchResultUserFragment }.requireView() }
        // The test waits until the name is shown and laid out with a width, so the bounds compared
        // below are real.
        SearchTestSupport.waitFor { users().findViewById<TextView>(R.id.teen_search_name)?.let { it.isShown && it.width > 0 } == true }
        val avatar = users().findViewById<View>(R.id.teen_search_avatar)
        val name = users().findViewById<TextView>(R.id.teen_search_name)
        val button = users().findViewById<TextView>(R.id.teen_search_subscribe)
        assertEquals("Dino Park", name.text.toString())
        // Side by side: avatar, then the name, then the button, on one line.
        assertTrue(boundsInWindow(avatar).right <= boundsInWindow(name).left && boundsInWindow(name).right <= boundsInWindow(button).left)
        // The button's and the avatar's vertical spans overlap, which is what puts them on one
        // line.
        assertTrue(boundsInWindow(button).top < boundsInWindow(avatar).bottom && boundsInWindow(avatar).top < boundsInWindow(button).bottom)
        // A finger's tap on the button's label asks to follow the user.
        val reported = mutableListOf<String>()
        // Only onEventV3 records anything, as the event name joined to its "enter_method". The
        // expected entry is "follow:follow_button".
        val observer = object : IEventObserver {
            override fun onEvent(c: String?, t: String?, l: String?, v: Long, e: Long, j: String?) {}
            override fun onEventV3(event: String, params: JSONObject) { reported.add(event + ":" + params.optString("enter_method")) }
        }
        // The observer is removed in finally, so even a failed wait does not leave it attached to
        // AppLog for later tests.
        AppLog.addEventObserver(observer)
        try {
            tap(button)
            SearchTestSupport.waitFor { "follow:follow_button" in reported }
        } finally {
            AppLog.removeEventObserver(observer)
        }
        assertTrue(reported.toString(), "follow:follow_button" in reported)
    }

    @Test
    fun middlePageShowsHistoryAndGuessWordsWhoseIconsAndWordsAnswerAFinger() {
        TestBackend.use()
        // The history is emptied and then given one word, so "rockets" is the only history entry.
        TeenSearchHistoryManager.clearHistory()
        TeenSearchHistoryManager.addHistory(TeenSearchHistory("rockets"))
        // With no keyword in the params, the page opens on the middle page.
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenSearchActivity::class.java)
            .putExtra("key_search_request_param", RequestParamProxy(enterFrom = "explore"))
        val activity = Robolectric.buildActivity(TeenSearchActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The first shown TextView with exactly this text and a laid-out width. Subtrees that are
        // not shown are skipped whole.
        fun label(text: String, view: View = root): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text && view.width > 0 -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { label(text, view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // The history leaves room for the guess words under it, inside the window.
        SearchTestSupport.waitFor { label("rockets") != null && label("panda") != null }
        assertNotNull(label("rockets"))
        val panda = label("panda")!!
        // The guess word "panda" must end within the window's height, below the history.
        assertTrue(boundsInWindow(panda).bottom <= root.height)

        // The refresh icon shows, and a tap on it asks the server for guess words again.
        val search = TeenSearchViewModel.getViewModel(activity)
        var answers = 0
        // observeForever also delivers the current value if one is already set. That is why before
        // is read after registering, so only the answers to the refresh tap count.
        search.guessWordsLive.observeForever { answers++ }
        val refresh = activity.findViewById<ImageView>(R.id.itemChangeGuessWord)
        assertNotNull(refresh.drawable)
        val before = answers
        tap(refresh)
        SearchTestSupport.waitFor { answers > before }
        assertTrue(answers > before)

        // A tap on a word searches it.
        tap(label("panda")!!)
        // A tap on a guess word puts the word in the search params as their keyword.
        assertEquals("panda", search.searchParamsLive.value?.keyword)

        // The back arrow shows, and a tap on it leaves the results, then the page.
        val back = activity.findViewById<ImageView>(R.id.teenSearchCancel)
        assertNotNull(back.drawable)
        // The first tap on the back arrow leaves the results, and the second finishes the
        // activity.
        tap(back)
        tap(back)
        assertTrue(activity.isFinishing)
    }
}
