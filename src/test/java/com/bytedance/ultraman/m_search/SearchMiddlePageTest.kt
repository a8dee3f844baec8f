/*
 * Tests the search middle page's view model and the paging fetcher without any UI. Before each
 * test, Keva gets the application context, a signed-out account and the test server are set up,
 * and history is cleared, so every test starts empty. History is written through
 * TeenSearchHistoryManager and read back both from TeenSearchMiddleViewModel's LiveData and from
 * the raw Keva repo. Guess words arrive asynchronously and are awaited with
 * SearchTestSupport.waitFor.
 */
package com.bytedance.ultraman.m_search

import android.app.Application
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search page's middle page (history kept in Keva, clear all, guess words from the server)
 * and the rule that a search needs a keyword.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchMiddlePageTest {

    @Before
    fun setUp() {
        // The context is set before clearHistory below first touches the store.
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
        SearchTestSupport.registerSignedOutAccount()
        SearchTestSupport.useServer()
        TeenSearchHistoryManager.clearHistory()
    }

    @Test
    fun historyIsKeptInKevaShownTwoAtFirstAndClearedAll() {
        val middle = TeenSearchMiddleViewModel(TeenSearchViewModel())
        // Four adds with panda twice leave three distinct keywords: panda, space, dinosaur.
        listOf("dinosaur", "panda", "space", "panda").forEach {
            TeenSearchHistoryManager.addHistory(TeenSearchHistory(it))
        }
        middle.refreshHistory()
        // Newest first, a repeated keyword moves to the front; two shown plus "show more".
        assertEquals(listOf("panda", "space"), middle.historyLiveData.value!!.first.map { it.keyword })
        assertEquals(TeenSearchHistoryType.TYPE_SHOW_MORE, middle.historyLiveData.value!!.second)
        // The stored string holds every keyword, including dinosaur, which is not among the two
        // shown.
        assertTrue(Keva.getRepo("teen_search").getString("teen_search_history_v2", "").contains("dinosaur"))

        middle.collapseHistory()
        // After collapseHistory the LiveData lists all three stored keywords in the same order.
        assertEquals(listOf("panda", "space", "dinosaur"), middle.historyLiveData.value!!.first.map { it.keyword })

        middle.clearHistory()
        assertTrue(middle.historyLiveData.value!!.first.isEmpty())
        assertEquals(TeenSearchHistoryType.TYPE_NULL, middle.historyLiveData.value!!.second)
        // Clearing empties the Keva entry as well as the LiveData.
        assertFalse(Keva.getRepo("teen_search").getString("teen_search_history_v2", "").contains("dinosaur"))
    }

    @Test
    fun tappingAHistoryWordSearchesIt() {
        val search = TeenSearchViewModel()
        val middle = TeenSearchMiddleViewModel(search)
        middle.onHistoryItemClick(TeenSearchHistory("panda"), 0)
        // No search params yet (page not set up): nothing to copy, no search starts.
        assertNull(search.searchParamsLive.value)

        search.setSearchParams(RequestParamProxy(enterFrom = "explore"))
        middle.onHistoryItemClick(TeenSearchHistory("panda"), 0)
        // The click copies the earlier params, keeping enterFrom, and sets the keyword and an
        // enterMethod of search_history.
        assertEquals("panda", search.searchParamsLive.value!!.keyword)
        assertEquals("search_history", search.searchParamsLive.value!!.enterMethod)
        assertEquals("explore", search.searchParamsLive.value!!.enterFrom)
    }

    @Test
    fun guessWordsComeFromTheServer() {
        val search = TeenSearchViewModel()
        TeenSearchMiddleViewModel(search).expandSearch()
        SearchTestSupport.waitFor { search.guessWordsLive.value != null }
        // Words come back in the server's order.
        assertEquals(listOf("dinosaur", "panda", "space", "songs", "drawing"), search.guessWordsLive.value!!.map { it.word })
    }

    @Test
    fun aSearchWithoutKeywordIsRefused() {
        // A stub that only counts refresh and loadMore calls, so sendRequest's checks can be
        // observed without a network.
        val fetcher = object : SearchPagingFetcher<Any, SearchAwemeResult>() {
            var requests = 0
            override fun hasMore() = false
            override fun refresh(vararg params: Any?) { requests++ }
            override fun loadMore(vararg params: Any?) { requests++ }
        }
        // An empty keyword and null params are both refused, and neither reaches refresh or
        // loadMore.
        assertFalse(fetcher.sendRequest(1, RequestParamProxy(keyword = "")))
        assertFalse(fetcher.sendRequest(1, null))
        assertEquals(0, fetcher.requests)
        // A keyword is accepted and makes exactly one request.
        assertTrue(fetcher.sendRequest(1, RequestParamProxy(keyword = "panda")))
        assertEquals(1, fetcher.requests)
        // isLoading stays true after an accepted request, since the stub never completes it.
        assertTrue(fetcher.isLoading)
    }
}
