/*
 * Gson-parsed visitor summary of avatar images plus a count; @Keep stops code shrinking from
 * renaming or removing it, so reflection still finds it.
 */
package com.ss.android.ugc.aweme.commerce.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

@Keep
data class PromotionVisitor(
    @SerializedName("avatar")
    var avatars: List<UrlModel> = listOf(),

    @SerializedName("count")
    var count: Long = 0L
) : Serializable
