/*
 * Carries one search request and its entry context between screens.
 */
package com.bytedance.ultraman.search

import java.io.Serializable
import java.util.UUID

/**
 * One search request as the search page passes it around (route extra key_search_request_param):
 * how it was started (enterMethod: normal_search, search_history, recom_search,
 * default_search_keyword), the keyword, and where the page was entered from. A copy with a new
 * keyword is a new search; equal params are the same search.
 */
data class RequestParamProxy(
    val enterMethod: String = "",
    val keyword: String = "",
    val searchEventParams: SearchEventParams? = null,
    val enterFrom: String = "",
    val subTabName: String = "",
    val fromSearchType: String = ""
) : Serializable {

    /** This search's own id, new for every copy; sent as the session id of its result pages. */
    val requestParamString: String = UUID.randomUUID().toString()

    /** Path of the video search the result pages call. */
    val requestUrl: String
        get() = "/aweme/v1/search/tvideo/"

    /**
     * A data class's equals, hashCode and copy use only the constructor fields, so two equal
     * params can still have different ids, and every copy draws a fresh UUID. Java serialization
     * does not run the initializer, so a param passed as a route extra keeps its id.
     */
    fun getRequestId(): String = requestParamString
}

/** The page was opened without a keyword (from a search button): nothing to search yet. */
fun RequestParamProxy.isEmptyParams(): Boolean = keyword.isBlank()

/** A result tab has nothing to load for these params (none, or no keyword). */
fun RequestParamProxy?.isInvalidStatus(): Boolean = this == null || keyword.isBlank()
