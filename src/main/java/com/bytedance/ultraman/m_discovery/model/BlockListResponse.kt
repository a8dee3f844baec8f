/*
 * Gson model for a page of TeenBlockItem entries, with status, a cursor and an integer has-more
 * flag.
 */
package com.bytedance.ultraman.m_discovery.model

import androidx.annotation.Keep
import com.bytedance.mivezo.basemodel.TeenBlockItem
import com.google.gson.annotations.SerializedName

@Keep
class BlockListResponse {
    @SerializedName("status_code")
    var statusCode: Int = 0
        private set
    
    @SerializedName("status_msg")
    var statusMsg: String? = null
        private set
    
    /**
     * The list starts empty, so a response without block_list yields an empty list rather than
     * null.
     */
    @SerializedName("block_list")
    val blockList: MutableList<TeenBlockItem> = mutableListOf()
    
    @SerializedName("cursor")
    var cursor: Long = 0
        private set
    
    @SerializedName("has_more")
    var hasMore: Int = 0
        private set
}
