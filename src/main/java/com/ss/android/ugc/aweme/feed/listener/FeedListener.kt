/*
 * Lets a scrolling list ask its owner whether more items exist and tell it to fetch them.
 */
package com.ss.android.ugc.aweme.feed.listener

/**
 * What a list that loads more on scroll asks its owner: whether there is more, and to load it.
 */
interface FeedListener {

    fun hasMore(): Boolean

    fun onLoadMore()

    /** Called when the list starts or stops scrolling; nothing by default. */
    fun onScrollStateChanged(isIdle: Boolean) {}
}
