/*
 * Mutable suffix type code and description for a POI anchor, mapped from "suffix_type" and
 * "suffix_desc".
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so a missing key can be told apart from a zero type or empty text.
 */
data class PoiAnchorSuffixStruct(@SerializedName("suffix_type")
                                 var suffixType: Int? = null,
                                 @SerializedName("suffix_desc")
                                 var suffixDesc: String? = null) : Serializable
