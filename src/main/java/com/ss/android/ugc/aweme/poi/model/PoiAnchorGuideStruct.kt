/*
 * Guide flag and title read from JSON; both are var, so callers can change them after parsing.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiAnchorGuideStruct(
        @SerializedName("is_guide")
        var isGuide: Boolean = false,
        @SerializedName("title")
        var title: String = ""
) : Serializable
