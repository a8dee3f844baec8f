/*
 * Primary and minor tag lists for a POI anchor, read by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Elements are typed Any, so Gson yields its generic maps, lists, strings, doubles or booleans;
 * missing lists stay null.
 */
data class PoiAnchorStruct(@SerializedName("primary_tags")
                           val primaryTags: List<Any>? = null,
                           @SerializedName("minor_tags")
                           val minorTags: List<Any>? = null) : Serializable
