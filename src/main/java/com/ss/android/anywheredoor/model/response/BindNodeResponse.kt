/*
 * Gson model for a bind reply; bindNodeInfo stays null when bind_info is absent, else holds
 * channel id, name and node paths.
 */
package com.ss.android.anywheredoor.model.response

import com.google.gson.annotations.SerializedName

class BindNodeResponse : BaseResponse() {

    @SerializedName("bind_info")
    val bindNodeInfo:BindNodeInfo?=null

    class BindNodeInfo {

        @SerializedName("channel_id")
        var channelId=""

        @SerializedName("channel_name")
        var channelName=""

        @SerializedName("node_paths")
        var nodePaths=listOf<String>()

    }
}
