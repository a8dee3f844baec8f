/*
 * Coupon record built by Gson from JSON, with @Keep keeping the class intact under code shrinking.
 * Several property names differ from their keys, so the @SerializedName values alone fix the wire
 * format. Equality and hashing are overridden to use just two fields.
 */
package com.ss.android.ugc.aweme.commercialize.coupon.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Mappings to watch: couponId reads coupon_code, couponCode reads code, merchantId reads
 * merchant_user_id, and isExpired reads is_near_expire.
 */
@Keep
data class WalletCouponInfo(
        @SerializedName("coupon_template_id")
        var couponTemplateId: Int,

        @SerializedName("coupon_code")
        var couponId: String,

        @SerializedName("coupon_type")
        var couponType: Int,

        @SerializedName("code")
        var couponCode: String,

        @SerializedName("title")
        var title: String,

        @SerializedName("bg_url")
        var bgUrl: UrlModel,

        @SerializedName("icon_url")
        var iconUrl: UrlModel,

        @SerializedName("merchant_user_id")
        var merchantId: Long,

        @SerializedName("merchant_name")
        var merchantName: String,

        @SerializedName("valid_start")
        var validTimeStart: String,

        @SerializedName("valid_end")
        var validTimeEnd: String,

        @SerializedName("valid_text")
        var validText: String,

        @SerializedName("grant_seconds")
        var grantTime: String,

        @SerializedName("status")
        var status: Int,

        @SerializedName("source")
        var source: Int,

        @SerializedName("is_near_expire")
        var isExpired: Boolean,

        @SerializedName("is_default_head_image")
        var isDefaultHeadImage: Boolean,

        @SerializedName("hint_text")
        var hintText: String,

        @SerializedName("coupon_detail_url")
        var detailUrl: String
) {
    // A coupon is identified only by its coupon code and merchant.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes null or any other type unequal.
        if (javaClass != other?.javaClass) return false

        other as WalletCouponInfo

        if (couponId != other.couponId) return false
        if (merchantId != other.merchantId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = couponId.hashCode()
        // Hashing uses the same two fields as equals. Two coupons with equal couponId and
        // merchantId that differ only in, say, status therefore collapse to one entry in a
        // HashSet. Changing either field while the object is stored breaks lookups.
        result = 31 * result + merchantId.hashCode()
        return result
    }
}
