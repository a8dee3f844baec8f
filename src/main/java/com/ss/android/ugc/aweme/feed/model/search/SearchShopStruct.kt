/*
 * Holds a height, a scheme and raw data. The key here is rawData, not raw_data, so a payload that
 * uses raw_data leaves this field null.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchShopStruct : Serializable {
    @SerializedName("height")
    private var height: Int = 0
    @SerializedName("scheme")
    private var scheme: String? = null
    @SerializedName("rawData")
    private var rawData: String? = null
}
