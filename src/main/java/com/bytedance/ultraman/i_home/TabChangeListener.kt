/*
 * Receives HomeTabManager's bottom-tab changes; the two ids always differ.
 */
package com.bytedance.ultraman.i_home

/** Told by [HomeTabManager] when the bottom tab changes. */
interface TabChangeListener {
    fun onTabChanged(previousTabID: String, currentTabID: String)
}
