/*
 * Carries a Lynx page URL, its raw data string and a height for rendering an embedded card.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Height defaults to 0 when the key is absent.
 */
data class PoiLynxStruct(
    @SerializedName(value = "lynx_url")
    val lynxUrl: String? = null,
    @SerializedName(value = "raw_data")
    val rawData: String? = null,
    @SerializedName(value = "height")
    val height: Int = 0
) : Serializable
