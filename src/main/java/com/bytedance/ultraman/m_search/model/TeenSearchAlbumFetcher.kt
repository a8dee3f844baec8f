/*
 * Pages album search results. A refresh starts at cursor 0 with no search id, and loadMore
 * continues from the stored response cursor using the impression id from the first page. Each
 * request runs on the IO scheduler and reports on the main thread, and disposable is cleared when
 * the request ends. A non-zero status_code becomes an error carrying status_msg. handleResult
 * stamps each pair with the response search id, then either replaces or appends the items.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.api.TeenSearchApi
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchAlbumViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeenSearchAlbumFetcher(private val albumViewModel: TeenSearchAlbumViewModel) : SearchPagingFetcher<TeenSearchAlbumPair, TeenSearchAlbumResponse>() {

    override fun hasMore(): Boolean = data?.hasMore ?: false

    override fun refresh(vararg params: Any?) {
        // Drops any running request so that its late result cannot overwrite the new first page.
        disposable?.dispose()
        impressionId = ""
        val proxy = params[1] as RequestParamProxy
        val requestParam = SearchAlbumRequestParam(proxy)
        requestParam.cursor = 0
        requestParam.searchId = ""
        requestParam.searchType = 0
        requestAlbums(requestParam)
    }

    override fun loadMore(vararg params: Any?) {
        // A request is still in flight, because doFinally is what nulls disposable, so this
        // load-more call is ignored.
        if (disposable != null) return
        val proxy = params[1] as RequestParamProxy
        val requestParam = SearchAlbumRequestParam(proxy)
        // Empty data restarts at 0; otherwise the cursor returned with the previous page is used.
        requestParam.cursor = if (isDataEmpty()) 0 else data?.cursor ?: 0
        requestParam.searchId = impressionId
        requestParam.searchType = 1
        requestAlbums(requestParam)

    }

    private fun requestAlbums(requestParam: SearchAlbumRequestParam) {
        var start = System.currentTimeMillis()
        disposable = TeenSearchApi.createApi().requestSearchAlbumList(
            query = requestParam.keyword,
            offset = requestParam.cursor,
            count = requestParam.count,
            searchId = requestParam.searchId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                disposable = null
            }
            .subscribe({ result ->
                if (result.status_code == 0) {
                    handleData(result)
                } else {
                    handleError(Throwable(result.status_msg))
                }
            }, { t: Throwable ->
                handleError(t)
            })
    }

    override fun handleResult(response: TeenSearchAlbumResponse?) {
        super.handleResult(response)
        val albumPairs =
            if (response?.searchAlbumList.isNullOrEmpty()) {
                // 1: refresh
                if (listQueryType == 1) {
                    // On a refresh with no matches, the backup albums become the page and no
                    // further pages are offered. Each backup album is wrapped in a pair with an
                    // empty list.
                    response?.hasMore = false
                    (response?.backupAlbumList?.map {
                        TeenSearchAlbumPair(it, mutableListOf(), response.searchId, true)
                    })
                } else {
                    null
                }
            } else {
                response?.searchAlbumList
            }

        // With nothing to show, a refresh stores the response and empties the list. In every case
        // paging stops.
        if (response == null || albumPairs.isNullOrEmpty()) {
            if (listQueryType == 1) {
                data = response
                clearItems()
            }
            data?.hasMore = false
            return
        }

        val albumPairResult = mutableListOf<TeenSearchAlbumPair>()
        albumPairs.forEachIndexed { _, pair ->
            pair?.searchId = response.searchId
            pair?.let {
                albumPairResult.add(it)
            }
        }
        response.searchAlbumList = albumPairResult
        val list = response.searchAlbumList
        // 1: refresh, 4: load more
        when (listQueryType) {
            1 -> {
                data = response
                replaceItems(list)
            }
            4 -> {
                appendItems(list)
                // hasMore stays true only while the first page and every later page all reported
                // more.
                data.hasMore = response.hasMore && data.hasMore
                data.cursor = response.cursor
            }
        }

    }
}
