/*
 * Marker for whether a pull-to-refresh view may start a refresh gesture.
 */
package com.bytedance.ultraman.uikits.widgets.refresh

/**
 * 下拉刷新 是否可以响应下拉刷新手势。
 */
interface RefreshCondition {

    fun canRefresh(): Boolean
}
