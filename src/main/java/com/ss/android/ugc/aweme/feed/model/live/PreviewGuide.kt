/*
 * Holds the icon, tip text and numeric type of a preview guide, which LiveChatConfig nests under
 * preview_guide.
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PreviewGuide : Serializable {

    @SerializedName("icon")
    private var icon: ImageModel? = null
    @SerializedName("tip")
    private var tip: String? = null
    @SerializedName("type")
    private var type: Long = 0

}
