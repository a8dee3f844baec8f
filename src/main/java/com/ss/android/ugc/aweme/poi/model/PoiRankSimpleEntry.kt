/*
 * Holds a rank title with an extra text field, both empty when absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiRankSimpleEntry(
    @SerializedName("rank_title")
    val rankTitle: String = "",
    @SerializedName("extra")
    val extra: String = "",
): Serializable
