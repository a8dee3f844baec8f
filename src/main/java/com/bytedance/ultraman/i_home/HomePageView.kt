package com.bytedance.ultraman.i_home

/**
 * The home page that hosts the feeds: a feed tells it how its pull-to-refresh goes, so the page
 * can move its loading ball and top bar with the pull.
 */
interface HomePageView {
    /** A pull has started. */
    fun onLoadingStart()

    /** The pull was let go without refreshing. */
    fun onLoadingEnd()

    /** The pull moved [offset] of [totalDistance]. */
    fun onScrollOffset(offset: Float, totalDistance: Float)

    /** The pull went far enough: the feed refreshes. */
    fun onPageRefresh()

    /** The pulled content is back in place. */
    fun onScrollEnd()
}
