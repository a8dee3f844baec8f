/*
 * Describes one product as parsed from JSON, with a PriceInfo nested under price and a BgVideoInfo
 * nested under extra, so the background video data is reached through this object.
 */
package com.ss.android.ugc.aweme.feed.model.e

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

class ProductInfo : Serializable {
    @SerializedName("id")
    private var id: String? = null
    @SerializedName("product_id")
    private var productId: String? = null
    @SerializedName("title")
    private var title: String? = null
    @SerializedName("desc")
    private var desc: String? = null
    @SerializedName("cover")
    private var cover: UrlModel? = null
    @SerializedName("price")
    private var price: PriceInfo? = null
    /**
     * Gson fills a List<Any> without an element type, so a JSON object inside tags arrives as a
     * map and a number such as 3 arrives as the Double 3.0.
     */
    @SerializedName("tags")
    private var tags: List<Any>? = null
    @SerializedName("link")
    private var link: String? = null
    @SerializedName("promotion_id")
    private var promotionId: String? = null
    @SerializedName("kol_id")
    private var kolId: String? = null
    @SerializedName("sec_kol_id")
    private var secKolId: String? = null
    @SerializedName("sec_shop_id")
    private var secShopId: String? = null
    @SerializedName("extra")
    private var extra: BgVideoInfo? = null
    /**
     * Because this and promotionSource are primitives, they stay 0 when the key is absent or null.
     */
    @SerializedName("visitor_count")
    private var visitorCount: Int = 0
    @SerializedName("promotion_source")
    private var promotionSource: Long = 0
    @SerializedName("share_link")
    private var shareLink: String? = null

}
