/*
 * Wraps the single search result id that SearchStruct nests under logImpressionStruct.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LogImpressionStruct : Serializable {

    @SerializedName("search_result_id")
    private var searchResultId: String? = null

}
