/*
 * Models a coupon record that Gson fills from JSON, with a nested EmojiAnimate block of particle
 * settings. Equals, hashCode and toString are written by hand and walk the same eleven fields in
 * the same order. Equality is therefore by content, so two copies parsed from the same payload
 * compare equal and hash alike.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class F2fCouponInfo : Serializable {

    @SerializedName("name")
    private var name: String? = null
    @SerializedName("desc")
    private var desc: String? = null
    @SerializedName("info")
    private var info: String? = null
    @SerializedName("schema")
    private var schema: String? = null
    @SerializedName("emoji_url")
    private var emojiUrl: List<String>? = null
    /**
     * This is a nullable Boolean, so an absent emoji_switch stays null rather than becoming false.
     */
    @SerializedName("emoji_switch")
    private var emojiSwitch: Boolean? = null
    @SerializedName("img_url")
    private var imageUrl: String? = null
    @SerializedName("background_color")
    private var backgroudColor: String? = null
    @SerializedName("btn_txt")
    private var btnTxt: String? = null
    @SerializedName("token")
    private var token: String? = null
    @SerializedName("emoji_animate")
    private var emojiAnimate: EmojiAnimate? = null

    /**
     * Identity returns true at once. Otherwise only another F2fCouponInfo can match, and because
     * the class is final the type check stays symmetric.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is F2fCouponInfo) {
                // Kotlin == is null-safe, so two nulls match. emojiUrl compares its lists element
                // by element, and emojiAnimate uses the data-class equals of EmojiAnimate.
                if (name == other.name && desc == other.desc && info == other.info && schema == other.schema
                        && emojiUrl == other.emojiUrl && emojiSwitch == other.emojiSwitch
                        && imageUrl == other.imageUrl && backgroudColor == other.backgroudColor
                        && btnTxt == other.btnTxt && token == other.token && emojiAnimate == other.emojiAnimate) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Folds the same eleven fields as equals with multiplier 31, and a null field adds 0, so equal
     * objects hash alike. If only name is set, with hash h, the result is h times 31 to the tenth
     * power, wrapped in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = result * 31 + (desc?.hashCode() ?: 0)
        result = result * 31 + (info?.hashCode() ?: 0)
        result = result * 31 + (schema?.hashCode() ?: 0)
        result = result * 31 + (emojiUrl?.hashCode() ?: 0)
        result = result * 31 + (emojiSwitch?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + (backgroudColor?.hashCode() ?: 0)
        result = result * 31 + (btnTxt?.hashCode() ?: 0)
        result = result * 31 + (token?.hashCode() ?: 0)
        result = result * 31 + (emojiAnimate?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels values by property name, except the last, which uses the JSON key emoji_animate. All
     * eleven values are printed, token included.
     */
    override fun toString(): String {
        return "F2fCouponInfo(name=$name, desc=$desc, info=$info, schema=$schema, emojiUrl=$emojiUrl" +
                ", emojiSwitch=$emojiSwitch, imageUrl=$imageUrl, backgroudColor=$backgroudColor, btnTxt=$btnTxt" +
                ", token=$token, emoji_animate=$emojiAnimate)"
    }

    /**
     * Being a data class, its equals and hashCode come from all eleven constructor properties even
     * though they are private. The outer equals and hashCode rely on this when comparing
     * emojiAnimate.
     */
    data class EmojiAnimate(
        @SerializedName("resource_id")
        private val resourceId: String? = null,
        @SerializedName("resource_url")
        private val resourceUrl: List<String>? = null,
        @SerializedName("particle_num")
        private val particleNum: Int? = null,
        @SerializedName("particle_size")
        private val particleSize: List<Int>? = null,
        @SerializedName("particle_pro_delay")
        private val particleProDelay: Int? = null,
        @SerializedName("particle_fall_x")
        private val particleFallX: List<Int>? = null,
        @SerializedName("particle_fall_y")
        private val particleFallY: List<Double>? = null,
        @SerializedName("particle_fall_curve")
        private val particleFallCurve: List<Double>? = null,
        @SerializedName("particle_fall_speed")
        private val particleFallSpeed: List<Int>? = null,
        @SerializedName("particle_alpha")
        private val particleAlpha: List<Double>? = null,
        @SerializedName("particle_alpha_start")
        private val particleAlphaStart: Double? = null
    ) : Serializable {

        // Labels each value with its JSON key
        override fun toString(): String {
            return "EmojiAnimate(resource_id=$resourceId, resource_url=$resourceUrl, particle_num=$particleNum" +
                    ", particle_size=$particleSize, particle_pro_delay=$particleProDelay" +
                    ", particle_fall_x=$particleFallX, particle_fall_y=$particleFallY" +
                    ", particle_fall_curve=$particleFallCurve, particle_fall_speed=$particleFallSpeed" +
                    ", particle_alpha=$particleAlpha, particle_alpha_start=$particleAlphaStart)"
        }
    }
}
