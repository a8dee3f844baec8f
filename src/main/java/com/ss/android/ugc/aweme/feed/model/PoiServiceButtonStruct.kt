/*
 * Describes a service button as immutable Gson-mapped values. The JSON key button_name fills the
 * property title. Display type and platform source default to zero, title to empty, the rest to
 * null.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PoiServiceButtonStruct(
    @SerializedName("display_type")
    val displayType: Int = 0,
    @SerializedName("button_name")
    val title: String = "",
    @SerializedName("schema_type")
    val schemaType: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("platform_source")
    val platformSource: Int = 0,
    @SerializedName("product_type")
    val productType: Int? = null
) : Serializable
