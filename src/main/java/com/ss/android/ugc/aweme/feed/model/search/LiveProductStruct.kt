/*
 * Describes a product shown in search results, keeping price and cover as plain strings rather
 * than the PriceInfo and UrlModel used elsewhere.
 */
package com.ss.android.ugc.aweme.feed.model.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LiveProductStruct : Serializable {

    @SerializedName("height")
    private var height: Int = 0
    @SerializedName("promotion_id")
    private var promotionId: String? = null
    @SerializedName("product_id")
    private var productId: String? = null
    @SerializedName("title")
    private var title: String? = null
    @SerializedName("cover")
    private var cover: String? = null
    /**
     * Gson accepts a JSON number for a String field, so a price of 1999 arrives as the text
     * "1999".
     */
    @SerializedName("price")
    private var price: String? = null
    @SerializedName("scheme")
    private var scheme: String? = null
    @SerializedName("source")
    private var source: String? = null
    @SerializedName("commodity_type")
    private var commodityType: Int = 0
    @SerializedName("live_product_type")
    private var liveProductType: String? = null
    @SerializedName("tag_infos")
    private var tagInfos: List<Any>? = null

}
