/*
 * Holds a schema string with a title and description, all nullable and mutable, read from JSON by
 * Gson.
 */
package com.ss.android.ugc.aweme.feed.model.b

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GuideCard(
    @SerializedName("schema")
    var schema: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Serializable
