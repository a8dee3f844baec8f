/*
 * One submitted rating: its id, the rating user, content text, the chosen PoiTagRateGradeStruct
 * grade, a creation time and a Lynx page URL, all read by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * createMsTime is a nullable Long defaulting to 0L, so an absent key gives 0 while an explicit
 * JSON null gives null.
 */
data class PoiAwemeTagRateStruct(
        @SerializedName("rate_id")
        val rateId: String? = null,
        @SerializedName("user_info")
        val userInfo: PoiSimpleUserStruct? = null,
        @SerializedName("rate_content")
        val rateContent: String? = null,
        @SerializedName("rate_grade")
        val rateGrade: PoiTagRateGradeStruct? = null,
        @SerializedName("create_ms_time")
        val createMsTime: Long? = 0L,
        @SerializedName("lynx_url")
        val lynxUrl: String? = null
) : Serializable
