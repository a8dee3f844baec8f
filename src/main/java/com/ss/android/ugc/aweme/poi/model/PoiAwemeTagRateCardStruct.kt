/*
 * Card-level rating data: an extended time, long and short descriptions, and the grade options as
 * PoiTagRateGradeStruct items.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON "extend_sec_time" lands in extendTime, defaulting to 0; rateGrade stays null when
 * "rate_grades" is absent.
 */
data class PoiAwemeTagRateCardStruct(
        @SerializedName("extend_sec_time")
        var extendTime: Int = 0,
        @SerializedName("desc")
        var desc: String? = null,
        @SerializedName("small_desc")
        var smallDesc: String? = null,
        @SerializedName("rate_grades")
        var rateGrade: List<PoiTagRateGradeStruct>? = null
) : Serializable
