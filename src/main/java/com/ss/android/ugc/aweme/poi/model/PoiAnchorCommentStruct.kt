/*
 * Gson-mapped, Java-serializable holder for an anchor comment: its description lines, a gray label
 * and nested anchor tags.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON key "descs" fills desc; when keys are missing, desc and poiAnchor stay null and grayLabel
 * stays empty.
 */
data class PoiAnchorCommentStruct(@SerializedName("descs")
                                  val desc: List<String>? = null,
                                  @SerializedName("gray_label")
                                  val grayLabel: String = "",
                                  @SerializedName("poi_anchor")
                                  val poiAnchor: PoiAnchorStruct? = null) : Serializable
