/*
 * Single predicate deciding whether a load should be triggered.
 */
package com.ss.android.ugc.aweme.feed.listener

/**
 * 决定是否触发加载的条件。
 */
interface LoadMoreCondition {
    fun checkCondition(): Boolean
}
