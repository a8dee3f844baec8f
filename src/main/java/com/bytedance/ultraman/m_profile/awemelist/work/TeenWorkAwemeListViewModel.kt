/*
 * Loads an author's works in pages of 12 through TeenProfileApi, running the request on the io
 * scheduler and handling the result on the main thread. It publishes the list, hasMore and the
 * refresh and load-more codes (0 for success, -1 for empty, -2 for error). loadData and loadMore
 * share cursor. When a response returns the same cursor, it counts as no new page. A non-empty
 * first page starts loadMore at once. user is set by the fragment.
 */
package com.bytedance.ultraman.m_profile.awemelist.work

import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.utils.DisposableCache
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeListViewModel
import com.bytedance.ultraman.utils.putInt
import com.bytedance.ultraman.utils.hasBlocked
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeenWorkAwemeListViewModel : TeenAwemeListViewModel() {
    /**
     * Written by the fragment's updateUser; a null user counts as not blocked.
     */
    var user: User? = null

    override fun loadData() {
        // No request is made while enterSecUserId has no value, and each new request replaces
        // disposable.
        enterSecUserId.value?.let { id ->
            disposable = TeenProfileApi.api.getWorkList(id, cursor, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.setAwemeListRequestId()
                    val list = response.awemeList
                    // An empty first page publishes -1, hasMore false and an empty list, but still
                    // takes the cursor from the response.
                    if (list.isNullOrEmpty()) {
                        refreshState().value = -1
                        cursor = response.cursor
                        hasMore().value = false
                        awemeList.value = mutableListOf()
                        if (user?.hasBlocked() != true) {
                            // The flag is set to 1 only when the user is not known to be blocked,
                            // and is set back to 0 once a page with items arrives.
                            putInt("author_works_empty", 1)
                        }
                    } else {
                        // When the cursor is unchanged, only the refresh state is set and the list
                        // is left as it is.
                        if (cursor == response.cursor) {
                            refreshState().value = 0
                        } else {
                            putInt("author_works_empty", 0)
                            awemeList.value = list.toMutableList()
                            hasMore().value = response.hasMore == 1
                            refreshState().value = 0
                            cursor = response.cursor
                            // Example: with cursor 0, a response with cursor 12 and has_more 1
                            // sets the list, moves cursor to 12, and loadMore then requests from
                            // 12.
                            if (hasMore().value == true) loadMore()
                        }
                    }
                }, {
                    refreshState().value = -2
                })
        }
    }

    override fun loadMore() {
        enterSecUserId.value?.let { id ->
            disposable = TeenProfileApi.api.getWorkList(id, cursor, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.setAwemeListRequestId()
                    val list = response.awemeList
                    // When the cursor is unchanged, paging stops: both states become 0 and the
                    // list and cursor stay the same.
                    if (cursor == response.cursor) {
                        refreshState().value = 0
                        loadMoreState().value = 0
                    } else {
                        if (list.isNullOrEmpty()) {
                            // An empty page gives -1 and leaves the cursor where it was.
                            loadMoreState().value = -1
                            hasMore().value = response.hasMore == 1
                        } else {
                            awemeList().value = awemeList().value?.plus(list)
                            awemeList.value = awemeList.value?.apply { addAll(list) }
                            hasMore().value = response.hasMore == 1
                            loadMoreState().value = 0
                            // The cursor moves forward only after the page is appended, so the
                            // next loadMore continues after it.
                            cursor = response.cursor
                        }
                    }
                }, {
                    loadMoreState().value = -2
                })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the cache entry under key 2, the same number the fragment passes to its base
        // constructor.
        DisposableCache.dispose(2)
    }


    companion object
}
