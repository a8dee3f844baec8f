/*
 * Holds a schema string, a height and raw data text. The class is open so DynamicFooterStruct can
 * extend it with more fields.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DynamicBlockStruct : Serializable {

    @SerializedName("schema")
    private var schema: String? = null
    @SerializedName("height")
    private var height: Int = 0
    @SerializedName("raw_data")
    private var rawData: String? = null

}
