/*
 * Lets ScrollSwitchViewModel move a pager and read which page it shows.
 */
package com.bytedance.ultraman.i_home.viewmodel

/** The pager that [ScrollSwitchViewModel] moves. */
interface ScrollSwitchListener {
    fun selectItem(index: Int)

    fun selectItem(index: Int, smooth: Boolean)

    fun currentItem(): Int
}
