/*
 * Holds the parameters of one search session next to a request proxy: page size, search type,
 * paging counters and last request time. The keyword and sessionId are copied from the proxy once
 * at construction, while the URL and parameter string are read from the proxy on every call.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.search.RequestParamProxy

class SearchRequestParams(private val mRequestParamProxy: RequestParamProxy) {
    private var mLastRequestTime: Long = 0

    //最大每页结果数
    val pageSizeLimit = 10

    //搜索类型
    val searchType = "video_search"

    /**
     * Only code inside this class can change the keyword after construction.
     */
    var keyword = mRequestParamProxy.keyword
        private set

    //此次请求的id，一次页面请求到底，此id保持不变
    var sessionId: String = mRequestParamProxy.requestParamString

    //搜索页编号
    var pageIndex = 0

    //每页结果数
    var pageSize = 0

    var extraParams = ""

    //结果数
    var resultCount = 0

    //偏移量
    var offset = 0
        private set

    //请求数
    var limit = 0

    //总数
    var total = 0

    fun getRequestUrl(): String {
        return mRequestParamProxy.requestUrl
    }

    fun setLastRequestTime(lastRequestTime: Long) {
        mLastRequestTime = lastRequestTime
    }

    fun getLastRequestTime(): Long {
        return mLastRequestTime
    }

    fun getRequestParamString(): String {
        return mRequestParamProxy.requestParamString
    }

    var searchSource = ""

    val versionCode: String
        get() = "536_858"

    val platformCode: String
        get() = "536_858"
}
