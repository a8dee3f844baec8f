/*
 * One rating grade option: a type code, a display name, UrlModel icons for the selected and
 * unselected states, and attached rate tags.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * type defaults to 0 and the rest to null; rateTags elements arrive as Gson's untyped values
 * because the list is List<Any>.
 */
data class PoiTagRateGradeStruct(
        //评分类型
        @SerializedName("type")
        var type: Int = 0,
        //评分名称
        @SerializedName("text")
        var text: String? = null,
        //以评分的icon
        @SerializedName("selected_uri")
        var selectedUri: UrlModel? = null,
        //没评分的icon
        @SerializedName("unselected_uri")
        var unSelectUri: UrlModel? = null,
        //评分标签
        @SerializedName("rate_tags")
        var rateTags: List<Any>? = null
) : Serializable
