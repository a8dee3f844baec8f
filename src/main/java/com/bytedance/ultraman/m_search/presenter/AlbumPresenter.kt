/*
 * Drives paged album search. refresh and loadMore pass a request type and the session params to
 * TeenSearchAlbumFetcher through BasePresenter.request, and the fetcher's callbacks become
 * ListingView calls. Load-more and refresh are told apart by the fetcher's listQueryType. The
 * fetcher keeps the whole list, so the count is saved when a load-more starts and onSuccess sends
 * only the new albums.
 */
package com.bytedance.ultraman.m_search.presenter

import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumFetcher
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumPair
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.common.listing.ListingView
import com.ss.android.ugc.aweme.common.listing.PagingListModel

class AlbumPresenter : BasePresenter<TeenSearchAlbumFetcher, ListingView<TeenSearchAlbumPair>>() {
    fun refresh(requestParamProxy: RequestParamProxy?) {
        // A null session makes no request.
        requestParamProxy ?: return
        request(1, requestParamProxy)
    }

    fun loadMore(requestParamProxy: RequestParamProxy?) {
        requestParamProxy ?: return
        request(4, requestParamProxy)
    }

    override fun unbind() {
        // Cancels any pending fetch before the base presenter unbinds.
        model?.cancelRequest()
        super.unbind()
    }

    // The model's answers, shown by the view: the first page, or the albums a next page added.
    private var countBeforeLoadMore = 0

    override fun onRequestAccepted() {
        if (model?.listQueryType == PagingListModel.TYPE_LOAD_MORE) {
            // For example, with 20 albums loaded, a page of 10 leaves 30 in the fetcher, and
            // drop(20) in onSuccess sends the 10 new ones.
            countBeforeLoadMore = model?.items?.size ?: 0
            view?.onLoadMoreStart()
        } else {
            view?.onRefreshStart()
        }
    }

    override fun onSuccess() {
        val fetcher = model ?: return
        val items = fetcher.items.orEmpty()
        if (fetcher.listQueryType == PagingListModel.TYPE_LOAD_MORE) {
            view?.onLoadMoreSuccess(items.drop(countBeforeLoadMore), fetcher.hasMore())
        } else if (items.isEmpty()) {
            view?.onRefreshEmpty()
        } else {
            view?.onRefreshSuccess(items, fetcher.hasMore())
        }
    }

    override fun onError(e: Exception?) {
        if (model?.listQueryType == PagingListModel.TYPE_LOAD_MORE) view?.onLoadMoreError(e) else view?.onRefreshError(e)
    }
}
