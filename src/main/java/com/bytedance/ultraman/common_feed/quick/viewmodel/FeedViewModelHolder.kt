/*
 * A single static slot: the list page calls hold, the detail page calls provide and gets that same
 * instance back.
 */
package com.bytedance.ultraman.common_feed.quick.viewmodel

/**
 * Hands the feed view model of the list a detail page was opened from (a profile's works, a
 * search result) to that detail page, which swipes through the same list and writes its
 * position back. Only the most recent list is kept.
 */
object FeedViewModelHolder {

    /**
     * Reading it with provide leaves it in place; only a later hold, including hold(null),
     * replaces it.
     */
    private var viewModel: TeenBaseFeedFragmentVM? = null

    fun hold(vm: TeenBaseFeedFragmentVM?) {
        viewModel = vm
    }

    fun provide(): TeenBaseFeedFragmentVM? = viewModel
}
