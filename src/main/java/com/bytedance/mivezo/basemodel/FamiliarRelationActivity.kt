/*
 * Serializable model of an activity attached to a follow relation, filled from snake_case JSON
 * keys. Every field is mutable, and only the button flag and end time are non-nullable.
 */
package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FamiliarRelationActivity : Serializable {

    @SerializedName("activity_id")
    var activityId: String? = null
    @SerializedName("followed_text")
    var followedText: String? = null
    @SerializedName("follow_text")
    var followText: String? = null
    @SerializedName("show_activity_btn")
    var showActivityBtn: Boolean = false
    /**
     * Stays 0 when the JSON has no end_time key.
     */
    @SerializedName("end_time")
    var endTime: Long = 0
    @SerializedName("schema_url")
    var schemaUrl: String? = null
    @SerializedName("followed_toast")
    var followedToast: String? = null
}
