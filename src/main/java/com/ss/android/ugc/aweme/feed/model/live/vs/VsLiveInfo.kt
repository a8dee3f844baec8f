/*
 * Identifies a live item with two independent type flags and optional episode data. Nothing here
 * stops both flags from being true at once.
 */
package com.ss.android.ugc.aweme.feed.model.live.vs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VsLiveInfo : Serializable {

    @SerializedName("id")
    private var id: String? = null
    @SerializedName("live_type_vs_live")
    private var liveTypeVsLive: Boolean = false
    @SerializedName("live_type_vs_premiere")
    private var liveTypeVsPremiere: Boolean = false
    @SerializedName("episode_extra")
    private var episodeExtra: Episode? = null

}
