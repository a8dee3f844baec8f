package com.bytedance.ultraman.m_search

import android.app.Application
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchUserViewModel
import com.bytedance.ultraman.search.RequestParamProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search result tabs against the server: users found by keyword, no result, failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsTest {

    @Test
    fun usersTabFindsAuthorsByKeyword() {
        SearchTestSupport.useServer()
        val users = TeenSearchUserViewModel()
        users.refresh(RequestParamProxy(enterMethod = "normal_search", keyword = "star"))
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
