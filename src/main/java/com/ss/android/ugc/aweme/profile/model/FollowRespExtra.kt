/*
 * Wraps one optional FamiliarRelationActivity read from the familiar_activity key, which stays
 * null when that key is absent.
 */
package com.ss.android.ugc.aweme.profile.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FollowRespExtra : Serializable {
    @SerializedName("familiar_activity")
    var familiarActivity: FamiliarRelationActivity? = null
}
