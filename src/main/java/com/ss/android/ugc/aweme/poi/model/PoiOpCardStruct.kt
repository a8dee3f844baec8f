/*
 * Describes an operation card with a title, cover image, description, position index, schema
 * string and card ID, read by Gson.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * All fields are var and nullable apart from locationIndex, which defaults to 0.
 */
data class PoiOpCardStruct (
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("cover")
    var cover: UrlModel? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("location_index")
    var locationIndex: Long = 0,
    @SerializedName("schema")
    var schema: String? = null,
    @SerializedName("card_id")
    var cardId: String? = null
): Serializable
