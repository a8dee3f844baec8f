/*
 * Holds anchor display data parsed by Gson from keys named in the annotations: a suffix tag,
 * ranked minor tags, two icon URLs and a type name.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.url.UrlStruct
import java.io.Serializable

/**
 * Every parameter has a default, so absent keys keep them; extendTime stays -1 and minorTags an
 * empty list.
 */
data class PoiItemAnchorInfo(
    @SerializedName("suffix")
    val suffix: PoiItemAnchorTag? = null,
    @SerializedName("minor_tags")
    val minorTags: List<PoiItemAnchorTag>? = arrayListOf(),
    @SerializedName("minor_tag_extend_time")
    val extendTime: Int = -1,
    @SerializedName("icon")
    val poiIconUrl: UrlStruct? = null,
    @SerializedName("service_icon")
    val serviceIconUrl: UrlStruct? = null,
    @SerializedName("type_name")
    val poiType: String? = ""
): Serializable
