/*
 * Holds a footer's corner flag, raw data, schema and a Float show delay. It shares three keys with
 * DynamicFooterStruct but does not extend it.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoFooterStruct : Serializable {

    @SerializedName("clear_foot_corner")
    private var clearFootCorner: Boolean = false
    @SerializedName("raw_data")
    private var rawData: String? = null
    @SerializedName("schema")
    private var schema: String? = null
    @SerializedName("delay_show_time")
    private var delayShowTime: Float = 0.toFloat()

}
