/*
 * Gathers the optional blocks of one search result: shop, live product, video footer, dynamic
 * header, body and footer, impression log, view control, a tag, place info and a music flag.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches keys exactly and builds each field from its declared type. The header and body use
 * DynamicBlockStruct and skip clear_foot_corner, which only dynamic_footer reads, and unknown keys
 * are ignored.
 */
class SearchStruct : Serializable {
    // searchShopStruct
    @SerializedName("searchShopStruct")
    private var searchShopStruct: SearchShopStruct? = null
    // liveProductStruct
    @SerializedName("liveProductStruct")
    private var liveProductStruct: LiveProductStruct? = null
    // videoFooterStruct
    @SerializedName("videoFooterStruct")
    private var videoFooterStruct: VideoFooterStruct? = null
    // dynamic_header
    @SerializedName("dynamic_header")
    private var dynamicHeader: DynamicBlockStruct? = null
    // dynamic_body
    @SerializedName("dynamic_body")
    private var dynamicBody: DynamicBlockStruct? = null
    // dynamic_footer
    @SerializedName("dynamic_footer")
    private var dynamicFooter: DynamicFooterStruct? = null
    // logImpressionStruct
    @SerializedName("logImpressionStruct")
    private var logImpressionStruct: LogImpressionStruct? = null
    // viewControlStruct
    @SerializedName("viewControlStruct")
    private var viewControlStruct: ViewControlStruct? = null
    // search_tag
    @SerializedName("search_tag")
    private var searchTag: String? = null
    // poi_info
    @SerializedName("poi_info")
    private var poiInfo: PoiInfo? = null
    // is_music_intention
    @SerializedName("is_music_intention")
    private var isMusicIntention: Boolean = false
}
