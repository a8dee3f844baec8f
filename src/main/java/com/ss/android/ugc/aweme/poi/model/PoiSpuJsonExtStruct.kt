/*
 * Wraps one optional description string, null by default.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiSpuJsonExtStruct(
    @SerializedName("desc")
    var desc: String? = null
): Serializable
