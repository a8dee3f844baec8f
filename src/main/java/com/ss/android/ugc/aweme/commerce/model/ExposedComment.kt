/*
 * Gson-parsed comment record; each property reads the JSON key in its @SerializedName, and since
 * all have defaults, keys absent from the JSON stay 0 or null.
 */
package com.ss.android.ugc.aweme.commerce.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExposedComment(
    @SerializedName("id")
    private var id: Long = 0L,

    @SerializedName("content")
    private var content: String? = null,

    @SerializedName("count")
    private var count: Long = 0L,

    @SerializedName("rank")
    private var rank: Int = 0,

    @SerializedName("good_rate")
    private var goodRate: Long = 0L
): Serializable
