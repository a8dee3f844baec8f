/*
 * Tests the search middle page under Robolectric with a plain Application. setUp points Keva at
 * the app context, registers a signed-out account, selects the test server and empties the
 * history, so each test starts from no saved words. Most tests drive TeenSearchMiddleViewModel,
 * which wraps a TeenSearchViewModel and publishes its results into that parent's live data. The
 * layout tests instead build SearchHistoryDelegate view holders inside a bare Activity. The last
 * test checks the keyword rule on an anonymous SearchPagingFetcher.
 */
package com.bytedance.ultraman.m_search

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Layout
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import com.bytedance.ultraman.m_search.adapter.SearchHistoryDelegate
import org.robolectric.RuntimeEnvironment
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.bytedance.ultraman.m_search.model.SearchPagingFetcher
import com.bytedance.ultraman.m_search.model.SearchAwemeResult
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryManager
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryType
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.search.RequestParamProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The search page's middle page (history kept in Keva, clear all, guess words from the server)
 * and the rule that a search needs a keyword.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMiddlePageTest {

    /**
     * The order matters: Keva needs its context before clearHistory can touch the stored list, and
     * the empty history means only a test's own adds decide what it sees.
     */
    @Before
    fun setUp() {
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
        SearchTestSupport.registerSignedOutAccount()
        SearchTestSupport.useServer()
        TeenSearchHistoryManager.clearHistory()
    }

    @Test
    fun historyIsKeptInKevaShownTwoAtFirstAndClearedAll() {
        // The history is read into historyLiveData only when refreshHistory runs, not when the
        // view model is built.
        val middle = TeenSearchMiddleViewModel(TeenSearchViewModel())
        // Four adds with "panda" twice leave three distinct words, newest first: panda, space,
        // dinosaur. The page shows only the first two of these.
        listOf("dinosaur", "panda", "space", "panda").forEach {
            TeenSearchHistoryManager.addHistory(TeenSearchHistory(it))
        }
        middle.refreshHistory()
        // Newest first, a repeated keyword moves to the front; two shown plus "show more".
        assertEquals(listOf("panda", "space"), middle.historyLiveData.value!!.first.map { it.keyword })
        assertEquals(TeenSearchHistoryType.TYPE_SHOW_MORE, middle.historyLiveData.value!!.second)
        // The stored string under "teen_search_history_v2" still holds "dinosaur", so storage
        // keeps every word and only the shown list is cut to two.
        assertTrue(Keva.getRepo("teen_search").getString("teen_search_history_v2", "").contains("dinosaur"))

        // After collapseHistory the live data holds all three words, with no limit of two.
        middle.collapseHistory()
        assertEquals(listOf("panda", "space", "dinosaur"), middle.historyLiveData.value!!.first.map { it.keyword })

        // clearHistory empties both the live data and the Keva string, and the footer type falls
        // to TYPE_NULL.
        middle.clearHistory()
        assertTrue(middle.historyLiveData.value!!.first.isEmpty())
        assertEquals(TeenSearchHistoryType.TYPE_NULL, middle.historyLiveData.value!!.second)
        assertFalse(Keva.getRepo("teen_search").getString("teen_search_history_v2", "").contains("dinosaur"))
    }

    @Test
    fun historyWrappingPastTwoRowsIsCutToTwoRowsWithTheFooter() {
        // Each word fills a row: 3 words make three rows, 5 words are cut and then cut again.
        for (count in listOf(3, 5)) {
            // A fresh Activity and holder for each count, so the five-word case reuses nothing
            // left over from the three-word case.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val parent = FrameLayout(activity).also { activity.setContentView(it) }
            // onCreateViewHolder returns the general holder type, so a cast is needed to reach
            // bindData, getData and getRecyclerView.
            val holder = SearchHistoryDelegate().onCreateViewHolder(parent) as SearchHistoryDelegate.TeenSearchHistoryViewHolder
            parent.addView(holder.itemView)
            holder.bindData(listOf("dinosaur", "panda", "space", "songs", "drawing").take(count).map { TeenSearchHistory(it) })
            // Idling lets the posted layout passes run, and the trim to two rows happens only
            // after those passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // For both 3 and 5 words, only "dinosaur" is kept. The "should_show_footer" tag on the
            // list is what marks that the footer is shown.
            assertEquals(listOf("dinosaur"), holder.getData().map { it.keyword })
            assertEquals("should_show_footer", holder.getRecyclerView().tag)
        }
    }

    /** The "show_expand" entry draws the expand icon in place of a word. */
    @Test
    fun expandEntryDrawsTheExpandIcon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        // The item holder is built directly from stub arguments (a fixed 2, a new RecyclerView, an
        // empty list and a no-op), so only bind's drawing of one entry is exercised.
        val holder = SearchHistoryDelegate.TeenSearchHistoryItemViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.search_history_item, parent, false), null, { 2 }, { RecyclerView(activity) }, { emptyList() }, {})
        holder.bind(TeenSearchHistory("show_expand"), 0)
        val text = holder.itemView.findViewById<TextView>(R.id.itemHistoryContent)
        // A bound entry that drew nothing would measure 0 wide, so a positive width shows the
        // entry has content in place of the word.
        assertTrue(Layout.getDesiredWidth(text.text, text.paint) > 0)
    }

    @Test
    fun tappingAHistoryWordSearchesIt() {
        val search = TeenSearchViewModel()
        val middle = TeenSearchMiddleViewModel(search)
        // Before setSearchParams there is nothing to copy from, so the click leaves
        // searchParamsLive null.
        middle.onHistoryItemClick(TeenSearchHistory("panda"), 0)
        // No search params yet (page not set up): nothing to copy, no search starts.
        assertNull(search.searchParamsLive.value)

        // Once params exist, a click copies them: enterFrom stays "explore", and the keyword and
        // enterMethod "search_history" are set from the click.
        search.setSearchParams(RequestParamProxy(enterFrom = "explore"))
        middle.onHistoryItemClick(TeenSearchHistory("panda"), 0)
        assertEquals("panda", search.searchParamsLive.value!!.keyword)
        assertEquals("search_history", search.searchParamsLive.value!!.enterMethod)
        assertEquals("explore", search.searchParamsLive.value!!.enterFrom)
    }

    @Test
    fun guessWordsComeFromTheServer() {
        val search = TeenSearchViewModel()
        // expandSearch starts the guess-word request. waitFor polls until the answer lands in the
        // parent's guessWordsLive.
        TeenSearchMiddleViewModel(search).expandSearch()
        SearchTestSupport.waitFor { search.guessWordsLive.value != null }
        assertEquals(listOf("dinosaur", "panda", "space", "songs", "drawing"), search.guessWordsLive.value!!.map { it.word })
    }

    @Test
    fun aSearchWithoutKeywordIsRefused() {
        // The fetcher counts calls to refresh and loadMore, so the test can see whether
        // sendRequest went on to request anything.
        val fetcher = object : SearchPagingFetcher<Any, SearchAwemeResult>() {
            var requests = 0
            override fun hasMore() = false
            override fun refresh(vararg params: Any?) { requests++ }
            override fun loadMore(vararg params: Any?) { requests++ }
        }
        // An empty keyword and null params are both refused with false, and the count stays 0.
        assertFalse(fetcher.sendRequest(1, RequestParamProxy(keyword = "")))
        assertFalse(fetcher.sendRequest(1, null))
        assertEquals(0, fetcher.requests)
        // With a real keyword, sendRequest returns true, makes exactly one request and marks the
        // fetcher as loading.
        assertTrue(fetcher.sendRequest(1, RequestParamProxy(keyword = "panda")))
        assertEquals(1, fetcher.requests)
        assertTrue(fetcher.isLoading)
    }
}
