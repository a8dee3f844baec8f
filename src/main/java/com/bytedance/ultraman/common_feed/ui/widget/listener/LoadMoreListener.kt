/*
 * A single-method interface, so a Kotlin lambda can serve as the listener.
 */
package com.bytedance.ultraman.common_feed.ui.widget.listener

/** The user pulled past the last page of a feed: load the next one. */
fun interface LoadMoreListener {
    fun onLoadMore()
}
