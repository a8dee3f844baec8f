/*
 * Holds two parallel text-and-icon pairs, one for a normal style and one for a new style, plus a
 * type and a count. Every field is nullable, so callers must choose a style and check for missing
 * values themselves.
 */
package com.ss.android.ugc.aweme.feed.model.c

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

import java.io.Serializable

data class LocalExposureMaskStruct(
    @SerializedName("normal_style_text")
    var normalStyleText: String? = null,
    @SerializedName("normal_style_text_icon")
    var normalStyleTextIcon: UrlModel? = null,
    @SerializedName("new_style_text")
    var newStyleText: String? = null,
    @SerializedName("new_style_text_icon")
    var newStyleTextIcon: UrlModel? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("count")
    var count: Int? = null
) : Serializable
