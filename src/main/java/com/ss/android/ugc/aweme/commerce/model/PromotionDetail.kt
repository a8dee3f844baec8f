/*
 * Promotion record parsed by Gson, with status_code, message and status_msg inherited from
 * StatusResponse, so one JSON object fills both levels. The no-arg constructor runs first, so keys
 * missing from the JSON keep these defaults, such as an empty label list or empty id strings.
 */
package com.ss.android.ugc.aweme.commerce.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Java serialization skips StatusResponse's fields because that class isn't Serializable;
 * deserializing reruns its constructor, which resets them to their defaults.
 */
class PromotionDetail: StatusResponse(), Serializable {
    @SerializedName("price")
    private var price: Long = 0L
    @SerializedName("sales")
    private var sales: Int = 0
    @SerializedName("promotion_source")
    private var promotionSource: Int = 0
    @SerializedName("visitor")
    private var visitor: PromotionVisitor? = null
    @SerializedName("label")
    private var label: List<String> = listOf()
    @SerializedName("jump_to_url")
    private var jumpToUrl: Boolean = false
    @SerializedName("comment_area")
    private var commentArea: String? = null
    @SerializedName("meta_param")
    private var metaParam: String? = null
    @SerializedName("schema")
    private var schema: String? = null
    @SerializedName("exposed_comment")
    private var exposedComment: ExposedComment? = null
    @SerializedName("promotion_id")
    private var promotionId: String = ""
    @SerializedName("product_id")
    private var productId: String = ""
    @SerializedName("title")
    private var title: String = ""
    @SerializedName("elastic_title")
    private var elasticTitle: String = ""
    @SerializedName("card_url")
    private var cardUrl: String = ""
    @SerializedName("elastic_images")
    private var elasticImages: List<UrlModel> = listOf()
}
