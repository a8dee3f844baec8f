/*
 * Drives paged video search, passing request types and session params to TeenSearchFeedFetcher
 * through BasePresenter.request and turning its callbacks into IListView calls. listQueryType
 * chooses between the load-more and refresh paths. Unlike AlbumPresenter, a load-more hands the
 * view the fetcher's whole list, not only the new page. A null session sends nothing, and unbind
 * cancels any pending fetch.
 */
package com.bytedance.ultraman.m_search.presenter

import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.m_search.model.TeenSearchFeedFetcher
import com.ss.android.ugc.aweme.common.BasePresenter
import com.ss.android.ugc.aweme.common.list.IListView
import com.ss.android.ugc.aweme.common.listing.PagingListModel

class FeedPresenter : BasePresenter<TeenSearchFeedFetcher, IListView<Aweme>>() {

    fun refresh(requestParamProxy: RequestParamProxy?) {
        requestParamProxy ?: return
        request(1, requestParamProxy)
    }

    fun loadMore(requestParamProxy: RequestParamProxy?) {
        requestParamProxy ?: return
        request(4, requestParamProxy)
    }

    override fun unbind() {
        model?.cancelRequest()
        super.unbind()
    }

    // The model's answers, shown by the view: the first page or the next one.
    override fun onRequestAccepted() {
        if (model?.listQueryType == PagingListModel.TYPE_LOAD_MORE) view?.showLoadMoreLoading() else view?.showLoading()
    }

    override fun onSuccess() {
        val fetcher = model ?: return
        // toMutableList makes a new list, so changes the view makes don't reach the fetcher's
        // list.
        val items = fetcher.items.orEmpty().toMutableList()
        if (fetcher.listQueryType == PagingListModel.TYPE_LOAD_MORE) {
            // The whole list so far goes to the view together with the fetcher's hasMore flag.
            view?.onLoadMoreResult(items, fetcher.hasMore())
        } else if (items.isEmpty()) {
            view?.showLoadEmpty()
        } else {
            view?.onRefreshResult(items, fetcher.hasMore())
        }
    }

    override fun onError(e: Exception?) {
        if (model?.listQueryType == PagingListModel.TYPE_LOAD_MORE) view?.showLoadMoreError(e) else view?.showLoadError(e)
    }
}
