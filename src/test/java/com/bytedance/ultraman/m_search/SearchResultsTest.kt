/*
 * Drives the video, album and user search models against the shared test backend and checks what
 * each returns for a matching keyword, for a keyword with no match, and for a host that cannot be
 * reached. The feed and album fetchers go through run, which attaches a listener, sends one
 * request and pumps the main looper until that listener fires. The user view model is refreshed
 * directly and watched through its refreshStatus LiveData. Every test first calls
 * SearchTestSupport.useServer, so the Retrofit host points at the backend even after another test
 * has changed it.
 */
package com.bytedance.ultraman.m_search

import android.app.Application
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_search.model.SearchNilInfo
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumFetcher
import com.bytedance.ultraman.m_search.model.TeenSearchFeedFetcher
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchAlbumViewModel
import com.google.gson.Gson
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.listing.PagingListModel
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchUserViewModel
import com.bytedance.ultraman.search.RequestParamProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search result tabs against the server: videos, albums and users found by keyword, no
 * result, failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsTest {

    /** Sends one request through the model and waits for its answer; returns the error, if any. */
    private fun run(model: PagingListModel<*, *>, type: Int, keyword: String): Exception? {
        // Both locals are written from the listener callbacks, which run on this thread while
        // waitFor pumps the main looper.
        var done = false
        var error: Exception? = null
        model.addListener(object : INotifyListener {
            override fun onSuccess() { done = true }
            override fun onError(e: Exception) { error = e; done = true }
        })
        // sendRequest must accept the request; a false return fails here instead of leaving the
        // wait to run out.
        assertTrue(model.sendRequest(type, RequestParamProxy(enterMethod = "normal_search", keyword = keyword)))
        SearchTestSupport.waitFor { done }
        // SearchTestSupport.waitFor returns quietly when its time runs out, so this assertion is
        // what turns a missing answer into a failure.
        assertTrue(done)
        return error
    }

    @Test
    fun videosTabFindsVideosByKeywordAndExplainsAnEmptyResult() {
        SearchTestSupport.useServer()
        val videos = TeenSearchFeedFetcher()
        assertEquals(null, run(videos, 1, "panda"))
        assertEquals(5, videos.items.size)
        assertTrue(videos.items.all { it.desc.contains("panda", ignoreCase = true) })
        // Each video carries its place in the result list, counted from zero in result order.
        assertEquals((0 until 5).toList(), videos.items.map { it.awemePosition })
        assertFalse(videos.hasMore())

        val empty = TeenSearchFeedFetcher()
        assertEquals(null, run(empty, 1, "no such video"))
        assertTrue(empty.items.isEmpty())
        // An empty result carries its explanation as a JSON string in searchNilText, parsed here
        // into SearchNilInfo; the expected title quotes the keyword back.
        val info = Gson().fromJson(empty.data.searchNilText!!.content, SearchNilInfo::class.java)
        assertEquals("Nothing found for no such video", info.title)
    }

    @Test
    fun albumsTabFindsAlbumsByTitle() {
        SearchTestSupport.useServer()
        val albums = TeenSearchAlbumFetcher(TeenSearchAlbumViewModel())
        assertEquals(null, run(albums, 1, "panda"))
        assertEquals(listOf("Panda Family"), albums.items.map { it.album?.title })
        assertFalse(albums.hasMore())
    }

    @Test
    fun usersTabFindsAuthorsByKeyword() {
        SearchTestSupport.useServer()
        val users = TeenSearchUserViewModel()
        users.refresh(RequestParamProxy(enterMethod = "normal_search", keyword = "star"))
        // refreshStatus starts at 0, so any other value means the refresh has finished one way or
        // the other.
        SearchTestSupport.waitFor { users.refreshStatus.value != 0 }
        assertEquals(1, users.refreshStatus.value)
        assertEquals(listOf("Star Explorer"), users.users.value!!.map { it.nickname })
        assertFalse(users.hasMore)
    }

    @Test
    fun usersTabShowsEmptyThenErrorStates() {
        SearchTestSupport.useServer()
        val users = TeenSearchUserViewModel()
        users.refresh(RequestParamProxy(keyword = "nobody by this name"))
        SearchTestSupport.waitFor { users.refreshStatus.value != 0 }
        assertEquals(2, users.refreshStatus.value)

        // With the host changed, the refresh is expected to end in status 3; the finally block
        // restores the backend so later tests in the same JVM reach it again.
        KyRetrofit.setHost("http://127.0.0.1:9/")
        try {
            val offline = TeenSearchUserViewModel()
            offline.refresh(RequestParamProxy(keyword = "star"))
            SearchTestSupport.waitFor { offline.refreshStatus.value != 0 }
            assertEquals(3, offline.refreshStatus.value)
        } finally {
            SearchTestSupport.useServer()
        }
    }
}
