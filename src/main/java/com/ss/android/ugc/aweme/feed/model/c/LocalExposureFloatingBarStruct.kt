/*
 * Describes a floating bar with an icon, text and schema string. Type and count are nullable Int,
 * so a missing key reads as null rather than zero.
 */
package com.ss.android.ugc.aweme.feed.model.c

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

import java.io.Serializable

data class LocalExposureFloatingBarStruct(
    @SerializedName("icon")
    var icon: UrlModel? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("schema")
    var schema: String? = null,
    @SerializedName("count")
    var count: Int? = null
) : Serializable
