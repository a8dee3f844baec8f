/*
 * Holds activity data that Gson reads from keys such as activity_id, end_time and
 * show_activity_btn. When a key is absent, the strings default to null, end_time to 0 and
 * show_activity_btn to false.
 */
package com.ss.android.ugc.aweme.profile.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FamiliarRelationActivity : Serializable {
    @SerializedName("activity_id")
    var activityId: String? = null

    @SerializedName("follow_text")
    var followText: String? = null

    @SerializedName("followed_text")
    var followedText: String? = null

    @SerializedName("end_time")
    var endTime: Long = 0

    @SerializedName("followed_toast")
    var followedToast: String? = null

    @SerializedName("show_activity_btn")
    var showActivityBtn: Boolean = false

    @SerializedName("schema_url")
    var schemaUrl: String? = null
}
