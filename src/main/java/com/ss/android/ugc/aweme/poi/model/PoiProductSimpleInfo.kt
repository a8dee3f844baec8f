/*
 * Holds a product's title and lowest price, both kept as text and empty when absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiProductSimpleInfo(
    @SerializedName("lowest_price")
    val lowestPrice: String = "",
    @SerializedName("title")
    val title: String = "",
) : Serializable
