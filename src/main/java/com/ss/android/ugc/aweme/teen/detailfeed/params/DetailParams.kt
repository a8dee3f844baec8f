/*
 * Bundles the item id, the out-model flag and the enter parameters into one Serializable value,
 * sent to the detail feed fragment as "detail_params".
 */
package com.ss.android.ugc.aweme.teen.detailfeed.params

import com.bytedance.ultraman.common_feed.enter.params.DefaultFeedEnterParams
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams

import java.io.Serializable

data class DetailParams(
    val aid: String = "",
    val useOutModel: Boolean = false,
    val extraMob: FeedEnterParams = DefaultFeedEnterParams.getDefault(),
) : Serializable
