/*
 * Carries a position index together with raw ad data kept as an unparsed string. Neither field has
 * a constructor default.
 */
package com.ss.android.ugc.aweme.feed.model.a

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdNearbyCardStruct(
    @SerializedName("location_index")
    var locationIndex: Long,
    @SerializedName("raw_ad_data")
    var stringRawAdData: String?
) : Serializable
