/*
 * Pages video search results. A refresh asks for the first page with offset 0 and pull-refresh 1.
 * loadMore sends the stored cursor, the impression id as search id, and the previous response's
 * backtrace. Results pass through seenAwemeIds, so a video already listed on an earlier page is
 * dropped, and each kept video is tagged with the impression id and its position. A refresh
 * replaces the list, while load more appends and updates the paging state.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.utils.DisposableCache
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.api.TeenSearchApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeenSearchFeedFetcher : SearchPagingFetcher<Aweme, SearchAwemeResult>() {

    private val seenAwemeIds = hashSetOf<String>()

    override fun hasMore(): Boolean = data?.hasMore() ?: false

    override fun refresh(vararg params: Any?) {
        disposable?.dispose()
        impressionId = ""
        val proxy = params[1] as RequestParamProxy
        val requestParams = SearchRequestParams(proxy)
        requestParams.apply {
            setLastRequestTime(0)
            extraParams = ""
            pageIndex = 0
        }
        requestFeed(requestParams)
    }

    override fun loadMore(vararg params: Any?) {
        // Ignored while a request is in flight; doFinally clears disposable when the request ends.
        if (disposable != null) return
        val proxy = params[1] as RequestParamProxy
        val requestParams = SearchRequestParams(proxy)
        requestParams.apply {
            // Empty data restarts at 0; otherwise the cursor from the last response goes through
            // setLastRequestTime and is sent as the offset.
            setLastRequestTime(if (isDataEmpty()) 0 else data.cursor)
            extraParams = impressionId
            // The previous response's backtrace is sent as both searchSrc and backtrace by
            // requestFeed.
            searchSource = data.backtrace
            pageIndex = 1
        }
        requestFeed(requestParams)
    }

    private fun requestFeed(requestParams: SearchRequestParams) {
        disposable = TeenSearchApi.createApi().requestSearchFeedList(
            keyword = requestParams.keyword,
            offset = requestParams.getLastRequestTime(),
            count = requestParams.pageSizeLimit,
            source = requestParams.searchType,
            fromUser = "",
            searchSrc = requestParams.searchSource,
            pullRefresh = if (requestParams.pageIndex == 0) 1 else 0,
            hotSearch = 0,
            searchId = requestParams.extraParams,
            queryCorrectType = 0,
            isFilterSearch = 0,
            sortType = 0,
            publishTime = 0,
            enterFrom = "",
            backtrace = requestParams.searchSource,
            userAvatarShrink = "",
            videoCoverShrink = ""
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                disposable = null
            }
            .subscribe({ response ->
                handleData(response)
            }) { t ->
                handleError(t)
            }
    }

    override fun handleResult(response: SearchAwemeResult?) {
        super.handleResult(response)
        val awemes = response?.awemeList

        if (response == null || awemes.isNullOrEmpty()) {
            // 1: refresh
            if (listQueryType == 1) {
                data = response
                clearItems()
                seenAwemeIds.clear()
            }
            data?.hasMore = 0
            return
        }

        // A new first page starts a fresh duplicate check. Load more keeps the earlier ids, so
        // repeats across pages are skipped.
        if (listQueryType == 1) seenAwemeIds.clear()

        val awemeList = ArrayList<Aweme>(awemes.size)
        awemes.forEachIndexed { index, aweme ->
            if (!seenAwemeIds.contains(aweme.aid)) {
                aweme.requestId = impressionId
                // The position is the index in the server's list, so skipped duplicates leave
                // gaps. For example, if item 1 repeats, the kept items get positions 0 and 2.
                aweme.awemePosition = index
                awemeList.add(aweme)
                seenAwemeIds.add(aweme.aid)
            }
        }

        response.awemeList = awemeList
        // 1: refresh, 4: load more
        when (listQueryType) {
            1 -> {
                data = response
                replaceItems(awemeList)
            }
            4 -> {
                appendItems(awemeList)
                // The server flags are ints. Paging continues (1) only if both this page and the
                // stored data report more.
                data.hasMore = if (response.hasMore() && data.hasMore()) 1 else 0
                data.cursor = response.cursor
            }
        }
    }

    override fun cancelRequest() {
        super.cancelRequest()
        // Besides the paging request, this also disposes what DisposableCache holds under 3.
        DisposableCache.dispose(3)
    }
}
