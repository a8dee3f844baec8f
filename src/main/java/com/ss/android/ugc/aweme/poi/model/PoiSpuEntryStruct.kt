/*
 * Holds an entry's schema type, URL and title, each null when the key is absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * schemaType is a nullable Int, so an absent key stays distinct from 0.
 */
data class PoiSpuEntryStruct(
    @SerializedName("schema_type")
    val schemaType: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
