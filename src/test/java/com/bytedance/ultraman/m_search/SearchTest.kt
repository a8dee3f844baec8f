/*
 * Checks the search page's middle page, which holds the saved history and the server's guess
 * words, and also a user search, each against its own backend. setUp starts a BackendServer for
 * every test and points KyRetrofit at it, and tearDown stops it. Results arrive asynchronously, so
 * each test polls with waitFor, which runs the main looper between checks and fails with the given
 * description once 20 seconds have passed.
 */
package com.bytedance.ultraman.m_search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryManager
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchUserViewModel
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.search.RequestParamProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The search page's middle page and a user search against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start(0)
        KyRetrofit.setHost(server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each pass idles the main looper by 50 ms of shadow time so posted callbacks and LiveData
     * updates run, then sleeps briefly so network threads can make progress; check throws
     * IllegalStateException on timeout.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of every TextView under the view, depth first and in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun middlePageGetsHistoryAndGuessWords() {
        // Clearing first makes the history hold exactly the one keyword added next, whatever
        // earlier tests saved.
        TeenSearchHistoryManager.clearHistory()
        TeenSearchHistoryManager.addHistory(TeenSearchHistory("rockets"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val search = TeenSearchViewModel.getViewModel(activity)
        // The middle view model is given the activity's search view model; the guess words and
        // search params below are read from that same search object.
        val middle = TeenSearchMiddleViewModel(search)
        middle.refreshHistory()
        assertEquals(listOf("rockets"), middle.historyLiveData.value!!.first.map { it.keyword })
        search.requestGuessWords()
        waitFor("the guess words") { !search.guessWordsLive.value.isNullOrEmpty() }
        // The guess words must come back in exactly this order.
        assertEquals(listOf("dinosaur", "panda", "space", "songs", "drawing"), search.guessWordsLive.value!!.map { it.word })
        // Picking a guess word starts its search from the page's entry params.
        search.setSearchParams(RequestParamProxy(enterFrom = "discovery"))
        search.updateSearchEntry("recom_search", "panda")
        assertEquals("panda", search.searchParamsLive.value!!.keyword)
    }

    @Test
    fun userSearchFindsMatchingUsersAndReportsNone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = androidx.lifecycle.ViewModelProvider(activity).get(TeenSearchUserViewModel::class.java)
        vm.refresh(RequestParamProxy(enterMethod = "normal_search", keyword = "Dino"))
        waitFor("the users") { vm.refreshStatus.value == 1 }
        // The nickname list is the failure message, so a mismatch shows what the server returned.
        assertTrue(vm.users.value!!.map { it.nickname }.toString(), vm.users.value!!.all { it.nickname.contains("Dino") })
        // A second refresh on the same view model, with a keyword nobody matches, must move the
        // status from 1 to 2.
        vm.refresh(RequestParamProxy(enterMethod = "normal_search", keyword = "zzzz-nobody"))
        waitFor("no users") { vm.refreshStatus.value == 2 }
    }
}
