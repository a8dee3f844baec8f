package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SpliceLabel
 */
data class SpliceLabel(
        @SerializedName("text")
        private val text: String = "",

    // text_color
        @SerializedName("text_color")
        private val textColor: String = "",

    // background_image
        @SerializedName("background_image")
        private val background: ImageModel? = null,
    // icon_image
        @SerializedName("icon_image")
        private val icon: ImageModel? = null) : Serializable {
}
