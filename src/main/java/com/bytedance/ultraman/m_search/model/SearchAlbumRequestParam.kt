/*
 * Holds the album search request settings, built from a RequestParamProxy. The caller sets cursor,
 * searchType and searchId, and count is fixed at 20.
 */
package com.bytedance.ultraman.m_search.model

import com.bytedance.ultraman.search.RequestParamProxy

internal class SearchAlbumRequestParam(private val requestParamProxy: RequestParamProxy) {
    var cursor = 0
    var searchType = 0
    val count = 20
    private val searchSource = "video_search"
    /**
     * The getter returns the proxy's keyword each time it is read, so the value is never copied.
     * enterFrom, by contrast, is read once at construction.
     */
    var keyword: String = ""
        private set
        get() = requestParamProxy.keyword
    private var proxyKeyword: String? = requestParamProxy.enterFrom
    var searchId: String = ""
    private val tabSource = "switch_tab"
    private var extraInfo: String = ""

}
