/*
 * Holds an icon, a text and an exposure time. Every value is nullable, so a missing expose_seconds
 * stays null rather than 0.
 */
package com.ss.android.ugc.aweme.feed.model.poi

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

data class RecommendCollectStruct(
        @SerializedName("icon_url")
        private var icon: UrlModel? = null,
        @SerializedName("text")
        private var text: String? = null,
        @SerializedName("expose_seconds")
        private var exposeSeconds: Long? = null
) : Serializable
