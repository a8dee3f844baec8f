/*
 * Lets a presenter drive a paged list screen through three separate tracks: the first page,
 * further pages and newer items, each with its own loading, result and error calls.
 */
package com.ss.android.ugc.aweme.common.list

import com.ss.android.ugc.aweme.common.IView

/**
 * What a paged list screen shows for each step of its loading: the first page (loading, empty,
 * result, error), the next pages (loading, result, error) and newer items above the first page.
 */
interface IListView<T> : IView {
    fun showLoading()
    fun showLoadEmpty()
    fun showLoadError(e: Exception?)
    /**
     * The first-page result always carries a list; the later-page and newer-item results may carry
     * null.
     */
    fun onRefreshResult(data: MutableList<T>, isSameCache: Boolean)
    fun showLoadMoreLoading()
    fun onLoadMoreResult(data: MutableList<T>?, isLoadMore: Boolean)
    fun showLoadMoreError(e: Exception?)
    fun showLoadLatestLoading()
    fun onLoadLatestResult(data: MutableList<T>?, isFirstPage: Boolean)
    fun showLoadLatestError(e: Exception?)
}
