/*
 * Extra data in a follow response, holding the optional familiar-relation activity read from
 * "familiar_activity".
 */
package com.bytedance.mivezo.basemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FollowRespExtra : Serializable {

    @SerializedName("familiar_activity")
    var familiarActivity: FamiliarRelationActivity? = null
}
