/*
 * Display states for the history list; only TYPE_SHOW_MORE has a string resource, and the others
 * use 0.
 */
package com.bytedance.ultraman.m_search.model

import androidx.annotation.StringRes
import com.bytedance.ultraman.m_search.R

/**
 * 青少年搜索其他类型定义
 */
enum class TeenSearchHistoryType(@StringRes val stringRes: Int = 0) {
    TYPE_NULL,
    TYPE_NONE,
    TYPE_SHOW_MORE(R.string.teen_search_all_history)
}
