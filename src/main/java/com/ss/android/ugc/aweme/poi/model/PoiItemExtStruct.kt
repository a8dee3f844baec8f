/*
 * Groups the optional extension blocks of a place item: guide, suffix, anchor info and comment
 * structs, plus explore and card URLs and timing values.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two guide and suffix structs, the explore URL and subType are var, so they can be reassigned
 * after parsing; missing strings default to empty.
 */
data class PoiItemExtStruct(
    @SerializedName("anchor_guide")
    var anchorGuideStruct: PoiAnchorGuideStruct? = null,
    @SerializedName("anchor_suffix")
    var anchorSuffixStruct: PoiAnchorSuffixStruct? = null,
    @SerializedName("poi_detail_explore_url")
    var detailExploreUrl: String = "",
    @SerializedName("sub_type")
    var subType: String = "",
    @SerializedName("anchor_info")
    val poiItemAnchorInfo: PoiItemAnchorInfo? = null,
    @SerializedName("anchor_comment")
    val anchorComment: PoiAnchorCommentStruct? = null,
    @SerializedName("spu_card_extend_time")
    val spuCardExtendTime: Long = 0L,
    @SerializedName("spu_card_lynx_url")
    val spuCardLynxUrl: String = ""
) : Serializable
