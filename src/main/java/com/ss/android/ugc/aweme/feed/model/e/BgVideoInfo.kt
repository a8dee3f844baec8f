/*
 * Holds a background video address and cover parsed from JSON. Each field goes through the adapter
 * factory its JsonAdapter annotation names, not through Gson's default reflection.
 */
package com.ss.android.ugc.aweme.feed.model.e

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.mivezo.basemodel.PlayAddr as PlayAddress
import com.ss.android.ugc.aweme.utils.StringJsonAdapterFactory
import java.io.Serializable

class BgVideoInfo : Serializable {
    @SerializedName("bg_video_addr")
    @JsonAdapter(StringJsonAdapterFactory::class)
    private var bgVideoAddr: PlayAddress? = null

    @SerializedName("bg_video_cover")
    @JsonAdapter(StringJsonAdapterFactory::class)
    private var bgVideoCover: UrlModel? = null
}
