/*
 * Shared base for search paging models. Subclasses issue the request, keep its Disposable in
 * disposable, and override handleResult, calling this version first. The base owns the item list
 * and exposes it to PagingListModel through getItems. On a refresh it records the response's
 * impression id and registers the response's log_pb under that id.
 */
package com.bytedance.ultraman.m_search.model

import android.text.TextUtils
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.search.RequestParamProxy
import com.ss.android.ugc.aweme.common.listing.PagingListModel
import io.reactivex.disposables.Disposable

abstract class SearchPagingFetcher<T, R : BaseSearchResult> : PagingListModel<T, R>() {

    private val items = mutableListOf<T>()
    var disposable: Disposable? = null
    var impressionId = ""

    fun replaceItems(items: List<T>?) {
        this.items.clear()
        if (!items.isNullOrEmpty()) this.items.addAll(items)
    }

    fun appendItems(items: List<T>?) {
        if (!items.isNullOrEmpty()) this.items.addAll(items)
    }

    fun clearItems() {
        this.items.clear()
    }

    override fun getItems(): MutableList<T> = items

    open fun cancelRequest() {
        if (disposable != null) {
            disposable?.dispose()
            // A disposed request delivers no result, so the loading flag is cleared here instead
            // of being left set.
            if (isLoading()) loading = false
        }
    }

    /**
     * Only the second argument is checked: it must be a RequestParamProxy whose keyword is not
     * empty.
     */
    override fun validateParams(vararg params: Any?): Boolean {
        return params.size >= 2 &&
            params[1] is RequestParamProxy &&
            !TextUtils.isEmpty((params[1] as RequestParamProxy).keyword)
    }

    override fun handleResult(response: R?) {
        // 1: refresh
        if (listQueryType == 1 && response != null) {
            // A missing log_pb yields an empty impression id. Subclasses later send this id back
            // as the search id when loading more.
            impressionId = response.logPb?.imprId ?: "";
            LogPbHelper.getInstance().putLogPb(impressionId, response.logPb);
        }
    }

}
